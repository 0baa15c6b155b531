/*
 * Bid result adding title, client details, description and case type fields.
 */
package cn.solriren.lawyer.model.result.graphic.bid;

public class BidConsultResult extends BaseBidResult{

	public String title,userName,userPhoto,consultingDesc,caseTypeId,caseTypeDesc,parentTypeId;
}
