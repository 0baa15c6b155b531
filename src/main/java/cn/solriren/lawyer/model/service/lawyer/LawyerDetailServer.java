/*
 * Fetches one lawyer's details with a GET and decodes the body into a LawyerDetailWrapper. The
 * query comes entirely from the ServiceRequest passed in. Null is returned when no body arrives or
 * the JSON is malformed.
 */
package cn.solriren.lawyer.model.service.lawyer;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerDetailWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LawyerDetailServer extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/lawyer/findLawyerInfo", serviceRequest);
        ServiceResponse response = null;
        // A null body skips decoding and leaves response null.
        if (result != null) {
            try {
                Type type = new TypeToken<LawyerDetailWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only printed, so the caller receives null rather than a partly
                // filled wrapper.
                e.printStackTrace();
            }
        }
        return response;
    }
}
