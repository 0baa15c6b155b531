/*
 * Response carrying an AliPayResult that is built in the constructor, so result is non-null and
 * its orderInfo string starts empty rather than null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class AliPayResponse extends BaseResponse {
	public AliPayResult result;

	public AliPayResponse() {
		result = new AliPayResult();
	}

	public class AliPayResult extends ServiceResponse {
		public String orderInfo;

		public AliPayResult() {
			orderInfo = "";

		}

	}

}
