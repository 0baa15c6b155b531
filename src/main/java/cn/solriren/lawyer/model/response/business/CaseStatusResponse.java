/*
 * One entry in a case's status history: a status code, the time it changed and the node it belongs
 * to.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;

public class CaseStatusResponse extends ServiceResponse {
	/** 状态时间 */
	public String caseStatusChangeDttm = "";
	/** 状态名称节点(1:发起委托,2:受理委托,3:委托结束) */
	public String caseStatusNode = "";
	/** 1:未立案,2:等待被诉方应诉,3:等待证据递交,4:等待收集新证据,5:等待开传票,6:等待听证,7:等待立案,8:等待选择程序,9:等待一审开庭,10:等待头程判决书,11:等待支付一审复议费,12:等待二审开庭,13:等待二审判决,14:等待上诉复议,15:等待申请再审,16:等待支付执行费,17:等待结案,18:执行完毕 , 19:已终止（终止原因见结案类型：终止原因）  */
	public int caseStatus;

	public CaseStatusResponse() {
		super();
	}
	
	/**
	 * Builds an entry directly. The no-argument constructor leaves both strings empty and
	 * caseStatus at 0, which is outside the listed codes 1 to 19.
	 */
	public CaseStatusResponse(int caseStatus, String caseStatusChangeDttm,
			String caseStatusNode) {
		super();
		this.caseStatus = caseStatus;
		this.caseStatusChangeDttm = caseStatusChangeDttm;
		this.caseStatusNode = caseStatusNode;
	}

}
