/*
 * One row of the telephone consultation order list, with case type, publish time, two order-number
 * fields, title and status. The status codes also include -1 for a cancelled order.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;

public class TelConsultList  extends ServiceResponse{

	public String parentTypeId = "";
	public String caseTypeId = "";
	public String caseTypeDesc = "";
	public String creDttm = "";
	/**项目编号**/
	public String orderNumber = "";
	/**项目编号**/
	public String orderNum = "";
	/**标题**/
	public String title = "";
	
	/**
	 * 订单状态.0 非订单；1待竞标；2待选;3待确认委托；4待付款；5待起草；6待审核；7待用户确认；8已完成  -1取消订单
	 * */
	public int orderStatus;
}
