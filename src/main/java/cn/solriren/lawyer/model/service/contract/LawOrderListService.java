/*
 * Loads a contract order history list by GET and parses the reply into LawOrderDetailListWrapper.
 * A type of 5 selects the review history and any other value selects the writing history. These
 * are the same paths that CusOrderListService calls, but here the requests go over HTTPS and the
 * reply is read as a different wrapper. Null comes back for a missing reply or bad JSON.
 */
package cn.solriren.lawyer.model.service.contract;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.result.contract.LawOrderDetailListWrapper;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LawOrderListService extends Service {
    /**
     * Endpoint selector fixed at construction; only 5 takes the review branch.
     */
    private int type;

    public LawOrderListService(int type) {
        this.type = type;
    }

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String json;
        ServiceResponse serviceResponse = null;

        // Example: new LawOrderListService(5) fetches the review history, while 1 or -1 fetch the
        // writing history.
        if (this.type == 5) {
            //审核
            json = request(RequestType.GET, "https://api.counsel.example/app/api/order/orderHisAudit", request);
        } else {
            //撰写
            json = request(RequestType.GET, "https://api.counsel.example/app/api/order/orderHisWrite", request);
        }
        // A null reply is returned as a null response without parsing.
        if (null == json) {
            return serviceResponse;
        }

        // This local reuses the name type, so the field is reachable only as this.type after this
        // line.
        Type type = new TypeToken<LawOrderDetailListWrapper>() {
        }.getType();
        try {
            // Parse errors are printed and swallowed, so the returned value stays null.
            serviceResponse = g.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return serviceResponse;
    }

}
