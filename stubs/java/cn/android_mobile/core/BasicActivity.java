// Stand-in for the missing framework class cn.android_mobile.core.BasicActivity (written from its callers).
package cn.android_mobile.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.android_mobile.core.base.BaseApplication;
import cn.android_mobile.core.enums.CacheType;
import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.BasicAsyncTask;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.NavigationBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity base. setContentView(int) puts the layout under a NavigationBar, adds the load-failed
 * overlay, the modal backdrop and the progress spinner, then runs initComp, initListener and
 * initData in that order.
 */
public abstract class BasicActivity extends FragmentActivity {

    private static final List<Activity> ACTIVITIES = new ArrayList<Activity>();
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    protected String TAG = getClass().getSimpleName();
    public LayoutInflater inflater;
    public Gson g = new Gson();
    protected BaseApplication application;
    protected NavigationBar navigationBar;
    /** Full-window dim backdrop behind modal views, a child of the RelativeLayout root. */
    protected View modalViewGroupBg;
    /** Overlay over the content; holds failedLayot with the retry button failedButton. */
    protected View loadLayout;
    protected View failedLayot;
    protected View failedButton;

    private RelativeLayout root;
    private View progressLayout;
    private View modalView;
    private ProgressDialog progressDialog;

    protected abstract void initComp();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        application = (BaseApplication) getApplication();
        ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        cancelProgress();
        super.onDestroy();
    }

    /** An activity's receivers get the activity itself as their context, as Android hands them (FinishReceiver casts it). */
    private final java.util.Map<BroadcastReceiver, BroadcastReceiver> receivers = new java.util.HashMap<>();

    @Override
    public Intent registerReceiver(final BroadcastReceiver receiver, IntentFilter filter) {
        BroadcastReceiver outer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receiver.onReceive(BasicActivity.this, intent);
            }
        };
        receivers.put(receiver, outer);
        return super.registerReceiver(outer, filter);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        BroadcastReceiver outer = receivers.remove(receiver);
        super.unregisterReceiver(outer != null ? outer : receiver);
    }

    @Override
    public void setContentView(int layoutResID) {
        root = new RelativeLayout(this);
        navigationBar = new NavigationBar(this);
        navigationBar.setId(View.generateViewId());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MATCH, navigationBarHeight());
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.addView(navigationBar, lp);

        FrameLayout content = new FrameLayout(this);
        root.addView(content, belowNavigationBar());
        inflater.inflate(layoutResID, content, true);

        FrameLayout load = new FrameLayout(this);
        load.setBackgroundColor(Color.WHITE);
        load.setClickable(true);
        load.setVisibility(View.GONE);
        LinearLayout failed = new LinearLayout(this);
        failed.setOrientation(LinearLayout.VERTICAL);
        failed.setGravity(Gravity.CENTER);
        failed.setVisibility(View.GONE);
        TextView failedText = new TextView(this);
        failedText.setText("网络连接失败，请检查您的网络");
        failed.addView(failedText);
        Button retry = new Button(this);
        retry.setText("重新加载");
        failed.addView(retry);
        load.addView(failed, new FrameLayout.LayoutParams(MATCH, MATCH));
        root.addView(load, belowNavigationBar());
        loadLayout = load;
        failedLayot = failed;
        failedButton = retry;

        modalViewGroupBg = new FrameLayout(this);
        modalViewGroupBg.setVisibility(View.GONE);
        modalViewGroupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popModalView();
            }
        });
        root.addView(modalViewGroupBg, new RelativeLayout.LayoutParams(MATCH, MATCH));

        FrameLayout progress = new FrameLayout(this);
        progress.setClickable(true);
        progress.setVisibility(View.GONE);
        progress.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(progress, new RelativeLayout.LayoutParams(MATCH, MATCH));
        progressLayout = progress;

        super.setContentView(root);
        initComp();
        initListener();
        initData();
    }

    private RelativeLayout.LayoutParams belowNavigationBar() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MATCH, MATCH);
        lp.addRule(RelativeLayout.BELOW, navigationBar.getId());
        return lp;
    }

    /** The app's dimen navigationbar_height, else 48dp. */
    private int navigationBarHeight() {
        int id = getResources().getIdentifier("navigationbar_height", "dimen", getPackageName());
        return id != 0 ? (int) getResources().getDimension(id) : dip2px(48);
    }

    public BasicActivity getActivity() {
        return this;
    }

    public void setTitle(String title) {
        navigationBar.titleText.setText(title);
    }

    public void setBackText(String text) {
        navigationBar.leftBtn.setText(text);
    }

    public void pushActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Starts cls; when finish is true this activity closes. */
    public void pushActivity(Class<?> cls, boolean finish) {
        pushActivity(cls);
        if (finish) {
            finish();
        }
    }

    public void pushActivity(Intent intent) {
        startActivity(intent);
    }

    public void pushActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void pushActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void popActivity() {
        finish();
    }

    /** Closes every open activity of the app. */
    public void exitAppWithToast() {
        for (Activity a : new ArrayList<Activity>(ACTIVITIES)) {
            a.finish();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void closeSoftInput() {
        View focus = getCurrentFocus();
        View v = focus != null ? focus : getWindow().getDecorView();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showSoftInput(View v) {
        v.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Shows the modal spinner over the window. */
    public void displayProgressBar() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hiddenProgressBar() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    public void showProgress(String msg) {
        cancelProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void cancelProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** Shows v, height pixels high, at the top or bottom edge over the dimmed backdrop. */
    public void pushModalView(View v, ModalDirection direction, int height) {
        popModalView();
        modalViewGroupBg.setLayoutParams(new RelativeLayout.LayoutParams(MATCH, MATCH));
        modalViewGroupBg.setBackgroundColor(0x65000000);
        modalViewGroupBg.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MATCH, height);
        lp.addRule(direction == ModalDirection.TOP ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(v, root.indexOfChild(modalViewGroupBg) + 1, lp);
        modalView = v;
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, direction == ModalDirection.TOP ? -1 : 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(250);
        v.startAnimation(in);
    }

    /** Removes the modal view, if any, and hides the backdrop. */
    public void popModalView() {
        if (modalView != null) {
            modalView.clearAnimation();
            root.removeView(modalView);
            modalView = null;
        }
        if (modalViewGroupBg != null) {
            modalViewGroupBg.setVisibility(View.GONE);
        }
    }

    /** Runs service.execute(request) off the UI thread; callback gets the result (null on failure) on the UI thread. */
    public void async(IBasicAsyncTask callback, ServiceRequest request, Service service) {
        BasicAsyncTask task = new BasicAsyncTask(request, service, CacheType.DEFAULT_NET, callback);
        task.addFinishListener(this);
        task.execute();
    }
}
