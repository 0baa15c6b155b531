/*
 * Sends the request by POST to the user setHeadPhoto path and reads the JSON reply back as an
 * UploadImageResp.
 */
package cn.solriren.lawyer.model.service.personalcenter;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.personalcenter.UploadImageResp;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UploadImageService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String json = this.request(RequestType.POST,
                "https://api.legalapp.example/app/api/user/setHeadPhoto",
                request);
        UploadImageResp resp = null;
        // A null reply bypasses decoding, so null is what the caller receives.
        if (null != json) {
            try {
                // The anonymous TypeToken subclass gives fromJson the exact target Type.
                Type type = new TypeToken<UploadImageResp>() {
                }.getType();
                resp = g.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                // Invalid JSON prints its trace and results in a null return.
                e.printStackTrace();
            }
        }
        return resp;
    }

}
