/*
 * Suggestion submission request that pairs the caller's sessionID with the free-text content.
 */
package cn.solriren.lawyer.model.request.personal;

import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * 提交建议
 */
public class SubmitSuggestionRequest extends ServiceRequest {
	
	public String sessionID;
	
	public String content;

}
