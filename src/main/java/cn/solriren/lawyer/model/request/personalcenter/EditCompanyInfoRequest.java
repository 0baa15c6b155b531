package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * 编辑企业会员信息
 * 
 */
public class EditCompanyInfoRequest extends ServiceRequest{
	
	/**
	 * Every field here is a String, so unassigned ones stay null rather than empty.
	 */
	public String companyName;// 企业名称
	
	/**
	 * 	province	省份ID
			city	城市ID
			county	地区ID
	 */
	public String province;
	public String city;
	public String county;
	public String contactPerson;// 联系人
	public String contactPhone;// 联系电话
	
	public String sessionID;
}
