/*
 * Bid submission with session id, order number, scheme text, a long quote and an int order type.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class BiddingRequest extends ServiceRequest {

	/** 用户会话 **/
	public String sessionID = "";

	/** 订单id **/
	public String orderNumber = "";

	/** 投稿方案 **/
	public String biddingScheme = "";

	/** 律师报价 **/
	public long lawyerAmt;
	
	/** 标识订单的类型 **/
	public int orderType;

}
