/*
 * Holds latitude and longitude as strings that default to empty, unlike the double coordinates in
 * LawyerNearByRequest.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerSaveGridRequest extends ServiceRequest {
    public String sessionID = "";
    public String latitude = "";
    public String longitude = "";
}
