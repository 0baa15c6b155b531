/*
 * Logs the user out by POSTing to a path that ends with the request's session ID. The JSON reply
 * is parsed as a LogoutResponse, and the result is null when there is no reply text or the text
 * fails to parse.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.request.LogoutRequest;
import cn.solriren.lawyer.model.response.LogoutResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 退出登录服务
 * 
 */
public class LogoutService extends Service {

	@Override
	protected ServiceResponse execute(ServiceRequest request) {
		// The request is cast to LogoutRequest before sending, so passing any other ServiceRequest
		// type throws ClassCastException.
		String result = this.request(RequestType.POST,
				"http://api.legalapp.example/app/api/logout/" + ((LogoutRequest)request).sessionID, request);
		ServiceResponse response = null;
		if (result != null) {
			try {
				Type type = new TypeToken<LogoutResponse>() {
				}.getType();
				response = g.fromJson(result, type);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

}
