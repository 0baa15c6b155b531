/*
 * Bid result adding the serviceonth count, region ids and names, company name and photo.
 */
package cn.solriren.lawyer.model.result.graphic.bid;

public class BidCounselorResult extends BaseBidResult {

	public int serviceonth;
	public String provinceId,provinceName,cityId,cityName,countyId,countyName,companyName,userPhoto;
	
}
