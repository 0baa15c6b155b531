/*
 * Ends the lawyer's service on an order by sending a POST and parsing the JSON reply as an
 * OrderOperateResponse. execute returns null when the request gives back no text, or when the text
 * does not parse.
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
 * 律师结束服务
 */
public class EndService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {

        String result = this.request(RequestType.POST, "http://api.legalapp.example/app/api/order/endService", request);
        ServiceResponse res = null;
        if (result != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic target type at runtime. A
                // JsonSyntaxException is printed and swallowed, so res stays null.
                Type type = new TypeToken<OrderOperateResponse>() {
                }.getType();
                res = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
