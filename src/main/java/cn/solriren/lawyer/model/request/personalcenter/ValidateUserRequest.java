/*
 * User-check request carrying a password, a mobile number and a sessionID, each null until set.
 */
package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ValidateUserRequest extends ServiceRequest {
	
	public String password;

	public String mobile;
	
	public String sessionID;
}
