/*
 * Posts the search request to the backend's lawyer-list endpoint and converts the reply into a
 * BaseMultiDataResponse parameterized with LawyerResult. It returns null when the reply is missing
 * or cannot be converted.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseMultiDataResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SearchLawyerService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest serviceRequest) {

        String request = null;
        ServiceResponse serviceResponse = null;

        request = request(RequestType.POST, "http://api.backend.example/app/api/lawyer/findLawyerList", serviceRequest);

        if (request == null) {
            // serviceResponse is still null at this point, so this is the same as returning null.
            return serviceResponse;
        } else {
            try {

                // The anonymous TypeToken subclass keeps the LawyerResult type argument, which
                // erasure would drop if BaseMultiDataResponse.class were passed. This lets the
                // full parameterized type reach g.fromJson.
                Type type = new TypeToken<BaseMultiDataResponse<LawyerResult>>() {
                }.getType();
                serviceResponse = g.fromJson(request, type);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            return serviceResponse;
        }
    }
}
