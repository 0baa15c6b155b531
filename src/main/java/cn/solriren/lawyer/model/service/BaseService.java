/*
 * Deprecated generic service that stores a request method, an address, a flag and a response
 * class; execute sends the request with the stored method and address and always returns null.
 */
package cn.solriren.lawyer.model.service;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;

@Deprecated

public class BaseService<T extends ServiceResponse> extends Service {

    /**
     * GET unless a constructor taking a RequestType replaces it.
     */
    private RequestType mRequestType = RequestType.GET;
    private String mRequestUrl;
    private boolean isMultiFlag = true;
    private Class<T> clazz;

    public BaseService(String url) {
        this.mRequestUrl = url;
    }

    public BaseService(String url, Class<T> clz) {
        this.mRequestUrl = url;
        this.clazz = clz;
    }


    /**
     * Chains to the one-argument constructor, so clazz stays null on this path.
     */
    public BaseService(String url, RequestType requestType) {
        this(url);
        this.mRequestType = requestType;
    }

    public BaseService(boolean isMultiFlag, String url, RequestType requestType) {
        this(url, requestType);
        // The only place isMultiFlag is set to anything but its default of true.
        this.isMultiFlag = isMultiFlag;
    }

    @Override
    protected ServiceResponse execute(ServiceRequest req) {
        // The reply body is not kept.
        request(mRequestType, mRequestUrl, req);
        return null;
    }
}
