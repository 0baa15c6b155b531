/*
 * Looks up the lawyer who took an order, using a GET, and parses the JSON reply as a
 * LawyerReceiverResponse. execute yields null on no reply text or a parse failure.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取订单的接单律师
 */
public class LawyerReceiverService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String result = this.request(RequestType.GET, "http://api.legalapp.example/app/api/order/lawyer", request);
        ServiceResponse res = null;
        if (result != null) {
            try {
                Type type = new TypeToken<LawyerReceiverResponse>() {
                }.getType();
                // Parse failures are printed, not rethrown, so a null return is the only signal
                // the caller gets that the reply could not be read.
                res = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
