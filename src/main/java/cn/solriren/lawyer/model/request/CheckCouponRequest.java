/*
 * Carries only an order number, defaulting to an empty string.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class CheckCouponRequest extends ServiceRequest {

	/** 订单编号 **/
	public String orderNumber = "";
	
}
