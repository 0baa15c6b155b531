/*
 * Carries an order number and an int isAccept, which is zero unless set, along with the session
 * ID.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerDoRefundRequest extends ServiceRequest {
    public String sessionID = "";
    public String orderNumber = "";
    public int isAccept;
}
