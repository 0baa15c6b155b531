/*
 * Posts an Alipay payment notification and reads back only the common BaseResponse fields, giving
 * null on a missing or malformed body.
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
 * Ali支付回调
 */
public class AliPayNotiFyService extends Service{

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.POST, "http://api.legal-service.example/app/api/payment/alipayPayNotifyUrl", req);
        BaseResponse res = null;
        if (response != null) {
            try {
                // No payload type is needed here, so the token targets BaseResponse itself.
                Type type = new TypeToken<BaseResponse>() {
                }.getType();
                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                // Logged only; res stays null and null is returned.
                e.printStackTrace();
            }
        }
        return res;
    }


}
