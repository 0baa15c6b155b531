package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * 编辑用户信息
 * 
 */
public class EditUserInformationRequest extends ServiceRequest{
	
	public String likeName;//昵称
	
	/**
	 * 	province	省份ID
			city	城市ID
			county	地区ID
	 */
	public String province;
	public String city;
	public String county;
	
	/**
	 * All four values, including sessionID, stay null until assigned.
	 */
	public String sessionID;
}
