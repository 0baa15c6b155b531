/*
 * Mobile number, new password and code, each an empty string by default.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ResetPasswordRequest extends ServiceRequest {

	/** 手机号 **/
	public String mobile = "";

	/** 密码 **/
	public String password = "";

	/** 编码 **/
	public String code = "";
}
