/*
 * Asks the server to send a verification code to a mobile number with a GET call and parses the
 * reply into an EditCodeResponse, returning null on a missing or malformed body.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.request.EditCodeRequest;
import cn.solriren.lawyer.model.response.EditCodeResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取验证码
 */
public class EditCodeService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        // Callers must pass an EditCodeRequest; any other ServiceRequest throws ClassCastException
        // here.
        EditCodeRequest er = (EditCodeRequest) req;
        // The number is appended to the path itself, e.g. mobile 12345 makes the path end in
        // /12345; a null mobile becomes the text null, and the same req is still passed to
        // request.
        String response = request(RequestType.GET, "http://api.legal-service.example/app/api/user/emitCode/" + er.mobile, req);
        EditCodeResponse res = null;
        if (response != null) {
            try {
                Type type = new TypeToken<EditCodeResponse>() {
                }.getType();
                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
