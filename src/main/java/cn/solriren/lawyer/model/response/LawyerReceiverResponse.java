/*
 * Response whose ReceiverResult holds a data list of OrderReceiverResponse entries.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;

import java.util.ArrayList;

public class LawyerReceiverResponse extends BaseResponse {
	
	public ReceiverResult result;
	
	/**
	 * Builds the result, whose own constructor creates an empty data list, so neither is null
	 * after construction.
	 */
	public LawyerReceiverResponse() {
		result = new ReceiverResult();
	}
	

	public class ReceiverResult extends ServiceResponse{
		public ArrayList<OrderReceiverResponse> data;
		
		public ReceiverResult() {
			data = new ArrayList<OrderReceiverResponse>();
		}

	}
}
