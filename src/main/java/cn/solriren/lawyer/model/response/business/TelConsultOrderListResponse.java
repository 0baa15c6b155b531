/*
 * Response for the telephone consultation order list. Result and its data list of TelConsultList
 * rows start initialized, so an unset list reads as empty.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话咨询订单列表
 */
public class TelConsultOrderListResponse extends BaseResponse {

	public Result result = new Result();
	public class Result extends ServiceResponse {
		/**
		 * 电话咨询订单列表实体
		 */
		public List<TelConsultList> data = new ArrayList<TelConsultList>();
	}
}
