/*
 * Runs one asynchronous request described by a ServiceCallBack on an NActivity and routes the
 * outcome. startProgress is called before act.async and endProgress first in the callback. After
 * that, a null result, a failed response or a successful one decides between a toast and
 * translate2responseData. The request and service are read from the callback when async is called.
 */
package cn.solriren.lawyer.helper.server;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.utils.StringUtils;

public class ServiceHelper {

    private NActivity act;
    private ServiceCallBack mServiceCallBack;

    public ServiceHelper(NActivity act, ServiceCallBack mServiceCallBack) {
        this.act = act;
        this.mServiceCallBack = mServiceCallBack;
    }

    public void doReqService() {

        // With no callback nothing runs, not even a progress hook.
        if (mServiceCallBack != null) {

            mServiceCallBack.startProgress();

            act.async(new IBasicAsyncTask() {

                @Override
                public void callback(Object result) {
                    mServiceCallBack.endProgress();

                    if (result == null) {
                        act.toast("请检查您的网络");
                    } else {
                        BaseResponse res = (BaseResponse) result;

                        if (act.isHttpSuccess(res)) {

                            mServiceCallBack.translate2responseData(res);

                        } else {
                            // A non-empty server message is shown instead of the generic network
                            // hint, and return skips the second toast.
                            if (!StringUtils.isEmpty(res.message)) {
                                act.toast(res.message);
                                return;
                            }
                            act.toast("请检查您的网络");
                        }
                    }
                }
            }, mServiceCallBack.getServiceRequest(), mServiceCallBack.getService());

        }
    }
}
