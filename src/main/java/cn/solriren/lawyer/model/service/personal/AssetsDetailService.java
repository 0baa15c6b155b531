/*
 * Fetches balance details with a GET and decodes them into an AssetsDetailWrapper. Query values
 * ride in the ServiceRequest. A missing body or malformed JSON produces null instead of an
 * exception.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.personal.asset.AssetsDetailWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 资产详情
 */
public class AssetsDetailService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/lawyer/findBalanceDetail", serviceRequest);
        ServiceResponse response = null;
        // Parsing is attempted only when a body exists.
        if (result != null) {
            try {
                Type type = new TypeToken<AssetsDetailWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // JsonSyntaxException is printed and absorbed here, and the method still returns
                // the null response.
                e.printStackTrace();
            }
        }
        return response;
    }
}
