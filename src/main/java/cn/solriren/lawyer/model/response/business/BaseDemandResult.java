/*
 * Shared fields of the advisor, entrust and telephone demand list items: order number, title,
 * platform and status flags, bidding state and count, and publish time.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;

public class BaseDemandResult extends ServiceResponse {
	
	public String orderNumber = "";
	public String title = "";
	//0：非平台 1：平台
	public int isPlatform;
	//订单状态
	public int orderStatus;
	//是否竞标过（0没有竞标过 1竞标过）, 
	public int isBided; 
	//竞标数
	public int biddingNum;
	//发布时间
	public String creDttm = ""; 
}
