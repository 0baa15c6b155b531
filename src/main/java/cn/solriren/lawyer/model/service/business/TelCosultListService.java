/*
 * Loads the phone consultation history list by GET and parses the reply into
 * TelConsultOrderListResponse. It returns null when the reply is missing or its JSON is malformed.
 */
package cn.solriren.lawyer.model.service.business;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.business.TelConsultOrderListResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 律师电话咨询记录列表
 */
public class TelCosultListService extends Service {

	@Override
	protected ServiceResponse execute(ServiceRequest request) {
		String json;
		ServiceResponse serviceResponse = null;

		json = request(RequestType.GET, "http://api.counsel.example/app/api/order/orderHisDConsulting", request);

		// A null reply is passed straight back as a null response; nothing is parsed.
		if (null == json) {
			return serviceResponse;
		}
		Type type = new TypeToken<TelConsultOrderListResponse>() {
		}.getType();
		// Parse failures are only printed, so the method still returns the initial null rather
		// than throwing.
		try {
			serviceResponse = g.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return serviceResponse;
	}
}
