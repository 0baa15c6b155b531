/*
 * Detail response for one advisor demand. Its result extends OrderDetailResult with company type,
 * name and size, service dates and length, and a rejection flag.
 */
package cn.solriren.lawyer.model.response.business;

import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 法律顾问采购中详情实体
 */
public class AdvisorDetailResponse extends BaseResponse {
	public AdvisorDetailResult result = new AdvisorDetailResult();
	public class AdvisorDetailResult extends OrderDetailResult {

		// 公司类型
		public String companyType = "";
		// 公司名称
		public String companyName = "";
		// 公司人数
		public String companyScale = "";
		/**
		 * Both service dates are kept as raw strings; nothing here parses them.
		 */
		public String serviceDate = "";
		public String serviceEndDttm = "";
		// 服务时长
		public int serviceMonth;
		public int isReject;// 是否拒绝
	}
}
