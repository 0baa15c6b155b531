/*
 * Response for WeChat Pay. Its eagerly created result holds orderInfo, which starts null until
 * filled.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.WxOrderInfoResult;

/**
 * 微信支付回應实体类
 */
public class WxPayResponse extends BaseResponse {

	public WxPayResult result = new WxPayResult();
	public class WxPayResult extends ServiceResponse {
		public WxOrderInfoResult orderInfo;
	}
}
