/*
 * Order number, coupon id, session id and lawyer id for a payment, each an empty string by
 * default.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class AliPayRequest extends ServiceRequest {

	/** 订单编号 **/
	public String orderNumber = "";

	/** 优惠券id **/
	public String couponsID = "";

	/** 会话编号 **/
	public String sessionID = "";
	
    /** 律师 ID **/
    public String lawyerId = "";

}
