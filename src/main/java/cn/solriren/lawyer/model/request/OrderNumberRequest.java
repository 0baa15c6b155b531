/*
 * Session id and an int isHistory flag that defaults to 0.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class OrderNumberRequest extends ServiceRequest {
	
	/** 会话id **/
	public String sessionID = "";
	
	/** 不是历史订单; 0:不是(默认),1:是历史 **/
	public int isHistory;
	
}
