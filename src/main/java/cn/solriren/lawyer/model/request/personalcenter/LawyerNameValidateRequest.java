/*
 * Lawyer verification request made up entirely of strings: the lawyer's name and type,
 * practice-certificate front and back, certificate photo, first-licence date and auth type. It
 * also carries a parallel set for an instructor lawyer, an intern photo and the sessionID, and any
 * field left unassigned stays null.
 */
package cn.solriren.lawyer.model.request.personalcenter;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerNameValidateRequest extends ServiceRequest {
	public String lawyer;//律师姓名
	public String lawyerType;//律师类型
	
	public String lawyerPicFront;// 执业证（正）
	public String lawyerPicBack;//执业证（副）
	public String lawyerCertificatePicture;//律师证书照片
	public String lawyerCertificateStartDt;//初次领证时间
	public String authType;//认证类型	
	public String instructorLawyer;//辅导律师姓名
	public String instructorLawyerPicFront;//辅导律师执业证（正）
	public String instructorLawyerPicBack;//辅导律师执业证（副）
	public String instructorLawyerCertificatePicture;//辅导律师相片
	public String internshipLawyerCertificatePicture;//实习律师相片
	public String sessionID;
}
