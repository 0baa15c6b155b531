/*
 * Response for the advisor demand list. Both result and its data list are created up front, so
 * reading them before anything is set gives an empty list instead of null.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律顾问采购中列表
 */
public class AdvisorDemandListResponse extends BaseResponse {
	public AdvisorDemandListResult result = new AdvisorDemandListResult();
	public class AdvisorDemandListResult extends ServiceResponse {

		public List<AdvisorDemandList> data = new ArrayList<AdvisorDemandList>();
	}
}
