/*
 * Cancels by order number with a session id and an int version, which defaults to 0.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class CancelOrderRequest extends ServiceRequest {

	public String sessionID = "";

	/** 游览器版本号 **/
	public int version;

	/** 订单编号 **/
	public String orderNumber = "";

}
