/*
 * Response whose Result holds biddList, created empty along with result so that both are non-null
 * after construction.
 */
package cn.solriren.lawyer.model.response;

import java.util.ArrayList;
import java.util.List;

//{"httpCode":200,"result":{"availableBiddingNum":0,"biddList":[]}}
public class DemandListResponse extends BaseResponse {
	
	public Result result;
	
	public DemandListResponse() {
		result = new Result();
	}
	
	/**
	 * Unlike most result types here, this one does not extend ServiceResponse.
	 */
	public class Result {

		public List<DemandItemResponse> biddList;
		
		public Result() {
			biddList = new ArrayList<DemandItemResponse>();
		}
		
	}

}
