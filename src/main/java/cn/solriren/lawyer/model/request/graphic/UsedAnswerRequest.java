/*
 * Holds a session ID, a version string and an answer number, all null by default.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class UsedAnswerRequest extends ServiceRequest {
    public String sessionID;
    public String version;
    public String answerNumber;
}
