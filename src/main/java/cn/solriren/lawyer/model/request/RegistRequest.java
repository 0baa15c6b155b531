package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * userType is a string and takes only 0 or 1.
 */
public class RegistRequest extends ServiceRequest {
	
	/** 用户名 **/
	public String userName = "";

	/** 密码 **/
	public String password = "";

	/** 校验码 **/
	public String verificationCode = "";

	/** 用户类型 <br>
	 * 0：用户;
	 * 1：律师;  **/
	public String userType = "";

}
