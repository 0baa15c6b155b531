/*
 * One item in the telephone consultation demand list. It adds case type and the user's name and
 * photo to BaseDemandResult.
 */
package cn.solriren.lawyer.model.response.business;

/**
 * 电话咨询采购中列表item
 * 
 */
public class TelDemandList extends BaseDemandResult {

	public String caseTypeDesc = "";
	public String parentTypeId = "";
	public String caseTypeId = "";
	public String userName = "";
	public String userPhoto = "";
}
