/*
 * Supplies ServiceHelper with the request and service to run, brackets the call with progress
 * hooks, and receives a successful BaseResponse.
 */
package cn.solriren.lawyer.helper.server;

import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;

public interface ServiceCallBack {

    public ServiceRequest getServiceRequest();

    public cn.android_mobile.core.net.http.Service getService();

    public void startProgress();

    public void endProgress();

    public void translate2responseData(BaseResponse res);

}
