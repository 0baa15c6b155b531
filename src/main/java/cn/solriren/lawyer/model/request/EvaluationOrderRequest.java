/*
 * Evaluation fields. The order number and the boxed Long star score have no defaults, so both stay
 * null until set.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class EvaluationOrderRequest extends ServiceRequest {

	/** 会话id **/
	public String sessionID = "";

	/** 律师id **/
	public String lawyerId = "";

	/** 订单编号 **/
	public String orderNumber;

	/** 评价 **/
	public String evaluationDesc = "";

	/** 星级 **/
	public Long starScore;

}
