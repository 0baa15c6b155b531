/*
 * Fetches the saved bank card with a GET and decodes it into a MyBankCardWrapper. Any identifying
 * values travel in the ServiceRequest. Null is returned when the request yields no body or it does
 * not parse.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.personal.bankCard.MyBankCardWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyBankCardService extends Service {
    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/lawyer/findBankCard", serviceRequest);
        ServiceResponse response = null;
        // Parsing runs only for a non-null body.
        if (result != null) {
            try {
                Type type = new TypeToken<MyBankCardWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // A malformed body is printed here; the method then returns null rather than
                // throwing.
                e.printStackTrace();
            }
        }
        return response;
    }
}
