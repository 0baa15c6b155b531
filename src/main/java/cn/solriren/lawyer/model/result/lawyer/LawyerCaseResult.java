/*
 * Serializable record of one case from a lawyer's history. It keeps ids for the record, case type
 * and parent type, plus expertise, description and begin and end dates, all as strings behind
 * getters and setters.
 */
package cn.solriren.lawyer.model.result.lawyer;

import java.io.Serializable;

public class LawyerCaseResult implements Serializable{
	private String pid;
	private String parentTypeId;
	private String caseType;
	private String caseTypeId;
	private String expertise;
	private String caseDesc;
	private String endDt;
	private String beginDt;
	
	/**
	 * Exposed as caseTypeParentId but backed by the parentTypeId field.
	 */
	public String getCaseTypeParentId(){
		return parentTypeId;
	}
	
	public void setCaseTypeParentId(String caseTypeParentId){
		this.parentTypeId = caseTypeParentId;
	}
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCaseTypeId() {
		return caseTypeId;
	}

	public void setCaseTypeId(String caseTypeId) {
		this.caseTypeId = caseTypeId;
	}

	public String getCaseType() {
		return caseType;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public String getExpertise() {
		return expertise;
	}

	public void setExpertise(String expertise) {
		this.expertise = expertise;
	}

	public String getCaseDesc() {
		return caseDesc;
	}

	public void setCaseDesc(String caseDesc) {
		this.caseDesc = caseDesc;
	}

	public String getBeginDt() {
		return beginDt;
	}

	public void setBeginDt(String beginDt) {
		this.beginDt = beginDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}
	
	/**
	 * Leaves every field null.
	 */
	public LawyerCaseResult(){
		super();
	}

	/**
	 * Arguments arrive with endDt before beginDt. caseTypeId is not among them and stays null
	 * until setCaseTypeId is called.
	 */
	public LawyerCaseResult(String pid,String caseTypeParentId, String caseType,
			String expertise, String caseDesc, String endDt, String beginDt) {
		super();
		this.pid = pid;
		this.parentTypeId = caseTypeParentId;
		this.caseType = caseType;
		this.expertise = expertise;
		this.caseDesc = caseDesc;
		this.endDt = endDt;
		this.beginDt = beginDt;
	}
	
}
