// Stand-in for the missing framework class cn.android_mobile.core.base.BaseFragment (written from its callers).
package cn.android_mobile.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;

/**
 * Fragment base: onCreateView inflates create() into v, then runs initComp, initListener and
 * initData in that order. The helpers go through the hosting BasicActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    protected BasicActivity activity;
    protected View v;

    /** The layout of this fragment. */
    protected abstract int create();

    protected abstract void initComp();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BasicActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(create(), container, false);
        initComp();
        initListener();
        initData();
        return v;
    }

    public View findViewById(int id) {
        return v.findViewById(id);
    }

    public void toast(String msg) {
        activity.toast(msg);
    }

    public void pushActivity(Class<?> cls) {
        activity.pushActivity(cls);
    }

    public void pushActivity(Intent intent) {
        activity.pushActivity(intent);
    }

    /** Started by the activity, so the result reaches the activity's onActivityResult. */
    public void pushActivityForResult(Class<?> cls, int requestCode) {
        activity.pushActivityForResult(cls, requestCode);
    }

    public void async(IBasicAsyncTask callback, ServiceRequest request, Service service) {
        activity.async(callback, request, service);
    }
}
