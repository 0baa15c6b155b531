/*
 * Holds a session ID and a lawyer ID, both defaulting to empty strings.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerAttendRequest extends ServiceRequest {
    public String sessionID = "";
    public String lawyerId = "";
}
