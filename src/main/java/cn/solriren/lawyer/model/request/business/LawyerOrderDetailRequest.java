/*
 * Holds an order number and a session ID, both defaulting to empty strings.
 */
package cn.solriren.lawyer.model.request.business;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerOrderDetailRequest extends ServiceRequest {
    public String orderNumber = "";
    public String sessionID = "";
}
