/*
 * Order number, session id and service date strings, plus int version and isReject values, which
 * both default to 0.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class SignRequest extends ServiceRequest {

	/** 订单编号 **/
	public String orderNumber = "";

	/** 会话id **/
	public String sessionID = "";

	/** 游览器版本号（测试标示）**/
	public int version;
	
	/** 律师选择接受或者拒绝**/
	public int isReject;
	/** 服务日期**/
	public String serviceDate = "";
}
