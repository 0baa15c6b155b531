package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * orderNum and orderNumber are both kept under the same label. orderStatus uses the same 0 to 8
 * codes as OrderDetailResult.
 */
public class EntrustOrderList extends ServiceResponse {
	/**发布时间**/
	public String creDttm = "";
	/**项目编号**/
	public String orderNum = "";
	/**项目编号**/
	public String orderNumber = "";
	/** 律师报价 */
	public String lawyerAmt = "";
	/**标题**/
	public String title = "";
	/**
	 * 订单状态.0 非订单；1待竞标；2待选;3待确认委托；4待付款；5待起草；6待审核；7待用户确认；8已完成
	 * */
	public int orderStatus;
	/**0：非平台 1：平台**/
	public int isPlatform;
	/**案件类型**/
	public String caseTypeDesc = "";
	/**案件类型**/
	public String caseTypeId = "";
	/**案件类型**/
	public String parentTypeId = "";
	   
}
