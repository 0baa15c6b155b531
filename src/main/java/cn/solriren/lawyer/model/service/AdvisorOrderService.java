/*
 * Posts legal-advisor needs and parses the reply into an AdvisorOrderResponse, giving null when
 * the body is missing or malformed.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.AdvisorOrderResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * lawyer -- 法律顾问订单
 */
public class AdvisorOrderService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.POST, "http://api.legal-service.example/app/api/order/lawAdviserNeeds", req);
        AdvisorOrderResponse res = null;
        // Early exit on a missing body; res is still null here, so this returns null.
        if (response == null) {
            return res;
        }

        try {
            Type type = new TypeToken<AdvisorOrderResponse>() {
            }.getType();
            res = g.fromJson(response, type);
        } catch (JsonSyntaxException e) {
            // A parse failure leaves res null; the exception is printed and not rethrown to the
            // caller.
            e.printStackTrace();
        }

        return res;
    }

}
