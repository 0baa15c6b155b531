/*
 * Confirms the chosen lawyer on an order by POSTing the caller's request and parsing the reply
 * into SelectLawyerResult. It returns null if the reply is null or is not valid JSON for that
 * type.
 */
package cn.solriren.lawyer.model.service.business;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.SelectLawyerResult;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 确认律师
 */
public class SelectLawyerService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String json;
        ServiceResponse serviceResponse = null;

        // This call goes out as POST, while the list and detail lookups in this package use GET.
        json = request(RequestType.POST, "http://api.counsel.example/app/api/order/confirmLawyer", request);

        // With no reply there is nothing to parse, so the still-null serviceResponse is returned.
        if (null == json) {
            return serviceResponse;
        }
        Type type = new TypeToken<SelectLawyerResult>() {
        }.getType();
        // A JsonSyntaxException is printed and swallowed, so a bad body looks the same to the
        // caller as no body: null.
        try {
            serviceResponse = g.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return serviceResponse;
    }
}
