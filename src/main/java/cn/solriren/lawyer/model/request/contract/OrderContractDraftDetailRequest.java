/*
 * Has the same shape as the check detail request: an order number, a session ID, and the ints
 * userType and isHistory.
 */
package cn.solriren.lawyer.model.request.contract;

import cn.android_mobile.core.net.http.ServiceRequest;

public class OrderContractDraftDetailRequest extends ServiceRequest {
    public String orderNumber;
    public String sessionID;
    public int userType;
    public int isHistory;
}
