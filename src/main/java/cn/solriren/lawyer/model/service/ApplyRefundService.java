/*
 * Posts a refund application and parses the reply into an OrderOperateResponse, returning null if
 * no body arrives or it fails to parse.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 申请退款
 */
public class ApplyRefundService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {

        String response = request(RequestType.POST, "http://api.legal-service.example/app/api/requestRefund/applyRefund", req);
        OrderOperateResponse res = null;

        try {

            // The null check sits inside the try, but with no body nothing is parsed and res stays
            // null.
            if (response != null) {
                Type type = new TypeToken<OrderOperateResponse>() {
                }.getType();
                res = g.fromJson(response, type);
            }
        } catch (JsonSyntaxException e) {
            // Only logged; res stays null for the caller.
            e.printStackTrace();
        }

        return res;
    }

}
