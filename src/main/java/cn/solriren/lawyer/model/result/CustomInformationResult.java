/*
 * Holds an individual customer's profile reply: photo, likeName, user name, user type, session ID,
 * and province, city and county names with their ids.
 */
package cn.solriren.lawyer.model.result;

import cn.android_mobile.core.net.http.ServiceResponse;

public class CustomInformationResult extends ServiceResponse {
    public String photoUrl = "";
    public String cityName = "";
    public String likeName = "";
    public String countyId = "";
    public String provinceName = "";
    public String cityId = "";
    public String sessionID = "";
    public String userName = "";
    public String provinceId = "";
    public String countyName = "";
    public int userType;
}
