/*
 * Matches FastListRequest field for field, with page, limit, userType and isHistory all as
 * strings.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class FreeListRequest extends ServiceRequest{
    public String sessionID;
    public String userType;
    public String page;
    public String limit;
    public String isHistory;
}
