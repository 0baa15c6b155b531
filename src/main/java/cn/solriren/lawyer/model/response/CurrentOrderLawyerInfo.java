/*
 * Lawyer details for an in-progress order, holding amount, id, photo and real name, all as
 * strings.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * 进行中的订单里律师信息
 */
public class CurrentOrderLawyerInfo extends ServiceResponse {
	
	public String lawyerAmt;
	public String lawyerId;
	public String lawyerPhoto;
	public String realName;
	
	/**
	 * Leaves every field null.
	 */
	public CurrentOrderLawyerInfo() {
	}
	
	/**
	 * Copies the four arguments as given, nulls included.
	 */
	public CurrentOrderLawyerInfo(String lawyerAmt, String lawyerId, String lawyerPhoto, String realName) {
		this.lawyerAmt = lawyerAmt;
		this.lawyerId = lawyerId;
		this.lawyerPhoto = lawyerPhoto;
		this.realName = realName;
	}
}
