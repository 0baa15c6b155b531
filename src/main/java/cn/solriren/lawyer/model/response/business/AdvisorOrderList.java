/*
 * One row of the advisor order list, with order numbers, company, quote, status, platform flag and
 * service length.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;

public class AdvisorOrderList extends ServiceResponse{

	public String creDttm = "";
	//orderNum
	public String orderNum;
	/**
	 * This is separate from orderNum, which has no initializer and starts null, while this field
	 * starts empty.
	 */
	public String orderNumber = "";
	//公司
	public String companyName = "";
	//公司图片
	public String companyPhoto = "";
	public String lawyerAtm = "";
	//订单状态
	public int orderStatus;
	//0：非平台 1：平台
	public int isPlatform;
	
	/**
	 * Unlike most string fields here, both quotation bounds start null.
	 */
	public String quotationMin;
	
	public String quotationMax;
	/**服务时长**/
	public int serviceMonth;
}
