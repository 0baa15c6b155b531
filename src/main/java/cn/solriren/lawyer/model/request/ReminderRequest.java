/*
 * Session id and order number, both empty strings by default.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ReminderRequest extends ServiceRequest {

	/** 会话id **/
	public String sessionID = "";

	/** 订单编号 **/
	public String orderNumber = "";

}
