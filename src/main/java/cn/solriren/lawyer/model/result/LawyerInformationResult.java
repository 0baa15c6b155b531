/*
 * Holds a lawyer's profile reply: account and session data, law firm, real name, sex, region names
 * and ids, free-text lawyer info, and several int codes for audit and lawyer state.
 */
package cn.solriren.lawyer.model.result;

import cn.android_mobile.core.net.http.ServiceResponse;

public class LawyerInformationResult extends ServiceResponse {

    public String lawFirms = "";
    public String pid = "";
    public String cityId = "";
    public String realName = "";
    public String sessionID = "";
    public String userName = "";


    public String provinceId = "";
    //个人信息
    public String photoUrl = "";
    public String cityName = "";
    public int sex;
    public int userType;
    public String countyId = "";
    public String lawyerInfo = "";
    public String provinceName = "";
    public String countyName = "";

    //律师审核相关信息
    public int authType;
    public int auditStatus; //身份审核信息
    public int certificateAuditStatus; //律师执业证信息
    /**
     * lawyerType and isPlatformLawyer are plain int codes, and nothing in this class interprets
     * their values.
     */
    public int lawyerType;
    public int isPlatformLawyer;


}
