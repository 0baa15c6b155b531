/*
 * Every field is a string with no default, including version and total amount, which
 * ConfirmLawyerRequest holds as int and long.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class SelectLawyerRequest extends ServiceRequest {

	/** 订单id **/
	public String orderNumber;
	
	/** 会话id **/
	public String sessionID;
	
	/** 游览器的版本号**/
	public String version;
	
	/** 律师id**/
	public String lawyerId;

	/** 请求命令**/
	public String _method;
	
	/** 订单总价**/
	public String orderTotleAmt;
}
