/*
 * Session id, order number and a refund reason code kept as a string, all defaulting to empty.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ApplyRefundRequest extends ServiceRequest {

	public String sessionID = "";

	/** 订单号 **/
	public String orderNumber = "";

	/** 退款原因:1订单未开始；2律师未开始服务 **/
	public String refundReason = "";

}
