package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * Base for the detail results. The quotation bounds have no default and may be null, while the
 * other strings start empty.
 */
public class OrderDetailResult extends ServiceResponse {

	//订单号
	public String orderNumber = "";
	//状态 //订单状态.0 非订单；1待竞标；2待选;3待确认委托；4待付款；5待起草；6待审核；7待用户确认；8已完成
	public int orderStatus;
	//是否评价 0：未评价  1：已评价
	public int isEvaluate;
	//用户名
	public String userName = "";
	//头像
	public String userPhoto = "";
	//发布时间
	public String creDttm = "";
	//需求描述
	public String contentDesc = "";
	//标题
	public String title = "";
	//报价低位
	public String quotationMin;
	//报价高位
	public String quotationMax;
	//版本
	public int version;
}
