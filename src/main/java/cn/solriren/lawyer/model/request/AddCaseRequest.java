/*
 * Holds a new case's session id, expertise, case type id, filing and closing dates and
 * description, all strings defaulting to empty.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class AddCaseRequest extends ServiceRequest {

	/** 会话id **/
	public String sessionID = "";

	/** 专长 **/
	public String expertise = "";

	/** 案件类型 **/
	public String caseTypeId = "";

	/** 立案时间 **/
	public String beginDt = "";

	/** 结案时间 **/
	public String endDt = "";

	/** 案件描述 **/
	public String caseDesc = "";

}
