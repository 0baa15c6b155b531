/*
 * Carries only a session id, defaulting to an empty string.
 */
package cn.solriren.lawyer.model.request;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LogoutRequest extends ServiceRequest {

    /**
     * 会话id
     **/
    public String sessionID = "";

}
