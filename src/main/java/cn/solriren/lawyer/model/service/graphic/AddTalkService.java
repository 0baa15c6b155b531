/*
 * Sends the request as a POST to UrlMgr.URL_Add_Talk and parses the JSON reply into AddTalkResp
 * with the inherited Gson instance g. A null reply or malformed JSON yields null, so callers must
 * treat null as failure.
 */
package cn.solriren.lawyer.model.service.graphic;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.UrlMgr;
import cn.solriren.lawyer.model.response.graphic.AddTalkResp;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 追问与回复（对话）
 */
public class AddTalkService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.POST, UrlMgr.URL_Add_Talk, req);
        AddTalkResp res = null;
        if (response != null) {
            try {
                Type type = new TypeToken<AddTalkResp>() {
                }.getType();
                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                // Only JsonSyntaxException is caught; its trace is printed and res stays null.
                e.printStackTrace();
            }
        }
        return res;
    }

}
