/*
 * Sends a watch or unwatch request for a lawyer and decodes the reply as a NullResult. The flag
 * given to the constructor picks the endpoint. execute returns null when no body arrives or the
 * body is malformed, so callers must check for null.
 */
package cn.solriren.lawyer.model.service.lawyer;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.NullResult;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AttentionLawyerService extends Service {

    /**
     * True selects the add-watch endpoint and false the remove-watch one; only the constructor
     * sets it.
     */
    private boolean isAttention;

    public AttentionLawyerService(boolean isAttention) {
        this.isAttention = isAttention;
    }

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String url = isAttention ? "https://api.legal-app.example/server/api/lawyer/addWatch"
                : "https://api.legal-app.example/server/api/lawyer/removeWatch";
        String result = request(isAttention ? RequestType.POST : RequestType.POST, url, serviceRequest);
        ServiceResponse response = null;
        // With no body there is nothing to decode, so the method returns null.
        if (result != null) {
            try {
                Type type = new TypeToken<NullResult>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // A malformed body is caught here: the trace is printed and null is returned.
                // Exceptions other than JsonSyntaxException still propagate.
                e.printStackTrace();
            }
        }
        return response;
    }
}
