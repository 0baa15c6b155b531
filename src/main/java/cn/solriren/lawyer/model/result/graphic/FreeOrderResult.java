/*
 * Summary of a free order; unlike the detail response it carries one image object, not a list.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

public class FreeOrderResult extends ServiceResponse {
	public String caseTypeId = "", caseTypeDesc = "", parentTypeId = "",
			orderNumber = "", userName = "", creDttm,photoUrl,title="";
	public int  orderStatus,orderNum;
	public ConsultImageResult img;
}
