/*
 * Session id and expertise text, both defaulting to empty strings.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ModifyExpertiseRequest extends ServiceRequest {

	/** 会话id **/
	public String sessionID = "";

	/** 专长 **/
	public String expertise = "";

}
