/*
 * Wraps one LawyerResult in result, created up front so it is non-null before anything assigns it.
 */
package cn.solriren.lawyer.model.result.lawyer;

import cn.solriren.lawyer.model.response.BaseResponse;

public class LawyerDetailWrapper extends BaseResponse {

	public LawyerResult result = new LawyerResult();
}
