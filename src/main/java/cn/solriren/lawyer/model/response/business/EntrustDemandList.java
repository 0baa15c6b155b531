/*
 * One item in the entrusted-case demand list. It adds case type ids and description, location and
 * the user photo to BaseDemandResult.
 */
package cn.solriren.lawyer.model.response.business;

/**
 * 委托采购中列表item
 */
public class EntrustDemandList extends BaseDemandResult {

	public String parentTypeId = "";
	public String caseTypeId = "";
	public String caseTypeDesc = "";
	public String provinceName = "";
	public String provinceId = "";
	public String cityId = "";
	public String cityName = "";
	public String countyId = "";
	public String countyName = "";
	public String userPhoto = "";
}
