/*
 * Fetches the withdrawal list with a GET and decodes it into a KitingLogsResultWrapper. Paging or
 * filter values come from the ServiceRequest. A missing or malformed body makes the method return
 * null.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.personal.asset.KitingLogsResultWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 提现记录
 */
public class KitingLogsService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/lawyerWithdraw/getWithdrawList", serviceRequest);
        ServiceResponse response = null;
        // Decoding is skipped for a null body, which leaves response null.
        if (result != null) {
            try {
                Type type = new TypeToken<KitingLogsResultWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Only JSON syntax errors are caught; they are printed and the method returns
                // null.
                e.printStackTrace();
            }
        }
        return response;
    }
}
