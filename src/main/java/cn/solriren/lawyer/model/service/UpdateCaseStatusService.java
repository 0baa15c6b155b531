/*
 * Posts a case-status change to the backend's order endpoint and reads the reply as
 * OrderOperateResponse, the same type SignService uses. Null stands for a missing or unconvertible
 * body.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UpdateCaseStatusService extends Service {

	@Override
	protected ServiceResponse execute(ServiceRequest requestService) {

		String result = request(RequestType.POST, "http://api.backend.example/app/api/order/upstringCaseStatus", requestService);

		if (result == null) {
			return null;
		}

		ServiceResponse serviceResponse = null;

		try {

			// OrderOperateResponse is a plain non-generic class, so the type this token yields is
			// just OrderOperateResponse.class.
			Type type = new TypeToken<OrderOperateResponse>() {
			}.getType();
			serviceResponse = g.fromJson(result, type);

		} catch (JsonSyntaxException e) {
			// Any other exception is not caught and propagates out of execute.
			e.printStackTrace();
		}

		return serviceResponse;
	}

}
