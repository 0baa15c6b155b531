/*
 * Holds a search by city, case type and text, with int page, limit and sortType. sessionID is the
 * only string left null by default.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerSearchRequest extends ServiceRequest {
    public int page;
    public int limit;
    public String city = "";
    public String caseTypeId = "";
    public String sessionID;
    public String search = "";
    public int sortType;
}
