/*
 * Detail response for an entrusted case. Its result adds case type ids and description, a signing
 * time and the status history as CaseStatusResponse entries.
 */
package cn.solriren.lawyer.model.response.business;

import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.List;

/**
 * 委托详情实体
 */
public class EntrustDetailResponse extends BaseResponse {

	public EntrustDetailResult result = new EntrustDetailResult();
	public class EntrustDetailResult extends OrderDetailResult {

		public String parentTypeId = "";
		public String caseTypeId = "";
		public String caseTypeDesc = "";
		public String sginDttm = "";
		
		/**
		 * This has no initializer, so it stays null unless set.
		 */
		public List<CaseStatusResponse> caseStatus;
	}
}
