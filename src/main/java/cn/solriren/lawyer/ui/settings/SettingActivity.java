/*
 * Settings screen that opens sub-screens, clears the app cache and logs the user out. A
 * single-thread executor created in initComp runs the cache-size lookup from initData and any
 * later cache clear off the UI thread, one after another, and each posts its text result back with
 * runOnUiThread. Row clicks go through one onClick switch on the view id. Cache clearing and
 * logout both use a LawyerAppDialog whose second button confirms. Logout then sends a request and,
 * on a true status, clears the stored user information on a separate thread and finishes the
 * activity.
 */
package cn.solriren.lawyer.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.AppDataClearManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LogoutRequest;
import cn.solriren.lawyer.model.response.LogoutResponse;
import cn.solriren.lawyer.model.service.LogoutService;
import cn.solriren.lawyer.ui.customer.mine.AboutUsActivity;
import cn.solriren.lawyer.ui.customer.mine.CommonQuestionActivity;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingActivity extends NActivity implements View.OnClickListener {

    @Bind(R.id.act_setting_update_pwd)
    TextView updatePwd;

    @Bind(R.id.act_setting_feedback)
    TextView feedback;

    @Bind(R.id.act_setting_questions)
    TextView questions;

    @Bind(R.id.act_setting_clear_file)
    FrameLayout clearFile;

    @Bind(R.id.act_setting_file_size)
    TextView fileSize;

    @Bind(R.id.act_setting_share)
    TextView share;

    @Bind(R.id.act_setting_about_us)
    TextView aboutUs;

    @Bind(R.id.act_setting_logout)
    TextView logout;
    
    @Bind(R.id.act_setting_customer)
    TextView customerSetting;

    /* 文件管理的线程池 */
    private ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        // When the login check fails, the logout and change-password rows are hidden; both fields
        // must already be bound here, or setVisibility is called on null.
        boolean verifyLogin = isVerdifyLogin();
        if (!verifyLogin) {
            logout.setVisibility(View.GONE);
            updatePwd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // One worker thread means queued tasks run in submission order, so a cache clear never
        // overlaps the size lookup.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets queued work finish but refuses new tasks, so any execute call after this
        // throws RejectedExecutionException.
        executor.shutdown();
    }

    @Override
    protected void initListener() {
        updatePwd.setOnClickListener(this);
        feedback.setOnClickListener(this);
        questions.setOnClickListener(this);
        clearFile.setOnClickListener(this);
        share.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        logout.setOnClickListener(this);
        customerSetting.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // Computed on the executor thread; only the resulting string crosses back to the
                // UI thread, since fileSize may be touched only there.
                final String cacheSize = AppDataClearManager.getInstance()
                        .getAppCacheSize(getActivity());
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        fileSize.setText(cacheSize);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.act_setting_update_pwd: // 修改密码
                pushActivity(UpdatePasswordActivity.class);
                break;

            case R.id.act_setting_feedback: // 意见反馈
                pushActivity(FeedBackActivity.class);
                break;

            case R.id.act_setting_questions: // 常见问题
                pushActivity(CommonQuestionActivity.class);
                break;

            case R.id.act_setting_clear_file: // 清除缓存
                clearCache();
                break;

            case R.id.act_setting_share: // 将应用分享给好友
                displayShareView();// 分享
                break;

            case R.id.act_setting_about_us: // 关于我们
                pushActivity(AboutUsActivity.class);
                break;
            case R.id.act_setting_customer://推送设置
            	pushActivity(JpushSettingActivity.class);
            	break;
            case R.id.act_setting_logout:// 退出登录
                showLogoutDialog();
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        final LawyerAppDialog dialog = new LawyerAppDialog(this);
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                // The progress bar is shown before the clear is queued and hidden only in the
                // UI-thread callback after clearAppCache returns.
                displayProgressBar();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        AppDataClearManager.getInstance().clearAppCache(
                                getActivity());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hiddenProgressBar();
                                // The label is set to a fixed zero value instead of measuring the
                                // cache again.
                                fileSize.setText("0.0B");
                            }
                        });
                    }
                });
                // Dismissing right away does not cancel the queued clear; it still runs on the
                // executor.
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("您是否确认清除缓存？");
        dialog.setButtonText("取消", "确认");
    }

    private void showLogoutDialog() {
        final LawyerAppDialog logoutDialog = new LawyerAppDialog(this);
        logoutDialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                logoutDialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                // The dialog closes before the request starts, leaving the progress bar as the
                // only feedback.
                logoutDialog.dismiss();
                logout();
            }
        });
        logoutDialog.show();
        logoutDialog.setDialogTitle("提示");
        logoutDialog.setDialogDescri("确定退出登录?");
        logoutDialog.setButtonText("取消", "确定");
    }

    private void logout() {
        // 发送退出登录请求，并展示进度条
        LogoutRequest req = new LogoutRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(
                getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure; the progress bar is hidden first
                // in every outcome.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    LogoutResponse res = (LogoutResponse) result;
                    // Only a true status clears data and closes the screen; a false status leaves
                    // the user on this screen with no message.
                    if (res.status) {  //退出成功
                        ExecutorService clearExecutor = Executors.newSingleThreadExecutor();
                        clearExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                InformationModel.getInstance().clearInformation(getPackageName());
                            }
                        });
                        // Calling shutdown right after execute still lets the submitted clear run
                        // and then lets the thread end; finish does not wait for it.
                        clearExecutor.shutdown();
                        finish();
                    }
                }
            }
        }, req, new LogoutService());
    }
}
