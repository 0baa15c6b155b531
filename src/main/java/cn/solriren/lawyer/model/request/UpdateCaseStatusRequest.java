/*
 * Order number, case code and session id strings plus an int case status that defaults to 0.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class UpdateCaseStatusRequest extends ServiceRequest {
	/** 订单编号 **/
	public String orderNumber = "";

	/** 案件编号 **/
	public String caseCode = "";

	/**
	 * 会话ID 律师
	 */
	public String sessionID = "";

	/** 受理状态：0待受理，1代理中，2已结案 **/
	public int caseStatus;
}
