/*
 * Detail of one free consultation order: case type ids and labels, client, description, times,
 * status codes and attached images.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

import java.util.ArrayList;

public class FreeOrderDetailResult extends ServiceResponse {
	public String caseTypeId = "", caseTypeDesc = "", parentTypeId = "",
			orderNumber = "", userName = "",contentDesc="",creDttm,userPhoto;
	public int isUsed, orderStatus, version;
	public ArrayList<ConsultImageResult> img;

}
