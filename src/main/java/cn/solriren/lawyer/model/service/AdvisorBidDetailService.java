/*
 * Fetches legal-advisor order detail with a GET call and parses the body into an
 * AdvisorBidDetailResponse; a null body or a JsonSyntaxException both give null.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.lawyer.AdvisorBidDetailResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * lawyer -- 法律顾问详情
 */
public class AdvisorBidDetailService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.GET, "http://api.legal-service.example/app/api/order/orderLegalInfo", req);
        // Starts as null so the no-body path and the failed-parse path both reach the same return.
        AdvisorBidDetailResponse res = null;
        if (response != null) {
            try {
                Type type = new TypeToken<AdvisorBidDetailResponse>() {
                }.getType();
                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                // The error is printed, not rethrown, so the caller only sees null.
                e.printStackTrace();
            }
        }
        return res;
    }

}
