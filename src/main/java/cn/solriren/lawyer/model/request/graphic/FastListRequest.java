/*
 * The page and limit values are strings here, unlike the int page and limit fields of some other
 * requests.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class FastListRequest extends ServiceRequest {
    public String sessionID;
    public String userType;
    public String page;
    public String limit;
    public String isHistory;
}
