/*
 * Response whose result type has no fields, and the constructor leaves result null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class LogoutResponse extends BaseResponse {

	public LogoutResult result;
	
	public LogoutResponse() {
		
	}
	
	public class LogoutResult extends ServiceResponse {
		
	}
}
