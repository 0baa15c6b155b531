/*
 * Holds withdrawAmt as a long and a bankId string, which defaults to empty, alongside the session
 * ID.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerWithDrawRequest extends ServiceRequest {
    public String sessionID = "";
    public long withdrawAmt;
    public String bankId = "";
}
