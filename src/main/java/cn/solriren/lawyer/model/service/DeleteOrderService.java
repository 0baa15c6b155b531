/*
 * Posts an order deletion and parses the reply into an OrderOperateResponse; null comes back when
 * there is no body or it cannot be parsed.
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
 * 删除订单
 */
public class DeleteOrderService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {

        String response = request(RequestType.POST, "http://api.legal-service.example/app/api/order/deleteOrder", req);
        OrderOperateResponse res;
        if (response == null) {
            // With no body the parse step is skipped and null is returned.
            return null;
        } else {
            try {
                Type type = new TypeToken<OrderOperateResponse>() {
                }.getType();

                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Makes the failure path return null; the exception is only printed.
                res = null;
            }
        }
        return res;
    }

}
