/*
 * Two int flags, noBidOrComplete and orderType, plus a session id that starts as null.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ClearOrderRequest extends ServiceRequest {
	
	/** 0: 没有"投稿中"的订单/1: 没有"服务中、报价阶段、律师履行中"的订单 **/
	public int noBidOrComplete;
	
	/** 0为需求,1为建议 **/
	public int orderType;

	/** 会话ID **/
	public String sessionID;
	
}
