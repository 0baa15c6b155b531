/*
 * One evaluation entry: numeric id, icon URL, content, phone and time strings.
 */
package cn.solriren.lawyer.model.result.lawyer;

import cn.solriren.lawyer.model.response.BaseResponse;

public class LawyerEvaluateResult extends BaseResponse {

	public int id;
	
	public String iconUrl,content,phone,time;
	
	

}
