/*
 * Request for one past refund, identified by refundId and sent together with the caller's
 * sessionID.
 */
package cn.solriren.lawyer.model.request.personal;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * 历史退款详情
 */
public class RefundApplyDetailRequest extends ServiceRequest {
	
	public String sessionID;
	
	public String refundId;

}
