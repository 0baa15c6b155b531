/*
 * Holds a consulting category as an int, which defaults to zero. It also holds case type,
 * description and attachment strings.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ReleaseConsultRequest extends ServiceRequest {
    public String sessionID;
    public int consultingCategory;
    public String caseType;
    public String consultingDesc;
    public String attachment;
}
