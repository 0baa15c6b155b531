/*
 * Holds case type, city, title, description, an int audit flag and a long quotation range. No
 * defaults are set, so the strings start null and the numbers start at zero.
 */
package cn.solriren.lawyer.model.request.business;

import cn.android_mobile.core.net.http.ServiceRequest;

public class EntrustOrderRequest extends ServiceRequest {
    public String sessionID;
    public String caseType;
    public String city;
    public String delegateTitle;
    public String delegateDesc;
    public int isAudit;
    public long quotationMin;
    public long quotationMax;
}
