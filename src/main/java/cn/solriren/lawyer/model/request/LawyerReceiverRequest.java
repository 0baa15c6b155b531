/*
 * Order number and session id, each defaulting to an empty string.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerReceiverRequest extends ServiceRequest {
	/**
	 * 订单编号
	 */
	public String orderNumber = "";
	/**
	 * 会话编号
	 */
	public String sessionID = "";

}
