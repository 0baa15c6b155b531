/*
 * Case id and session id, both defaulting to empty strings.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class RemoveCaseRequest extends ServiceRequest {

	/** 案件id **/
	public String id = "";

	/** 会话id **/
	public String sessionID = "";
}
