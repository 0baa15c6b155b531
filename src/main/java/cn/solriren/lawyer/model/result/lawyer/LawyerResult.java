/*
 * Holds one lawyer's profile as a ServiceResponse: location, contact, firm, counts, ratings, case
 * history, expertise and map coordinates. Most members are getter and setter pairs over private
 * fields, but several accessor names differ from the field they touch, so read the body before
 * renaming either side. A few methods derive display values from the stored fields. setLawyer
 * overlays three fields from an order receiver onto an existing instance.
 */
package cn.solriren.lawyer.model.result.lawyer;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.utils.StringUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class LawyerResult extends ServiceResponse {
	private String cityId;
	private String provinceName;
	private String cityName;
	private String disstance;
	private String lawyerId;
	private String lawyerMobile;
	private String lawyerName;
	private String headPhoto;
	private String photoUrl;
	private int workingLife;
	private String lawyerDescription;
	private String lawFirms;
	private int fansCount;
	private int orderCount;
	private int valuateCount;
	private double valuateScore;
	private int attentionStatus;
	private int auditStatus;
	private double integral;
	private List<LawyerCaseResult> cases;
	private List<SubCaseTypeTb> expertise;
	private String instructorName;
	private double longitude;
	private double latitude;
	private int lawyerType;
	private int certificateAuditStatus;
	private String lawyerCertificateStartDt;
	private double valuate;
	private int isPlatformLawyer;
	
	/**
	 * Starts at -1, while the other int fields default to 0. It is public with only a getter, so a
	 * value is set by writing the field directly.
	 */
	public int authType = -1;
	
	public int getIsPlatformLawyer() {
		return isPlatformLawyer;
	}
	
	/**
	 * Reads instructorName; setLawyerGuider writes the same field.
	 */
	public String getLawyerGuider() {
		return instructorName;
	}

	public void setLawyerGuider(String lawyerGuider) {
		this.instructorName = lawyerGuider;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	
	/**
	 * Writes the same valuateScore field as setValuate, so the two setters overwrite each other.
	 */
	public void setValuateScore(double valuateScore) {
		this.valuateScore = valuateScore;
	}



	public String getLawyerName() {
		return lawyerName;
	}

	public void setLawyerName(String lawyerName) {
		this.lawyerName = lawyerName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getLawFirms() {
		return lawFirms;
	}

	public void setLawFirms(String lawFirms) {
		this.lawFirms = lawFirms;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getWorkingLife() {
		return workingLife;
	}

	public void setWorkingLife(int workingLife) {
		this.workingLife = workingLife;
	}

	public double getValuateScore() {
		return valuateScore;
	}

	/**
	 * Stores into valuateScore, not the valuate field, so getValuateScore returns whichever of the
	 * two setters ran last.
	 */
	public void setValuate(double valuate) {
		this.valuateScore = valuate;
	}

	public List<SubCaseTypeTb> getExpertise() {
		return expertise;
	}

	public void setExpertise(List<SubCaseTypeTb> expertise) {
		this.expertise = expertise;
	}

	public List<LawyerCaseResult> getCases() {
		return cases;
	}

	public void setCases(List<LawyerCaseResult> cases) {
		this.cases = cases;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public int getValuateCount() {
		return valuateCount;
	}

	public void setValuateCount(int valuateCount) {
		this.valuateCount = valuateCount;
	}

	public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	public int getAuthType() {
		return authType;
	}

	/**
	 * Backed by lawyerDescription, as is setDescription.
	 */
	public String getDescription() {
		return lawyerDescription;
	}

	public void setDescription(String description) {
		this.lawyerDescription = description;
	}

	public String getDisstance() {
		return disstance;
	}

	public void setDisstance(String disstance) {
		this.disstance = disstance;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * getUserName and setUserName both read and write lawyerMobile; there is no separate user name
	 * field.
	 */
	public String getUserName() {
		return lawyerMobile;
	}

	public void setUserName(String userName) {
		this.lawyerMobile = userName;
	}

	public int getLawyerType() {
		return lawyerType;
	}

	public void setLawyerType(int lawyerType) {
		this.lawyerType = lawyerType;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getIntegral() {
		return integral;
	}

	public void setIntegral(double integral) {
		this.integral = integral;
	}

	public String getLawyerCertificateStartDt() {
		return lawyerCertificateStartDt;
	}

	public void setLawyerCertificateStartDt(String lawyerCertificateStartDt) {
		this.lawyerCertificateStartDt = lawyerCertificateStartDt;
	}

	public int getCertificateAuditStatus() {
		return certificateAuditStatus;
	}

	public String getLawyerId() {
		return lawyerId;
	}

	public void setLawyerId(String lawyerId) {
		this.lawyerId = lawyerId;
	}
	
	/**
	 * Appends a unit character to the year count, so workingLife 5 gives "5年" and the default 0
	 * gives "0年".
	 */
	public String getWorkLifeMsg(){
		return workingLife + "年";
	}

	/**
	 * Joins the city and firm with " · ". With city X and firm Y the result is "X · Y". With only
	 * a city the builder holds "X · " and the three-character separator is deleted, leaving "X".
	 * With only a firm the result is "Y". What counts as empty is decided by StringUtils.isEmpty.
	 */
	public String getDetailLocation(){
		StringBuilder sb = new StringBuilder();
		if(!StringUtils.isEmpty(getCityName())){
			sb.append(getCityName());
			sb.append(" · ");
		}
		if(!StringUtils.isEmpty(getLawFirms())){
			sb.append(getLawFirms());
		}else if(sb.length() > 0){
			// drop the trailing " · " separator
			sb.delete(sb.length() - 3, sb.length());
		};
		// The builder is empty here only when both checks skipped their part, and then the fixed
		// placeholder string is returned instead of "".
		return sb.toString().equals("") ? "未设置" : sb.toString();
	}
	
	/**
	 * LatLng takes latitude first, then longitude; coordinates that were never set give (0.0,
	 * 0.0).
	 */
	public LatLng getLawyerLatLng(){
		return new LatLng(latitude, longitude);
	}
	
	/**
	 * True only for attentionStatus 1; 0, the default, and every other code give false.
	 */
	public boolean isAttend(){
		return attentionStatus == 1 ?  true : false;
	}

	public int getAttentionStatus() {
		return attentionStatus;
	}

	public void setAttentionStatus(int attentionStatus) {
		this.attentionStatus = attentionStatus;
	}

	/**
	 * Copies only the firm, real name and lawyer id from the receiver and leaves every other field
	 * as it was. A null argument throws NullPointerException on the first field read.
	 */
	public void setLawyer(OrderReceiverResponse lawyer) {
		this.lawFirms = lawyer.lawFirms;
		this.lawyerName = lawyer.realName;
		this.lawyerId = lawyer.lawyerId;
		
	}

	
}
