/*
 * Loads the free-consult order list by GET from UrlMgr.URL_Free_Consult_List and parses it into
 * FreeOrderResp using the inherited Gson g. A null reply or malformed JSON returns null rather
 * than an empty response.
 */
package cn.solriren.lawyer.model.service.graphic;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.UrlMgr;
import cn.solriren.lawyer.model.response.graphic.FreeOrderResp;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 免费咨询订单列表
 */
public class FreeOrderService extends Service {

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        String response = request(RequestType.GET, UrlMgr.URL_Free_Consult_List, req);
        FreeOrderResp res = null;
        if (response != null) {
            try {
                Type type = new TypeToken<FreeOrderResp>() {
                }.getType();
                res = g.fromJson(response, type);
            } catch (JsonSyntaxException e) {
                // Only JsonSyntaxException is caught and printed; res stays null.
                e.printStackTrace();
            }
        }
        return res;
    }

}
