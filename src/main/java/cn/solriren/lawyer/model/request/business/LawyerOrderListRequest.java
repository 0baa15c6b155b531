/*
 * Holds a filtered list query. The int fields page, limit and ordering default to zero. Every
 * string filter starts empty, so a filter that is never set is an empty string, not null.
 */
package cn.solriren.lawyer.model.request.business;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerOrderListRequest extends ServiceRequest {
    public int page;
    public int limit;
    public String caseType = "";
    public String cityId = "";
    public String sessionID = "";
    public String search = "";
    public String contractType = "";
    public String contractMoney = "";
    public String completeDt = "";
    public int ordering;
}
