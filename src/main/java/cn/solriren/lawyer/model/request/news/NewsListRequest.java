/*
 * Paged news-list request that adds nothing to BasePageServiceRequest, and its empty constructor
 * keeps the inherited defaults.
 */
package cn.solriren.lawyer.model.request.news;

import cn.solriren.lawyer.model.request.BasePageServiceRequest;

public class NewsListRequest extends BasePageServiceRequest {
	
	public NewsListRequest() {

	}

}
