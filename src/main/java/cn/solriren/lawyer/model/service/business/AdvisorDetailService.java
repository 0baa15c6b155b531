/*
 * Reads one historical legal-advisor order with a GET and maps the reply onto
 * AdvisorDetailResponse. Null is returned for a missing body or one that fails conversion.
 */
package cn.solriren.lawyer.model.service.business;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.business.AdvisorDetailResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AdvisorDetailService extends Service {

	@Override
	protected ServiceResponse execute(ServiceRequest serviceRequest) {

		String request = null;
		ServiceResponse serviceResponse = null;
		request = request(RequestType.GET, "http://api.backend.example/app/api/order/orderHisLegalInfo", serviceRequest);

		// A null body ends the call here with a null result.
		if (request == null) {
			return null;
		}

		try {

			Type type = new TypeToken<AdvisorDetailResponse>() {
			}.getType();
			serviceResponse = g.fromJson(request, type);

		} catch (JsonSyntaxException e) {
			// Any exception other than JsonSyntaxException escapes execute instead of producing
			// null.
			e.printStackTrace();
		}

		return serviceResponse;

	}

}
