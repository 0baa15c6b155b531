/*
 * Nests a list of lawyers as result.data. The inner object and its list are both created eagerly,
 * so reading result.data before it is assigned gives an empty list instead of null.
 */
package cn.solriren.lawyer.model.result.lawyer;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LawyerResultWrapper extends BaseResponse {

	public LawyerResultWrapperResult result = new LawyerResultWrapperResult();

	public class LawyerResultWrapperResult extends ServiceResponse {
		public List<LawyerResult> data = new ArrayList<LawyerResult>();
	}
}
