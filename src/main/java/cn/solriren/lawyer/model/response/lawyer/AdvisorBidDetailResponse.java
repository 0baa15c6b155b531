/*
 * Holds a quote detail whose data lives in the inner AdvisorBidDetailResult. The outer constructor
 * builds that inner object immediately, so resp.result is non-null on a newly constructed
 * response.
 */
package cn.solriren.lawyer.model.response.lawyer;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

/**
 * 中文注释 ：顾问方报价详情response
 */
public class AdvisorBidDetailResponse extends BaseResponse {

	public AdvisorBidDetailResult result;

	public class AdvisorBidDetailResult extends ServiceResponse {
		// 报价时间
		public String creDttm;
		// 最小报价
		public String quotationMin;
		// 最大报价
		public String quotationMax;
		// 编号
		public String orderNumber;
		// 公司类型
		public String companyType;
		// 公司照片
		public String companyPhoto;
		// 公司名字
		public String companyName;
		// 顾问方服务的法律诉求
		public String contentDesc;
		// 公司规模
		public String companyScale;
		// 服务期限
		public int serviceMonth;
		// 订单状态
		public int orderStatus;

		/**
		 * Sets all nine String fields to "", so a fresh object yields empty text rather than null.
		 * serviceMonth and orderStatus keep Java's default of 0. For example, companyName reads ""
		 * and serviceMonth reads 0 before anything assigns them.
		 */
		public AdvisorBidDetailResult() {
			creDttm = "";
			quotationMin = "";
			quotationMax = "";
			orderNumber = "";
			companyType = "";
			companyPhoto = "";
			companyName = "";
			contentDesc = "";
			companyScale = "";
		}
	}

	public AdvisorBidDetailResponse() {
		result = new AdvisorBidDetailResult();

	}

}
