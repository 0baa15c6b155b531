/*
 * Fetches personal statistics with a GET whose path ends in the session id, and decodes the reply
 * into a StatisticsWrapper. The request must be a StatisticsRequest so that id can be read. Null
 * is returned on a missing or malformed body.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.request.personal.StatisticsRequest;
import cn.solriren.lawyer.model.result.personal.StatisticsWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StatisticsService extends Service {
    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        // Any other request type makes this cast throw ClassCastException. A null sessionID is
        // appended to the path as the text "null".
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/personal/findStatisticsInfo/" + ((StatisticsRequest)serviceRequest).sessionID, serviceRequest);
        ServiceResponse response = null;
        // Decoding happens only for a non-null body.
        if (result != null) {
            try {
                Type type = new TypeToken<StatisticsWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // A syntax error is printed here and the null response is returned.
                e.printStackTrace();
            }
        }
        return response;
    }
}
