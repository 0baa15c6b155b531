/*
 * Holds a search query whose page, limit and search term are all strings, null unless assigned.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class GraphicListRequest extends ServiceRequest {
    public String sessionID;
    public String page;
    public String limit;
    public String search;
}
