/*
 * Bid result adding region ids and names, case type fields and a title.
 */
package cn.solriren.lawyer.model.result.graphic.bid;

public class BidEnthrustResult extends BaseBidResult {

	public String provinceId,provinceName,cityId,cityName,countyId,countyName,caseTypeId,caseTypeDesc,parentTypeId,title;
	
}
