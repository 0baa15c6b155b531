/*
 * One item in the list of legal-advisor demands still being bid on. It adds location, quoted
 * range, company details and service length to the shared BaseDemandResult fields.
 */
package cn.solriren.lawyer.model.response.business;

/**
 * 法律顾问采购中列表item
 */
public class AdvisorDemandList extends BaseDemandResult {

	public String provinceName = "";
	public String provinceId = "";
	public String cityId = "";
	public String cityName = "";
	public String countyId = "";
	public String countyName = "";
	public String quotationMin = "";
	public String quotationMax = "";
	public String companyName = "";
	public String companyPhoto = "";
	/**
	 * This is an int, so it reads 0 when never set.
	 */
	public int serviceMonth;
	public String companyType = "";
	public String companyScale = "";
	//合同内容说明
	public String contentDesc = "";
}
