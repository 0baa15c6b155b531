/*
 * Carries only an int order type, which defaults to 0.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class SuggestPriceRequest extends ServiceRequest {
	/**
	 * 0 线上，1 建议
	 */
	public int orderType;
}
