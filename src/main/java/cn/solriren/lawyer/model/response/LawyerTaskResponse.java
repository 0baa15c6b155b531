/*
 * Response wrapping a LawyerTaskResult that the constructor creates, so result starts non-null.
 */
package cn.solriren.lawyer.model.response;

import cn.solriren.lawyer.model.result.LawyerTaskResult;

public class LawyerTaskResponse extends BaseResponse {
	
	public LawyerTaskResult result;
	
	public LawyerTaskResponse() {
		result = new LawyerTaskResult();
	}

}
