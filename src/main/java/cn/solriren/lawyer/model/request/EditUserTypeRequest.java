package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * Accepts 0, 1 or 2, a subset of the codes in UserInformation.
 */
public class EditUserTypeRequest extends ServiceRequest {

	/** 会话标示 **/
	public String sessionID = "";

	/** 用户类型  <br>
	 *  0:个人用户 <br>
	 *  1:律师 <br>
	 *  2:企业
	 *   **/
	public int userType;

}
