/*
 * Fetches lawyer statistics with a GET and decodes them into a StatisticsWrapper, the same wrapper
 * type StatisticsService uses. Parameters come from the ServiceRequest. The result is null when no
 * body arrives or the JSON is malformed.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.personal.StatisticsWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LawyerStatisService extends Service{
    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/lawyer/findStatisticsInfo", serviceRequest);
        ServiceResponse response = null;
        // No body, no parse: null is returned.
        if (result != null) {
            try {
                Type type = new TypeToken<StatisticsWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // JSON syntax errors are printed and swallowed, which leaves the response null.
                e.printStackTrace();
            }
        }
        return response;
    }
}
