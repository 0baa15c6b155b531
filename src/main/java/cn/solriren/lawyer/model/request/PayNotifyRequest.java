/*
 * Order number, payment status and session id, all strings that start as null.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class PayNotifyRequest extends ServiceRequest {
	public String orderNumber;
	public String paymentStatus;
	public String sessionID;
}
