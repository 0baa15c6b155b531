/*
 * Extends BasePageServiceRequest with a session ID, a lawyer ID and an int type that defaults to
 * zero.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.solriren.lawyer.model.request.BasePageServiceRequest;

public class LawyerCommentsRequest extends BasePageServiceRequest {
    public String sessionID = "";

    public String lawyerId = "";

    public int type;
}
