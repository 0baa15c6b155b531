/*
 * Bid result adding title, client name, case type fields and order status.
 */
package cn.solriren.lawyer.model.result.graphic.bid;

public class BidFastResult extends BaseBidResult{
	public String title,userName,caseTypeId,caseTypeDesc,parentTypeId;
	public int orderStatus;
}
