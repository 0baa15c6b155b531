/*
 * Reads one historical entrustment order with a GET and maps the reply onto EntrustDetailResponse.
 * It returns null when the body is absent or fails conversion.
 */
package cn.solriren.lawyer.model.service.business;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.business.EntrustDetailResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EntrustDetailService extends Service {

	@Override
	protected ServiceResponse execute(ServiceRequest serviceRequest) {

		String request = null;
		ServiceResponse serviceResponse = null;
		request = request(RequestType.GET, "http://api.backend.example/app/api/order/orderHisDelegateInfo", serviceRequest);

		// A null body makes execute return null without touching g.
		if (request == null) {
			return null;
		}

		try {

			Type type = new TypeToken<EntrustDetailResponse>() {
			}.getType();
			serviceResponse = g.fromJson(request, type);

		} catch (JsonSyntaxException e) {
			// Only JsonSyntaxException is caught here; any other exception leaves execute
			// uncaught.
			e.printStackTrace();
		}

		return serviceResponse;

	}

}
