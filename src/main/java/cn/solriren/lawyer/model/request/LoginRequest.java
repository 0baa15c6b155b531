/*
 * User name, password and device id, each starting as an empty string.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LoginRequest extends ServiceRequest {

	/** 用户名 **/
	public String userName = "";

	/** 密码 **/
	public String password = "";
	
	/** 设备id **/
	public String deviceId = "";
}
