/*
 * Session id with old and new passwords, all defaulting to empty strings.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class UpdatePswRequest extends ServiceRequest {

	/** 会话标示 **/
	public String sessionID = "";

	/** 老密码 **/
	public String oldPwd = "";

	/** 新密码 **/
	public String newPwd = "";

}
