/*
 * Issues a GET to the backend's reward-info payment endpoint and maps the reply onto RewardWxResp.
 * It returns null when the body is absent or fails conversion.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.RewardWxResp;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 微信打赏支付服务
 */
public class WxRewardPayService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest requestService) {

        String result = request(RequestType.GET, "http://api.backend.example/app/api/payment/getWeixinRewardInfo", requestService);

        // The guard returns before any conversion when request produces no body.
        if (result == null) {
            return null;
        }

        ServiceResponse serviceResponse = null;

        try {

            // RewardWxResp is not generic, so this token's type is simply RewardWxResp.class.
            Type type = new TypeToken<RewardWxResp>(){}.getType();
            serviceResponse = g.fromJson(result, type);

        } catch (JsonSyntaxException e) {
            // Only the stack trace records a malformed reply; the method then returns null.
            e.printStackTrace();
        }

        return serviceResponse;
    }

}
