/*
 * Order number, session id and lawyer id strings, an int version and the final total as a long.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ConfirmLawyerRequest extends ServiceRequest {

	/** 订单id **/
	public String orderNumber = "";

	/** 会话id **/
	public String sessionID = "";

	/** 律师id **/
	public String lawyerId = "";

	/** 游览器版本标示 **/
	public int version;

	/** 最终价格 **/
	public long orderTotleAmt;
}
