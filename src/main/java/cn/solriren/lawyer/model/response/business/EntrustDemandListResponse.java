/*
 * Response for the entrusted-case demand list. Result and its data list are created up front, so
 * an unset list reads as empty rather than null.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托采购中列表
 */
public class EntrustDemandListResponse extends BaseResponse {
	public EntrustDemandListResult result = new EntrustDemandListResult();
	public class EntrustDemandListResult extends ServiceResponse {

		public List<EntrustDemandList> data = new ArrayList<EntrustDemandList>();
	}
}
