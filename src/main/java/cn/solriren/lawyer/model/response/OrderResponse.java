/*
 * Order result that also tracks an int orderStatus, and it serves as the result type of the
 * advisor, entrust and phone-consultation order responses.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 *@Description 服务器返回: 一般订单都会需要一个订单号和创建时间 
 */
public class OrderResponse extends ServiceResponse {
	
	public String orderNumber;
	
	public String creDttm;
	
	public int orderStatus;
	
	/**
	 * Defaults both strings to empty, while orderStatus stays 0.
	 */
	public OrderResponse() {
		creDttm = "";
		orderNumber = ""; 
	}
	
	/**
	 * Stores the arguments unchanged, nulls included.
	 */
	public OrderResponse(String orderNumber, String creDttm) {
		this.orderNumber = orderNumber;
		this.creDttm = creDttm;
	}

}
