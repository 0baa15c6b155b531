/*
 * Identifies one lawyer by ID alongside the session ID; both start as empty strings.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerDetailRequest extends ServiceRequest {

    public String sessionID = "";

    public String lawyerId = "";
}
