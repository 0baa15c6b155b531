/*
 * Posts a lawyer search to the find-list endpoint and decodes the reply into a
 * LawyerResultWrapper, the same wrapper type NearByLawyerService uses. Search parameters travel in
 * the ServiceRequest. A missing or malformed body yields null.
 */
package cn.solriren.lawyer.model.service.lawyer;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResultWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SearchLawyerService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.POST, "https://api.legal-app.example/server/api/lawyer/findLawyerList", serviceRequest);
        ServiceResponse response = null;
        // No body means no decode, and null is returned.
        if (result != null) {
            try {
                Type type = new TypeToken<LawyerResultWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Malformed JSON is logged via the stack trace, and null is returned instead of
                // throwing.
                e.printStackTrace();
            }
        }
        return response;
    }
}
