/*
 * Response whose constructor creates a BidResult but leaves its data list null, so check data
 * before iterating.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

import java.util.ArrayList;

public class BidListResponse extends BaseResponse {
	
	public BidResult result;
	
	public BidListResponse() {
		result = new BidResult();
	}
	
	public class BidResult extends ServiceResponse {
		
		public ArrayList<ServiceResponse> data;
		
	}

}
