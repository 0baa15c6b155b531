/*
 * Changes the user's password with a POST over HTTPS and parses the JSON reply as a
 * ModifyPwdResponse. An empty request result or text that fails to parse makes execute return
 * null.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.ModifyPwdResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改密码
 */
public class ModifyPwdService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {

        String result = this.request(RequestType.POST, "https://api.legalapp.example/app/api/user/modifyPwd", request);
        ServiceResponse res = null;
        if (result != null) {
            try {
                Type type = new TypeToken<ModifyPwdResponse>() {
                }.getType();
                // The TypeToken gives the concrete target type. A parse failure is printed, not
                // thrown, so res remains null.
                res = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
