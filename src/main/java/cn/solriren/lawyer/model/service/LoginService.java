/*
 * Logs a user in with a POST over HTTPS and builds a LoginResponse by hand. The envelope fields
 * are read first, then userType inside the nested result object decides which result class that
 * object is parsed into. A null reply gives null, but a reply that parses only partly still
 * returns the partly filled response.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.LoginResponse;
import cn.solriren.lawyer.model.result.CompanyInfromationResult;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.model.result.LawyerInformationResult;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录服务
 */
public class LoginService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest request) {

        String result = this.request(RequestType.POST, "https://api.legalapp.example/app/api/login", request);

        // Parsing happens only when text came back, so a failed request returns null without
        // calling readJSON.
        return result == null ? null : readJSON(result);
    }

    private ServiceResponse readJSON(String result) {

        LoginResponse response = null;
        try {
            int utype;
            // The response is created before any parsing. If a JSONException is thrown later, for
            // example because result is missing, the code, status and message fields read so far
            // are still returned.
            response = new LoginResponse();
            JSONObject jObjOut = new JSONObject(result);
            response.code = jObjOut.getString("code");
            response.status = jObjOut.getBoolean("status");
            response.message = jObjOut.getString("message");
            JSONObject jObjIn = jObjOut.getJSONObject("result");
            // getInt throws a JSONException if userType is absent or not numeric; that leaves
            // response.result unset.
            utype = jObjIn.getInt("userType");
            // 按用户类型选择解析的结果类
            Type type = null;
            switch (utype) {
                case 0: {
                    type = new TypeToken<CustomInformationResult>() {
                    }.getType();
                    break;
                }
                // Both userType 1 and 4 are parsed as LawyerInformationResult. For example, a
                // reply with userType 4 gets a lawyer result.
                case 1:
                case 4: {
                    type = new TypeToken<LawyerInformationResult>() {
                    }.getType();
                    break;
                }
                case 2: {
                    type = new TypeToken<CompanyInfromationResult>() {
                    }.getType();
                    break;
                }
            }
            // For any userType other than 0, 1, 2 or 4, type stays null and response.result is
            // left unset, while the envelope fields remain filled.
            if (type != null) {
                response.result = g.fromJson(jObjIn.toString(), type);
            }
        } catch (JSONException e) {
            // A JSONException is only printed. The method still returns the response object, never
            // null, once readJSON is entered.
            e.printStackTrace();
        }
        return response;
    }

}
