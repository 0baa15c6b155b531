/*
 * Loads the app's initial data with a GET and parses the JSON reply as an InitDataResponse. It
 * returns null when no reply text arrives or parsing fails.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.InitDataResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 初始化数据
 */
public class InitDataService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String result = this.request(RequestType.GET, "http://api.legalapp.example/app/api/initData", request);
        ServiceResponse res = null;
        if (result != null) {
            Type type = new TypeToken<InitDataResponse>() {
            }.getType();
            try {
                // toString on a String returns that same string, so the parser receives exactly
                // the reply text. A JsonSyntaxException leaves res null.
                res = g.fromJson(result.toString(), type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
