/*
 * Response for the advisor order list. Result and its data list of AdvisorOrderList rows are
 * created up front, so an unset list reads as empty rather than null.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AdvisorOrderListResponse extends BaseResponse {

	public AdvisorOrderListResult result = new AdvisorOrderListResult();
	public class AdvisorOrderListResult extends ServiceResponse {
		/**
		 * 法律顾问订单列表实体
		 */

		public List<AdvisorOrderList> data = new ArrayList<AdvisorOrderList>();
	}
}
