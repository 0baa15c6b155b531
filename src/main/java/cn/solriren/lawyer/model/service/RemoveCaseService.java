/*
 * Removes a case from a lawyer's record with a POST and reads the JSON reply as a BaseResponse. A
 * missing reply or one that fails to parse gives a null result.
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

public class RemoveCaseService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {

        String result = this.request(RequestType.POST, "http://api.legalapp.example/app/api/lawyer/removeCase", request);
        ServiceResponse response = null;
        if (result != null) {
            try {
                Type type = new TypeToken<BaseResponse>() {
                }.getType();
                // A JsonSyntaxException is printed and swallowed, so response stays null, and
                // callers should treat null as an unconfirmed removal.
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

}
