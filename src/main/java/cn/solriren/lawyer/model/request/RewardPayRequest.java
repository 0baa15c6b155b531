/*
 * Session id and order number strings plus a long payment amount, none with defaults.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class RewardPayRequest extends ServiceRequest {
	public String sessionID;
	public String orderNumber;
	public long paymentAmt;
}
