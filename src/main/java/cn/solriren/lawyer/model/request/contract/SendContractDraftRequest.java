/*
 * Has the same fields as the check submission plus an int isAudit. All fields start at Java
 * defaults: null for strings and zero for numbers.
 */
package cn.solriren.lawyer.model.request.contract;

import cn.android_mobile.core.net.http.ServiceRequest;

public class SendContractDraftRequest extends ServiceRequest {
    public String sessionID;
    public String contractTitle;
    public String contractType;
    public String contractDesc;
    public int isAudit;
    public long quotationMin;
    public long quotationMax;
    public String completeDt;
    public String attachment;
}
