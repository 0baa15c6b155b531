/*
 * A reusable service bound to one address given at construction. It sends the request with the
 * chosen method, POST by default, and parses any reply as a NullResult. Each instance keeps its
 * address and method for every execute call, and a null reply or a parse failure gives null.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.model.result.NullResult;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 通用服务：请求指定地址，结果按空结果解析
 */
public class NullResultService extends Service {

    /**
     * Starts as POST, and both constructors assign it again, so the method an instance uses is
     * fixed once it is constructed.
     */
    private RequestType mRequestType = RequestType.POST;
    private String url;

    /**
     * Uses POST; for example, new NullResultService(u) behaves like new NullResultService(u,
     * RequestType.POST).
     */
    public NullResultService(String url) {
        this.url = url;
        mRequestType = RequestType.POST;
    }

    /**
     * Lets the caller choose the method, such as GET, for an address that needs it.
     */
    public NullResultService(String url, RequestType requestType) {
        this.url = url;
        mRequestType = requestType;
    }

    @Override
    protected ServiceResponse execute(ServiceRequest request) {
        String result = this.request(mRequestType, url, request);
        // The empty-string concatenation turns a null reply into the text "null", so this call
        // runs even when no reply came back.
        Lg.print("dev", "" + result);

        ServiceResponse res = null;
        if (result != null) {
            Type type = new TypeToken<NullResult>() {
            }.getType();
            try {
                res = g.fromJson(result, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

}
