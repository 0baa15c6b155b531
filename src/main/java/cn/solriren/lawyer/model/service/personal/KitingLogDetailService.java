/*
 * Fetches one withdrawal record's details with a GET and decodes them into a
 * KitngLogsDetailWrapper. The record is identified by whatever the ServiceRequest carries. Null is
 * returned when the body is absent or fails to parse.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.personal.asset.KitngLogsDetailWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 提现详情
 */
public class KitingLogDetailService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/lawyerWithdraw/getWithdrawDetail", serviceRequest);
        ServiceResponse response = null;
        // No body means the wrapper is never built, and null is returned.
        if (result != null) {
            try {
                Type type = new TypeToken<KitngLogsDetailWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // A syntax error is printed and swallowed; callers must treat null as failure.
                e.printStackTrace();
            }
        }
        return response;
    }
}
