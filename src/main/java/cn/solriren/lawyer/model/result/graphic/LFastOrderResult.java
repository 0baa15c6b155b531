/*
 * Adds case type ids and label, client name and photo to BaseDemandResult.
 */
package cn.solriren.lawyer.model.result.graphic;

import cn.solriren.lawyer.model.response.business.BaseDemandResult;

public class LFastOrderResult extends BaseDemandResult {

	public String caseTypeId = "", caseTypeDesc = "", parentTypeId = "",
			userName = "", userPhoto;

}
