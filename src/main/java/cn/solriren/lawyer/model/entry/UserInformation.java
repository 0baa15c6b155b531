package cn.solriren.lawyer.model.entry;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * userType uses the same codes that InformationModel switches on when it reads the user type from
 * preferences.
 */
public class UserInformation extends ServiceResponse {
	
	/** 头像 **/
	public String photoUrl = "";

	/** 用户名 **/
	public String userName = "";

	/** 用户类型：0:个人;1:律师;2企业;3未登录(index时);4 面试中（登录时） **/
	public int userType;

	/** 法律顾问合同签署状态：0,失败；1,成功 **/
	public int auditStatus;

	/** 省 **/
	public String province = "";

	/** 市 **/
	public String city = "";

	/** 律师执业事务所 **/
	public String lawFirms = "";

	/** 单位名称 **/
	public String companyName = "";

	/** 企业联系人 **/
	public String contactPerson = "";

	/** 企业联系人电话 **/
	public String contactPhone = "";

	/** 擅长名称 **/
	public String likeName = "";

	/** 性别 1:男,2:女 **/
	public int sex;
	
	/** sessionID **/
	public String sessionID = "";
}
