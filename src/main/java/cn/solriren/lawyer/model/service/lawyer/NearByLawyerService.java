/*
 * Loads a page of lawyers with a GET and decodes it into a LawyerResultWrapper. The constructor's
 * type picks one of two endpoints. One endpoint needs the session id in its path, so the request
 * must then be a BasePageServiceRequest. Null is returned on a missing or malformed body.
 */
package cn.solriren.lawyer.model.service.lawyer;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.result.lawyer.LawyerResultWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class NearByLawyerService extends Service {

    /**
     * Only the constructor sets this, and only the value 2 changes the URL; any other value falls
     * to the else branch.
     */
    private int visibleType;

    public NearByLawyerService(int visibleType) {
        this.visibleType = visibleType;
    }

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        String result = null;
        String url;
        // type 2 lists nearby lawyers, anything else the watched ones
        if (visibleType == 2) {
            url = "https://api.legal-app.example/server/api/lawyer/lawyerList";
        } else {
            // The cast throws ClassCastException unless the request is a BasePageServiceRequest.
            // The session id is concatenated into the path, so a null id becomes the literal text
            // "null".
            url = "https://api.legal-app.example/server/api/personal/findWatchInfo/" + ((BasePageServiceRequest) serviceRequest).sessionID;
        }
        result = request(RequestType.GET, url, serviceRequest);

        // Both URL branches share this decoding, so each must return the same wrapper shape.
        ServiceResponse response = null;
        if (result != null) {
            try {
                Type type = new TypeToken<LawyerResultWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Syntax errors are printed and swallowed, and the null response signals failure.
                e.printStackTrace();
            }
        }
        return response;
    }

}
