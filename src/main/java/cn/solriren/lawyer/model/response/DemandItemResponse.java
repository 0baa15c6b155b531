/*
 * A single demand entry made of text fields, int counts and a long quotation range.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

public class DemandItemResponse extends ServiceResponse {
	
	public String creDttm;
	public String caseTypeDesc;
	public String title;
	public String contentDesc;
	public String province;
	public String city;
	public int caseType;
	public int commentNum;
	public int isBided;
	public String completeDt;
	public String companyName;
	public int biddingNum;
	public String userName;
	public int serviceMonth;
	public int isUsed;
	public long quotationMin;
	public long quotationMax;
	
	/**
	 * Defaults the nine text fields to empty strings, then sets biddingNum and userName from the
	 * arguments. Because userName is overwritten, a null argument leaves it null, and the int and
	 * long fields stay 0.
	 */
	public DemandItemResponse(int biddingNum, String userName) {
		this.creDttm = "";
		this.caseTypeDesc = "";
		this.title = "";
		this.contentDesc = "";
		this.province = "";
		this.city = "";
		this.userName = "";
		this.completeDt = "";
		this.companyName = "";
		
		this.biddingNum = biddingNum;
		this.userName = userName;
	}

}
