/*
 * Extends BasePageServiceRequest with a session ID that defaults to an empty string.
 */
package cn.solriren.lawyer.model.request.lawyer;

import cn.solriren.lawyer.model.request.BasePageServiceRequest;

public class LawyerMoneyToAccountRequest extends BasePageServiceRequest {
    String sessionID = "";
}
