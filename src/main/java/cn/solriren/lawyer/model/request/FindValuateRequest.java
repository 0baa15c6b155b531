/*
 * Paged lookup by lawyer id with a session id, an int type, page and limit.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class FindValuateRequest extends ServiceRequest {
	
	/** 会话编号 **/
	public String sessionID = "";
	
	/** 律师编号 **/
	public String lawyerId = "";
	
	/** 评论类型 **/
	public int type;
	
	/** 页数 **/
	public int page;
	
	/** 页量 **/
	public int limit;

}
