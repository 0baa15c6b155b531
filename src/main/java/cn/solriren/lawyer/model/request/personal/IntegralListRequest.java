/*
 * Paged request for the points list, adding only the caller's sessionID to the inherited paging
 * fields.
 */
package cn.solriren.lawyer.model.request.personal;

import cn.solriren.lawyer.model.request.BasePageServiceRequest;

/**
 * 积分列表
 */
public class IntegralListRequest extends BasePageServiceRequest {
	
	public String sessionID;
	
}
