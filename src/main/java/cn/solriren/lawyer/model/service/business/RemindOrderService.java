/*
 * Sends a GET to the order reminder endpoint with the caller's request and parses the reply as a
 * plain BaseResponse. It yields null when no reply comes back or the reply cannot be parsed.
 */
package cn.solriren.lawyer.model.service.business;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RemindOrderService extends Service {
    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String json;
        ServiceResponse serviceResponse = null;

        json = request(RequestType.GET, "http://api.counsel.example/app/api/order/reminder", request);

        // A null reply skips parsing entirely, so callers must be ready for a null response as
        // well as a parsed one.
        if (null == json) {
            return serviceResponse;
        }

        Type type = new TypeToken<BaseResponse>() {
        }.getType();
        // Malformed JSON is only printed here; serviceResponse keeps its initial null and that
        // null is returned.
        try {
            serviceResponse = g.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return serviceResponse;
    }
}
