/*
 * Order number, session id and an int version that defaults to 0.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class FinishOrderRequest extends ServiceRequest {

	/** 会话id **/
	public String sessionID = "";

	/** 游览器版本号 **/
	public int version;

	/** 订单编号 **/
	public String orderNumber = "";

}
