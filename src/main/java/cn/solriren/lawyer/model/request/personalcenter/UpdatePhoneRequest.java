/*
 * Phone-change request that bundles the verification code, new mobile number, login password and
 * sessionID, all as strings.
 */
package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

public class UpdatePhoneRequest extends ServiceRequest {
	public String code;// 验证码
	public String mobile;// 用户手机号码
	public String password;// 登录密码
	public String sessionID;
}
