/*
 * Request holding a lawyerId and the caller's sessionID, both null until assigned.
 */
package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

public class GetValidateRequest extends ServiceRequest {
	public String lawyerId;
	
	public String sessionID;
}
