/*
 * Posts a new bank card to the add-bank-card endpoint and decodes the reply into an
 * AddBankWrapper. The card data must already be in the ServiceRequest. Null comes back when there
 * is no body or it is not valid JSON.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.personal.AddBankWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AddCardService extends Service {
    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = request(RequestType.POST, "https://api.legal-app.example/server/api/lawyer/addBankCard", serviceRequest);
        ServiceResponse response = null;
        // Without a body the parse is skipped and null is returned.
        if (result != null) {
            try {
                Type type = new TypeToken<AddBankWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only printed, so callers see null and must not assume the card
                // was added.
                e.printStackTrace();
            }
        }
        return response;
    }
}
