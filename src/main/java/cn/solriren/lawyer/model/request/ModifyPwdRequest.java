/*
 * Session id plus old and new password hashes, all empty strings by default.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ModifyPwdRequest extends ServiceRequest {

	/** 会话id **/
	public String sessionID = "";

	/** 以前密码的md5 **/
	public String oldPwd = "";

	/** 最新密码的md5 **/
	public String newPwd = "";

}
