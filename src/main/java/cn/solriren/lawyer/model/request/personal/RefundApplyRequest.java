/*
 * Refund-application request whose only own field is the caller's sessionID.
 */
package cn.solriren.lawyer.model.request.personal;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * 退款申请
 */
public class RefundApplyRequest extends ServiceRequest {
	
	public String sessionID;

}
