/*
 * Requests a token from the sts token endpoint with a GET and decodes it into an
 * AliyunTokenWrapper. The ServiceRequest carries any parameters. The method yields null if the
 * request gives no body or the body fails to parse as JSON.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.personal.OssToken.AliyunTokenWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AliyunTokenService extends Service {
    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/aliyun/stsToken.shtml", serviceRequest);
        ServiceResponse response = null;
        // A null body short-circuits to a null response.
        if (result != null) {
            try {
                Type type = new TypeToken<AliyunTokenWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Parse failures are printed and swallowed, so a null return is the only failure
                // signal callers get.
                e.printStackTrace();
            }
        }
        return response;
    }
}
