/*
 * Identifies one record by id together with the session ID.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerWithDrawDetailRequest extends ServiceRequest {
    public String sessionID;
    public String id;
}
