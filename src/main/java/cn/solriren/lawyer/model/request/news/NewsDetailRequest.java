/*
 * Request object whose single public field, id, names the news item to fetch.
 */
package cn.solriren.lawyer.model.request.news;

import cn.android_mobile.core.net.http.ServiceRequest;

public class NewsDetailRequest extends ServiceRequest {
	
	public String id;
	
	public NewsDetailRequest() {

	}

}
