/*
 * Refund id and session id strings plus the int isAccept flag, which defaults to 0.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ConfirmRefundRequest extends ServiceRequest {

	public String refundId = "";
	/** sessionID **/
	public String sessionID = "";
	/** 退款状态: 0退款失败，1退款成功 **/
	public int isAccept;

}
