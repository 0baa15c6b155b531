/*
 * Reports an updated payment status to the server with a POST and reads the JSON reply as a
 * BaseResponse. It returns null if no text came back or parsing failed.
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

/**
 * 更新支付状态
 */
public class PayNotifyServcie extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {

        String result = this.request(RequestType.POST, "http://api.legalapp.example/app/api/payment/updatePaymentStatus", request);
        ServiceResponse res = null;
        if (result != null) {
            try {
                Type type = new TypeToken<BaseResponse>() {
                }.getType();
                // Parse errors are only printed, so a null return is the caller's sole sign that
                // the status update reply could not be read.
                res = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
