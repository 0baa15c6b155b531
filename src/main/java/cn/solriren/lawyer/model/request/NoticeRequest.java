/*
 * Paged request whose own sessionID hides the one inherited from BasePageServiceRequest.
 */
package cn.solriren.lawyer.model.request;

public class NoticeRequest extends BasePageServiceRequest {
	
	/** 会话id **/
	public String sessionID;

}
