/*
 * POSTs the request to the lawyer modifyUser path and parses the returned JSON into an
 * EditLawyerInfoResp; the caller receives null whenever no reply arrives or the text cannot be
 * parsed.
 */
package cn.solriren.lawyer.model.service.personalcenter;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.personalcenter.EditLawyerInfoResp;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 编辑律师个人信息
 */
public class EditLawyerInfoService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String json = this.request(RequestType.POST,
                "https://api.legalapp.example/app/api/lawyer/modifyUser",
                request);
        EditLawyerInfoResp resp = null;
        if (null != json) {
            try {
                // The empty anonymous subclass of TypeToken records the generic type for fromJson.
                Type type = new TypeToken<EditLawyerInfoResp>() {
                }.getType();
                resp = g.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                // Syntax errors are printed rather than rethrown, which leaves resp null.
                e.printStackTrace();
            }
        }
        return resp;
    }

}
