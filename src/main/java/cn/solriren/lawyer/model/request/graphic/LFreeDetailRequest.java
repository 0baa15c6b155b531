/*
 * Holds a session ID and an order number for a single lookup.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LFreeDetailRequest extends ServiceRequest {
    public String sessionID;
    public String orderNumber ;
}
