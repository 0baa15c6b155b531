/*
 * Nests evaluations as result.data. Both result and its list are created at construction, so
 * reading result.data before anything assigns them gives an empty list, not null.
 */
package cn.solriren.lawyer.model.result.lawyer;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LawyerEvaluateWrapper extends BaseResponse {

	public Result result = new Result();
	
	public class Result extends ServiceResponse{
		public List<LawyerEvaluateResult> data = new ArrayList<LawyerEvaluateResult>();
	}
}
