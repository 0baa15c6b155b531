/*
 * Summary of a fast order with case type, client, photo, title and answer, order and payment
 * status codes.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

public class FastOrderResult extends ServiceResponse {
	public String caseTypeId = "", caseTypeDesc = "", parentTypeId = "",
			orderNumber = "", userName = "", creDttm,photoUrl,title="";
	public int answerStatus, orderStatus,paymentStatus,orderNum;
	public String barginDttm = "";
}
