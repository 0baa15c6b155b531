/*
 * Fetches coupon info with a GET whose path ends in the session id, and decodes the reply into a
 * TicketWrapper. The request must be a TicketListRequest for that id to be read. Null is returned
 * when no body arrives or it fails to parse.
 */
package cn.solriren.lawyer.model.service.personal;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.request.personal.TicketListRequest;
import cn.solriren.lawyer.model.result.personal.TicketWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 代金券
 */
public class TicketService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {
        // The cast throws ClassCastException for other request types. A null sessionID becomes the
        // literal "null" in the path.
        String result = request(RequestType.GET, "https://api.legal-app.example/server/api/personal/findCouponInfo/" + ((TicketListRequest) serviceRequest).sessionID, serviceRequest);
        ServiceResponse response = null;
        // A null body returns null without parsing.
        if (result != null) {
            try {
                Type type = new TypeToken<TicketWrapper>() {
                }.getType();
                response = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                // Only JsonSyntaxException is caught; it is printed and null is returned.
                e.printStackTrace();
            }
        }
        return response;
    }
}
