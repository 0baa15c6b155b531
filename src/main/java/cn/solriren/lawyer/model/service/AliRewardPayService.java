/*
 * Requests Alipay payment info for a reward with a GET call and parses it into a RewardAliResp,
 * returning null when the body is missing or malformed.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.RewardAliResp;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * lawyer -- 悬赏支付
 */
public class AliRewardPayService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.GET, "http://api.legal-service.example/app/api/payment/getAlipayRewardInfo", req);
        RewardAliResp res = null;
        if (response != null) {
            try {
                // The anonymous subclass carries RewardAliResp as the type passed to g.fromJson.
                Type type = new TypeToken<RewardAliResp>() {
                }.getType();
                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                // Printed and swallowed; the caller gets null.
                e.printStackTrace();
            }
        }
        return res;
    }

}
