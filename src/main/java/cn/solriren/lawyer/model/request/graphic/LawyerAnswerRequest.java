/*
 * Carries the answer text for a consulting number, together with the session ID.
 */
package cn.solriren.lawyer.model.request.graphic;

import cn.android_mobile.core.net.http.ServiceRequest;

public class LawyerAnswerRequest extends ServiceRequest {
    public String sessionID;
    public String consultingNumber;
    public String answerText;
}
