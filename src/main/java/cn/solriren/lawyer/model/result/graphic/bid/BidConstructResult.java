/*
 * Bid result adding region ids and names, completion date, title and a quotation range.
 */
package cn.solriren.lawyer.model.result.graphic.bid;

public class BidConstructResult extends BaseBidResult {

	public String provinceId,provinceName,cityId,cityName,countyId,countyName,completeDt,userPhoto,title;
	public int quotationMin,quotationMax;
}
