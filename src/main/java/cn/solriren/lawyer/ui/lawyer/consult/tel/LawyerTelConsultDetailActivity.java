/*
 * Shows one telephone consultation order, lets the lawyer ask the server to place the call, and
 * reloads the order whenever the phone goes idle. The order number comes from the launching intent
 * or the saved state. obtainDetail fetches the order, and updateUI fills the bound views and uses
 * the order status to decide which parts show. onClick sends the call request while a blocking
 * dialog is up and the button is disabled. The call-state listener registered in initComp
 * dismisses that dialog, aborts the pending request and fetches the detail again. detailRes is
 * written by the fetch callback and read by onClick, so a detail must have loaded before the
 * button can be used.
 */
package cn.solriren.lawyer.ui.lawyer.consult.tel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.CacheType;
import cn.android_mobile.core.net.BasicAsyncTask;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.IpPhoneRequest;
import cn.solriren.lawyer.model.request.OrderDetailRequest;
import cn.solriren.lawyer.model.response.business.TelConsultDetailResponse;
import cn.solriren.lawyer.model.service.IpPhoneService;
import cn.solriren.lawyer.model.service.business.TelConsultDetailService;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.dialog.TelBlockDialog;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class LawyerTelConsultDetailActivity extends NActivity implements View.OnClickListener {

    @Bind(R.id.act_fast_lawyer_order_status)
    TextView mTelConsultOrderStatus;

    @Bind(R.id.act_fast_lawyer_order_id)
    TextView mTelConsultOrderId;

    @Bind(R.id.act_fast_lawyer_order_type)
    CaseTypeTextView mCaseTypeCtv;

    @Bind(R.id.act_fast_lawyer_order_belong_head)
    RoundedImageView mTelConsultOrderBelongHead;

    @Bind(R.id.act_fast_lawyer_order_belong_name)
    TextView mTelConsultOrderBelongName;

    @Bind(R.id.act_fast_lawyer_order_content)
    TextView mTelConsultOrderContent;

    @Bind(R.id.act_fast_lawyer_order_create_time)
    TextView mTelConsultOrderCreateTime;

    @Bind(R.id.tel_consult_call_duration_tv)
    TextView mTelConsultCallDurationTv;

    @Bind(R.id.tel_consult_call_duration_ll)
    LinearLayout mTelConsultCallDurationLl;

    @Bind(R.id.tel_consult_hint_info_tv)
    TextView mTelConsultHintInfoTv;

    @Bind(R.id.release_order_bt)
    Button bottomBt;

    /**
     * Kept across recreation through onSaveInstanceState, and reused by the phone listener when it
     * reloads the order.
     */
    private String orderNumber;
    private TelConsultDetailResponse detailRes;
    private TelBlockDialog telBlockDialog;
    private TelephonyManager tm;
    /**
     * Set on each click and cleared only by the idle branch of the phone listener, which aborts
     * it.
     */
    private BasicAsyncTask callTask;
    private MyPhoneStateListener phoneListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_tel_detail);
        setTitle(R.string.order_detail);
        // The hint is HTML so that Html.fromHtml can render the twenty-minute part in its own
        // color and in bold.
        String hint = "客户等待中，请尽快解答，您将有<font color=\"#E69475\"><strong>20分钟</strong></font>的通话时间";

        // These views are used right after setContentView, so they must already be bound at this
        // point.
        mTelConsultHintInfoTv.setText(Html.fromHtml(hint));
        bottomBt.setText(R.string.button_call);
        // On recreation the number is restored from the saved bundle. initData still overwrites it
        // from the intent when an intent is present.
        if (savedInstanceState != null) {
            orderNumber = savedInstanceState.getString("order_info_number");
        }
    }

    public void hideHintText(){
        mTelConsultHintInfoTv.setVisibility(View.GONE);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // From here on, every call-state change of the device reaches MyPhoneStateListener.
        initPhoneListener();
    }

    private void initPhoneListener(){
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneListener = new MyPhoneStateListener();
        tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters with LISTEN_NONE so call-state callbacks stop reaching a destroyed activity.
        // The null checks cover a destroy that happens before initComp ran.
        if (tm != null && phoneListener != null) {
            tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        bottomBt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing or empty order number closes the screen at once, because no request can be
        // built without it. A null intent leaves the screen without loading anything.
        if (intent != null) {
            orderNumber = intent.getStringExtra("order_info_number");
            if (!TextUtils.isEmpty(orderNumber)) {
                requestOrderDetail(orderNumber);
            } else {
                toast("网络总有延迟，大侠请重进页面！");
                finish();
                Lg.print(TAG, "orderNumber is null!");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds if the views are found unbound, so later callbacks that touch them do not hit
        // null fields.
        if (mTelConsultOrderStatus == null) {
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("order_info_number", orderNumber);
        Lg.print(TAG, "保存订单号");
        super.onSaveInstanceState(outState);
    }

    /**
     * Thin wrapper. The phone listener calls obtainDetail directly with the stored order number.
     */
    private void requestOrderDetail(String orderNumber) {
        obtainDetail(orderNumber);
    }

    private void obtainDetail(String orderNumber) {
        OrderDetailRequest request = new OrderDetailRequest();
        request.orderNumber = orderNumber;
        // userType is read as an int, with -1 when unset, and sent as its decimal string; for
        // example, 2 becomes "2". isHistory is fixed at 0.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.userType = String.valueOf(SharedPrefManager.getInt(getPackageName() + ".userType", -1));

        request.isHistory = 0;
        displayProgressBar();

        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result means the request got no response. The full-screen load and
                // failure layouts are shown instead of the order.
                if (result == null) {
                    toast("请检查您的网络");
                    loadLayout.setVisibility(View.VISIBLE);
                    failedLayot.setVisibility(View.VISIBLE);
                } else {
                    // 加载成功
                    loadLayout.setVisibility(View.GONE);
                    failedLayot.setVisibility(View.GONE);
                    detailRes = (TelConsultDetailResponse) result;
                    // The response is stored even when the server reports failure. The UI is
                    // filled only on success, and only while the order-id view is still bound.
                    if (isHttpSuccess(detailRes) && mTelConsultOrderId != null) {
                        updateUI(detailRes.result);
                    }
                }
            }
        }, request, new TelConsultDetailService());
    }

    /**
     * The text fields are always set, and the status then decides visibility. Only status 17 shows
     * the call button. Statuses 18, 19 and 24 hide the hint. Status 21 hides the hint and shows
     * the call duration.
     */
    private void updateUI(TelConsultDetailResponse.TelConsultDetailResult result) {
        final String recordingFileUrl = result.recordingFileUrl;

        mTelConsultOrderId.setText(result.orderNumber);
        mCaseTypeCtv.setItem(result.caseTypeDesc, result.parentTypeId);
        mTelConsultOrderStatus.setText(switchOrderStatus(result.orderStatus));
        UniversalImageLoad.getInstance().displayImage(
                result.userPhoto,
                mTelConsultOrderBelongHead,
                UniversalDisplayOptions.createUserOption()
        );

        mTelConsultOrderBelongName.setText(result.userName);
        mTelConsultOrderContent.setText(result.contentDesc);
        mTelConsultOrderCreateTime.setText(result.creDttm);

        int orderStatus = result.orderStatus;
        // Example: status 21 hides the button and, if a recording URL exists, makes the duration
        // row open it. Status 17 shows the button and leaves the hint visible.
        if (orderStatus != 17) {
            bottomBt.setVisibility(View.GONE);
        } else {
            bottomBt.setVisibility(View.VISIBLE);
        }

        if (orderStatus == 19
                || orderStatus == 18
                || orderStatus == 24) {
            hideProcessView();
        }

        if (orderStatus == 21) {
            hideHintText();
            mTelConsultCallDurationLl.setVisibility(View.VISIBLE);
            mTelConsultCallDurationTv.setText(result.getOnLineMinute());

            // With no recording URL, the duration row is shown but gets no click handler here.
            if (!TextUtils.isEmpty(recordingFileUrl)) {

                mTelConsultCallDurationLl.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(recordingFileUrl);
                        // ACTION_VIEW hands the recording URL to whichever installed app handles
                        // that kind of URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void hideProcessView() {
        mTelConsultHintInfoTv.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The request is built from detailRes, so this handler needs a loaded detail. The button
        // is only made visible by updateUI when it sees status 17.
        IpPhoneRequest request = new IpPhoneRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.orderNumber = detailRes.result.orderNumber;

        // The button stays disabled and the blocking dialog stays up until the request's callback
        // runs or the phone listener sees the line idle. This stops repeated taps from sending
        // several call requests.
        bottomBt.setEnabled(false);
        showBlockDialog();

        callTask = new BasicAsyncTask(
                request,
                new IpPhoneService(),
                CacheType.DEFAULT_NET,
                new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hideBlockDialog();
                        bottomBt.setEnabled(true);
                    }
                }
        );
        callTask.addFinishListener(this);
        callTask.execute();
    }

    private void hideBlockDialog() {
        // The null check covers a call made before any dialog was shown.
        if (telBlockDialog != null) {
            telBlockDialog.dismiss();
        }
    }

    private void showBlockDialog() {
        // A new dialog is created on each call and replaces the reference, so hideBlockDialog and
        // the listener only dismiss the latest one.
        telBlockDialog = new TelBlockDialog(getActivity());
        telBlockDialog.show();
        telBlockDialog.setForceDialog();
        telBlockDialog.setDialogTitle("提示");
        telBlockDialog.setDialogDescri("电话即将到来，请注意接听");
    }

    /**
     * 电话状态监听
     */
    public class MyPhoneStateListener extends PhoneStateListener{
        /**
         * Runs on every call-state change of the device, not only for calls this screen started.
         * Idle closes the dialog, stops a pending call request, re-enables the button and
         * refetches the order so its new status and duration show. Ringing and off-hook are only
         * logged.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch(state){
                case TelephonyManager.CALL_STATE_IDLE:
                    Lg.print(TAG, "----空闲状态----"+incomingNumber);
                    if (telBlockDialog != null) {
                        telBlockDialog.dismiss();
                    }

                    if (callTask != null) {
                        Lg.print(TAG, "終止任務");
                        // Both abort and cancel(true) are applied to the task. The reference is
                        // then dropped, so a later idle event skips this block.
                        callTask.abort();
                        callTask.cancel(true);
                        callTask = null;
                        bottomBt.setEnabled(true);
                    }

                    // Runs on every idle event, even when no call was requested, using the last
                    // known order number. Android also reports the current state right after
                    // listen is registered, so this can run once as soon as the listener is set
                    // up.
                    obtainDetail(orderNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Lg.print(TAG,"----接通状态----"+incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Lg.print(TAG,"----响铃状态----"+incomingNumber);
                    break;
            }
        }
    }

}
