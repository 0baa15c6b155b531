/*
 * Advisor order fields: session id, city, an int audit flag, company type and scale, service
 * months, a description, and a price range as two longs. The city starts as null while the other
 * strings start empty.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class AdvisorOrderRequest extends ServiceRequest {

	/** 会话id **/
	public String sessionID = "";

	/** 城市 **/
	public String city;

	/** 是否审核 **/
	public int isAudit;

	/** 企业类型 **/
	public String companyType = "";

	/** 企业规模 **/
	public String companyScale = "";

	/** 服务月数 **/
	public int serviceMonth;

	/** 服务的简单需求描述 **/
	public String serviceDesc = "";

	/** 起始报价 **/
	public long quotationMin;

	/** 终止报价 **/
	public long quotationMax;

}
