/*
 * Holds a session ID and an order number, both null until set.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class BidFastRequest extends ServiceRequest {
    public String sessionID;
    public String orderNumber;
}
