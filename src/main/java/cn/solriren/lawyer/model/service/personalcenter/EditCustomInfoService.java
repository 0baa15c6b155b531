/*
 * Submits the request by POST to the personal modifyUser path and maps the JSON reply onto
 * EditCustomInfoResp, which is handed back as the ServiceResponse.
 */
package cn.solriren.lawyer.model.service.personalcenter;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.personalcenter.EditCustomInfoResp;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EditCustomInfoService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String json = this.request(RequestType.POST,
                "https://api.legalapp.example/app/api/personal/modifyUser",
                request);
        EditCustomInfoResp resp = null;
        // resp starts null and is set only when reply text exists and parses.
        if (null != json) {
            try {
                // The anonymous TypeToken subclass yields the Type that fromJson needs.
                Type type = new TypeToken<EditCustomInfoResp>() {
                }.getType();
                resp = g.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                // A reply that is not valid JSON only prints its trace, and null is returned.
                e.printStackTrace();
            }
        }
        return resp;
    }

}
