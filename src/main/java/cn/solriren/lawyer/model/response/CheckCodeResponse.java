/*
 * Response whose result type declares no fields, and the constructor leaves result null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class CheckCodeResponse extends BaseResponse {

	public CheckCodeResult result;
	
	public CheckCodeResponse() {
		
	}
	
	public class CheckCodeResult extends ServiceResponse {
		
	}
}
