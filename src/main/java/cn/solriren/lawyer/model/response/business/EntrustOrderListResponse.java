/*
 * Response for the entrusted order list. Result and its data list of EntrustOrderList rows start
 * initialized, so an unset list reads as empty.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托订单列表
 */

public class EntrustOrderListResponse extends BaseResponse {

	public Result result = new Result();
	public class Result extends ServiceResponse {
		/**
		 * 委托订单列表实体
		 */
		public List<EntrustOrderList> data = new ArrayList<EntrustOrderList>();
	}
}
