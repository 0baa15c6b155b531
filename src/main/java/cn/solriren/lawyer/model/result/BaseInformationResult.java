/*
 * Holds a user's basic profile reply: photo URL, province, city and county names with their ids, a
 * user type code and a session ID.
 */
package cn.solriren.lawyer.model.result;

import cn.android_mobile.core.net.http.ServiceResponse;

public class BaseInformationResult extends ServiceResponse {

    public String photoUrl  = "";
    //个人信息
    public String provinceName = "";
    public String provinceId = "";
    public String cityId = "";
    public String cityName = "";
    public String countyId = "";
    public String countyName = "";

    public int userType;

    public String sessionID = "";
}
