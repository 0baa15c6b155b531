/*
 * Paged coupon-list request filtered by two ints, businessType and lockStatus, each 0 unless
 * assigned.
 */
package cn.solriren.lawyer.model.request.personal;

import cn.solriren.lawyer.model.request.BasePageServiceRequest;

/**
 * 我的券
 */
public class TicketListRequest extends BasePageServiceRequest {
	
	public int businessType;
	
	public int lockStatus ;
	
}
