/*
 * Request carrying just a sessionID and inheriting everything else from ServiceRequest.
 */
package cn.solriren.lawyer.model.request.personal;

import cn.android_mobile.core.net.http.ServiceRequest;

public class StatisticsRequest extends ServiceRequest {
	
	public String sessionID;
}
