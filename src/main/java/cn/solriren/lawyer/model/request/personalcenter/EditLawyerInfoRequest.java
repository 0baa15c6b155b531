package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * 编辑律师信息
 * 
 */
public class EditLawyerInfoRequest extends ServiceRequest{
	
	public String realName;//姓名
	public String lawyerInfo;//律师简介
	public String lawFirms;//律所
	
	/**
	 * 	province	省份ID
			city	城市ID
			county	地区ID
	 */
	public String province;
	public String city;
	public String county;
	/**
	 * sex is an int, so it defaults to 0 while the String fields default to null.
	 */
	public int sex;
	
	public String sessionID;
}
