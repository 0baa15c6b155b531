/*
 * Posts a withdrawal application and decodes the reply into a NullResult, so only the response's
 * base fields carry information. Amount and account details must be in the ServiceRequest. The
 * method returns null on a missing or malformed body.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.NullResult;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class KitingService extends Service {
    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.POST, "https://api.legal-app.example/server/api/lawyerWithdraw/applyWithdraw", serviceRequest);
        ServiceResponse response = null;
        // A null body returns null without parsing.
        if (result != null) {
            try {
                Type type = new TypeToken<NullResult>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Malformed JSON is printed, and the null return gives no evidence that the
                // withdrawal was accepted.
                e.printStackTrace();
            }
        }
        return response;
    }
}
