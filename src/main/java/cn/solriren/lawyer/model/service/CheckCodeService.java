/*
 * Checks a verification code with a GET call and parses the reply into a CheckCodeResponse,
 * returning null when no body arrives or parsing fails.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.CheckCodeResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 校验验证码
 */
public class CheckCodeService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.GET, "http://api.legal-service.example/app/api/user/checkCode", req);
        CheckCodeResponse res = null;
        if (response != null) {
            try {
                // The anonymous subclass carries CheckCodeResponse as the type passed to
                // g.fromJson.
                Type type = new TypeToken<CheckCodeResponse>() {
                }.getType();
                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                // Printed and swallowed; res stays null.
                e.printStackTrace();
            }
        }
        return res;
    }

}
