/*
 * Order lookup with session id, order number, an int isHistory defaulting to 0, and userType held
 * as a string.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class OrderDetailRequest extends ServiceRequest {
	
	/** 会话id **/
	public String sessionID = "";
	
	/** 是否历史订单; 0:不是(默认),1:是历史 **/
	public int isHistory;
	
	/** 用户身份; 0用户;1律师（只在律师端接口上才有） **/
	public String userType="";

	/** 订单编号 **/
	public String orderNumber = "";

}
