/*
 * Response for the telephone consultation demand list. Result and its data list of TelDemandList
 * items start initialized, so an unset list reads as empty.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话咨询竞标中列表
 */
public class TelConsultDemandResponse extends BaseResponse {

	public TelConsultDemandResult result = new TelConsultDemandResult();
	public class TelConsultDemandResult extends ServiceResponse {
		public List<TelDemandList> data = new ArrayList<TelDemandList>();
	}
}
