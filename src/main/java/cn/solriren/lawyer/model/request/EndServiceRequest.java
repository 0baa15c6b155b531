/*
 * Order number and session id, both defaulting to empty strings.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class EndServiceRequest extends ServiceRequest {
	public String orderNumber = "";
	public String sessionID = "";
}
