/*
 * Holds a session ID, an answer number and message content; all three strings default to null.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class AddTalkRequest extends ServiceRequest{
    public String sessionID;
    public String answerNumber;
    public String imContent;
}
