/*
 * Holds only a session ID, which is null until assigned.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerWithDrawListRequest extends ServiceRequest {
    public String sessionID;
}
