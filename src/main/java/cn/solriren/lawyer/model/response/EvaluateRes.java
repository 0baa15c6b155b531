/*
 * One evaluation record holding the reviewer's photo, mobile and name, creation time, text,
 * business type, pid and a star score.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class EvaluateRes extends ServiceResponse
{
    public String evaluationUserPhotoUrl;
    public String evaluationUserMobile;
    public String creDttm;
    public String evaluationDesc;
    public String evaluationUserName;
    public String businessType;
    public String pid;
    public int starScore;

    /**
     * Sets all seven strings to empty, while starScore stays 0.
     */
    public EvaluateRes()
    {
        evaluationUserPhotoUrl = "";
        evaluationUserMobile = "";
        creDttm = "";
        evaluationDesc = "";
        evaluationUserName = "";
        businessType = "";
        pid = "";
    }
}
