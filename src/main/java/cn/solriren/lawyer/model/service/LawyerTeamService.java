/*
 * Gets information about the team a lawyer belongs to, using a GET, and parses the JSON reply as a
 * LawyerTeamResponse. It returns null when there is no reply text or parsing fails.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.LawyerTeamResponse;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取律师所在团队信息
 */
public class LawyerTeamService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String result = this.request(RequestType.GET, "http://api.legalapp.example/app/api/lawyer/getTeamInfo", request);
        ServiceResponse res = null;
        if (result != null) {
            try {
                Type type = new TypeToken<LawyerTeamResponse>() {
                }.getType();
                // The anonymous TypeToken supplies the target type. A malformed reply is printed
                // and dropped, so res stays null.
                res = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
