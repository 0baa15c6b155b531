/*
 * Free order summary with case type, client, title, order status and a count of bids.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

public class LFreeOrderResult extends ServiceResponse {
	public String caseTypeId = "", caseTypeDesc = "", parentTypeId = "",
			orderNumber = "", userName = "", creDttm,title="",userPhoto;
	public int orderStatus;
	public int biddingNum;

}
