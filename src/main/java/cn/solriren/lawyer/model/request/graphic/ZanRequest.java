/*
 * Holds only a session ID and an answer number.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class ZanRequest extends ServiceRequest {
    public String sessionID;
    public String answerNumber;
}
