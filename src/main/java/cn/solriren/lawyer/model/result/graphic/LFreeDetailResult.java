/*
 * Detail of a free consultation order: answer, order and usage codes, case type, client,
 * description, consulting id and image list.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.android_mobile.core.net.http.ServiceResponse;

import java.util.ArrayList;

public class LFreeDetailResult extends ServiceResponse {
	public int answerStatus, orderStatus, isUsed;
	public String caseTypeId = "", caseTypeDesc = "", parentTypeId = "",
			orderNumber = "", userName = "", contentDesc = "", creDttm,consultingId;
	public ArrayList<ConsultImageResult> img;
	public String userPhoto;

}
