/*
 * Base paging fields: session id plus int page and limit, with no defaults.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class BasePageServiceRequest extends ServiceRequest {
	public String sessionID;
	public int page;
	public int limit;
}
