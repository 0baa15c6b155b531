/*
 * Mobile number and code pair, both empty strings by default.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class CheckCodeRequest extends ServiceRequest {

	/** 手机 **/
	public String mobile = "";

	/** 编码 **/
	public String code = "";

}
