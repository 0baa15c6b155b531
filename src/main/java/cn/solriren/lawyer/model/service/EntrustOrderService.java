/*
 * Submits a new delegated order with a POST and parses the JSON reply as an EntrustOrderResponse.
 * A missing reply, or one that fails to parse, gives a null result.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.EntrustOrderResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 委托订单接口
 */
public class EntrustOrderService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String result = this.request(RequestType.POST, "http://api.legalapp.example/app/api/order/addDelegate", request);
        ServiceResponse res = null;
        if (result != null) {
            // The type token is built before the try block, so only the parse call is guarded. On
            // a JsonSyntaxException the trace is printed and res remains null.
            Type type = new TypeToken<EntrustOrderResponse>() {
            }.getType();
            try {
                res = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
