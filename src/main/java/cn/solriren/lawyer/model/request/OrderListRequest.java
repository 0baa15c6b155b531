package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * isHistory defaults to 0. page and limit also start at 0 until set.
 */
public class OrderListRequest extends ServiceRequest {
	
	/** 会话编号 **/
	public String sessionID = "";
	
	/** 用户类型 <br>
	 * 1:律师 <br>
	 * 0:用户 
	 * **/
	public int userType;
	
	/** 不是历史订单; 0:不是(默认),1:是历史 **/
	public int isHistory;
	
	/** 页数 **/
	public int page;
	
	/** 页量 **/
	public int limit;

}
