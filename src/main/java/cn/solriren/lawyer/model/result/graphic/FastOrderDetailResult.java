/*
 * Detail of one fast consultation order: status and evaluation flags, case type ids and labels,
 * client, description, times and an image list.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

import java.util.ArrayList;

public class FastOrderDetailResult extends ServiceResponse {
	public int answerStatus, isEvaluate, orderStatus, version;
	public String caseTypeId = "", caseTypeDesc = "", parentTypeId = "",
			orderNumber = "", userName = "",contentDesc="",creDttm,userPhoto;
	public String barginDttm = "", consultingId = "";
	public ArrayList<ConsultImageResult> img;
}
