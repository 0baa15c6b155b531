/*
 * Holds a company user's profile reply: photo, user name and type, and province, city and county
 * names with their ids. It also holds the company name, contact person, contact phone and the
 * session ID.
 */
package cn.solriren.lawyer.model.result;

import cn.android_mobile.core.net.http.ServiceResponse;

public class CompanyInfromationResult extends ServiceResponse {

    public String photoUrl = "";
    public String userName = "";
    public int userType;
    //个人信息
    public String provinceName = "";
    public String provinceId = "";
    public String cityId = "";
    public String cityName = "";
    public String countyId = "";
    public String countyName = "";
    //企业信息
    public String companyName = "";
    public String contactPerson = "";
    public String contactPhone = "";

    public String sessionID = "";
}
