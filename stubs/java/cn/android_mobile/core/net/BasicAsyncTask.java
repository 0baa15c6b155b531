// Stand-in for the missing framework class cn.android_mobile.core.net.BasicAsyncTask (written from its callers).
package cn.android_mobile.core.net;

import android.os.AsyncTask;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.enums.CacheType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * Runs a Service off the UI thread and hands its result (null on failure) to the callback on the
 * UI thread. Only CacheType.DEFAULT_NET exists: every task goes to the network.
 */
public class BasicAsyncTask extends AsyncTask<Void, Void, ServiceResponse> {

    private final ServiceRequest request;
    private final Service service;
    private final IBasicAsyncTask callback;
    private BasicActivity activity;

    public BasicAsyncTask(ServiceRequest request, Service service, CacheType cacheType, IBasicAsyncTask callback) {
        this.request = request;
        this.service = service;
        this.callback = callback;
    }

    /** Ties the task to an activity: once that activity is destroyed, the result is dropped. */
    public void addFinishListener(BasicActivity activity) {
        this.activity = activity;
    }

    /** Breaks off the HTTP request in flight. */
    public void abort() {
        service.abort();
    }

    @Override
    protected ServiceResponse doInBackground(Void... params) {
        return service.doExecute(request);
    }

    @Override
    protected void onPostExecute(ServiceResponse result) {
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        callback.callback(result);
    }
}
