/*
 * Response wrapper whose constructor pre-creates an empty LawyerCaseResult, so result is non-null
 * right after construction.
 */
package cn.solriren.lawyer.model.response;

import cn.solriren.lawyer.model.result.lawyer.LawyerCaseResult;

public class AddCaseResponse extends BaseResponse {
	
	public LawyerCaseResult result;
	
	public AddCaseResponse() {
		result = new LawyerCaseResult();
	}

}
