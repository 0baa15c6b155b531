/*
 * Posts to the backend's payment notify endpoint and reads the reply as a bare BaseResponse. It
 * yields null if the body is missing or fails conversion.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WxPayNotiFyService extends Service {

	@Override
	protected ServiceResponse execute(ServiceRequest serviceRequest) {

		String request = null;
		ServiceResponse serviceResponse = null;

		request = request(RequestType.POST, "http://api.backend.example/app/api/payment/weiXinPayNotifyUrl", serviceRequest);

		// No body means nothing is converted, and the method returns null.
		if (request != null) {

			try {

				Type type = new TypeToken<BaseResponse>() {
				}.getType();
				serviceResponse = g.fromJson(request, type);

			} catch (JsonSyntaxException e) {
				// Only JsonSyntaxException is handled; after the trace is printed, the null
				// serviceResponse is returned.
				e.printStackTrace();
			}

		}

		return serviceResponse;

	}

}
