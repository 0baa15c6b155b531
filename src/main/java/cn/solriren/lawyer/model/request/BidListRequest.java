/*
 * Bid list query with a session id, an int status, and page and limit held as strings.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class BidListRequest extends ServiceRequest {

	public String sessionID;
	public int status;
	public String page;
	public String limit;
	
}
