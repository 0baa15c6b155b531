/*
 * Shows one advisor order to the lawyer who received it, and lets that lawyer sign a service
 * period or end the service. initData reads the order number from the intent. requestOrderDetail
 * then starts two separate async requests: one fills the order and employer section through
 * updateUI, the other fills the lawyer section through updateReceiver. updateUI uses the numeric
 * order status to choose which time rows, hint text and buttons are visible. It also passes the
 * status to AdvisorDetailButtonComp, whose callbacks lead back into the date picker or the
 * end-service dialog. The cached detailRes, the two picked dates and an EventBus event link these
 * paths.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnLawyerAdvisorButtonListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.EndServiceRequest;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.OrderDetailRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;
import cn.solriren.lawyer.model.response.business.AdvisorDetailResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.service.EndService;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.business.AdvisorDetailService;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorDetailButtonComp;
import cn.solriren.lawyer.ui.view.datepicker.DatePicker;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class LawyerAdvisorDetailActivity extends NActivity {


    @Bind(R.id.order_status_tv)
    TextView orderStatusTv;
    @Bind(R.id.advisor_bid_order_id_tv)
    TextView advisorBidOrderIdTv;
    @Bind(R.id.advisor_employer_img_iv)
    RoundedImageView advisorEmployerImgIv;
    @Bind(R.id.advisor_employer_name_tv)
    TextView advisorEmployerNameTv;
    @Bind(R.id.advisor_employer_type_tv)
    TextView advisorEmployerTypeTv;
    @Bind(R.id.advisor_employer_size_tv)
    TextView advisorEmployerSizeTv;
    @Bind(R.id.advisor_bargain_price_tv)
    TextView advisorBargainPriceTv;
    @Bind(R.id.advisor_service_time_tv)
    TextView advisorServiceTimeTv;
    @Bind(R.id.order_issue_des_tv)
    TextView orderIssueDesTv;
    @Bind(R.id.order_create_time_tv)
    TextView orderCreateTimeTv;
    @Bind(R.id.advisor_lawyer_img_iv)
    RoundedImageView advisorLawyerImgIv;
    @Bind(R.id.advisor_lawyer_name_tv)
    TextView lawyerNameTv;
    @Bind(R.id.advisor_bargain_time_tv)
    TextView advisorBargainTimeTv;
    @Bind(R.id.service_start_time_tv)
    TextView serviceStartTimeTv;
    @Bind(R.id.service_end_time_tv)
    TextView serviceEndTimeTv;
    @Bind(R.id.service_time_rl)
    RelativeLayout serviceTimeRl;
    @Bind(R.id.service_end_tv)
    TextView serviceEndTv;
    @Bind(R.id.service_end_rl)
    LinearLayout serviceEndRl;
    @Bind(R.id.advisor_hint_info_tv)
    TextView advisorHintInfoTv;
    @Bind(R.id.sign_tv)
    TextView signTv;
    @Bind(R.id.bottom_button2_fl)
    FrameLayout bottomButton2Ll;
    @Bind(R.id.bid_quote_ll)
    LinearLayout lawyerInfoLl;


    /**
     * Created in initComp over bottomButton2Ll. initListener uses it right away, so initComp must
     * run before initListener.
     */
    private AdvisorDetailButtonComp buttonComp;
    /**
     * Holds the last detail response received, stored even when isHttpSuccess rejects it. The sign
     * and end-service paths read its result.orderNumber and result.version.
     */
    private AdvisorDetailResponse detailRes;
    /**
     * Holds the chosen end date as a yyyy/MM/dd string. initData sets it to today, and the second
     * date listener in choseServiceTime overwrites it.
     */
    private String mEndTime;
    /**
     * The order number from the intent, kept so the retry button can send both requests again.
     */
    private String orderNumber;
    /**
     * Holds the chosen start date in the same slash format. It also seeds both selections when the
     * date picker opens.
     */
    private String mStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_detail);
        // Binding right after setContentView makes the view fields usable before the rest of setup
        // reads them.
        ButterKnife.bind(this);
        setTitle(R.string.order_detail);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. onEventMainThread gets events only between these
        // two calls.
        EventBus.getDefault().register(this);
        buttonComp = new AdvisorDetailButtonComp(this,bottomButton2Ll);
    }


    @Override
    protected void initListener() {
        // Confirm-sign opens the date picker. End-service only checks that detailRes is non-null,
        // so it does nothing until the first detail response has come back.
        buttonComp.setOnLawyerAdvisorButtonListener(new OnLawyerAdvisorButtonListener() {
            @Override
            public void OnConfirmSign() {
                choseServiceTime();
            }

            @Override
            public void OnConfirmRefund(boolean b) {
                toast("确认退款");
            }

            @Override
            public void OnOverService() {
                if (detailRes!=null){
                    overService(detailRes.result.orderNumber);
                }
            }
        });

        // Starts as a no-op. updateUI replaces it with a date-picker listener, but only for status
        // 16 with a service date and isReject equal to 0.
        serviceTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //点击重试
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats both requests with the stored orderNumber, not just the detail call
                // whose failure showed this button.
                requestOrderDetail(orderNumber);
            }
        });

    }

    /**
     * 律师结束服务
     */
    private void overService(@NonNull final String orderNumber) {
        // Asks for confirmation first, and only the second button sends EndServiceRequest. On
        // success, the response's operateTime is shown as the end time, and the bottom buttons are
        // hidden so the action cannot be started again from this screen. A null result means no
        // response arrived; it only shows a toast and leaves the screen unchanged.
        final LawyerAppDialog dialog = new LawyerAppDialog(getActivity());
        dialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                dialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                dialog.dismiss();
                EndServiceRequest request = new EndServiceRequest();
                request.orderNumber = orderNumber;
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                displayProgressBar();
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object obj) {
                        hiddenProgressBar();
                        if (obj == null) {
                            toast("请检查您的网络");
                        } else {
                            OrderOperateResponse res = (OrderOperateResponse) obj;
                            if (isHttpSuccess(res)) {
                                showEndServiceTime(res.result.operateTime);
                                bottomButton2Ll.setVisibility(View.GONE);
                            }
                        }
                    }
                }, request, new EndService());
            }
        });
        dialog.show();
        dialog.setDialogTitle("提示");
        dialog.setDialogDescri("您是否确认结束服务？");
        dialog.setButtonText("取消", "确认");

    }

    @Override
    protected void initData() {
        // Both dates start as today in the slash format. choseServiceTime later joins them with a
        // hyphen and showServiceTime splits on that hyphen, so slashes keep the two parts apart.
        mStartTime = TimerUtils.timestampFormat(System.currentTimeMillis(), "yyyy/MM/dd");
        mEndTime = TimerUtils.timestampFormat(System.currentTimeMillis(), "yyyy/MM/dd");
        Intent intent = getIntent();
        if (intent != null) {
            orderNumber = intent.getStringExtra("order_info_number");
            // If the extra is missing or empty, the screen closes without sending a request. If
            // getIntent returns null, nothing is requested and the screen stays open.
            if (!TextUtils.isEmpty(orderNumber)) {
                requestOrderDetail(orderNumber);
            } else {
                toast("网络总有延迟，大侠请重进页面！");
                this.finish();
                Lg.print(TAG, "orderNumber is null!");
            }
        }
    }


    /**
     * 请求指派订单详情
     */
    private void requestOrderDetail(String orderNumber) {
        // The two requests run independently and neither waits for the other. Each callback hides
        // the shared progress bar when it returns, whichever finishes first.
        obtainDetail(orderNumber);
        obtainReceiver(orderNumber);
    }

    /**
     * 获取接单律师信息
     */
    private void obtainReceiver(String orderNumber) {
        LawyerReceiverRequest request = new LawyerReceiverRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object obj) {
                hiddenProgressBar();
                if (obj == null) {
                    toast("请检查您的网络");
                } else {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) obj;
                    // The lawyer views change only if both the status flag and isHttpSuccess
                    // accept the response. Otherwise they keep their layout defaults.
                    if (res.status && isHttpSuccess(res)) {
                        updateReceiver(res.result.data);
                    }

                }
            }
        }, request, new LawyerReceiverService());
    }

    /**
     * 刷新接单律师信息
     */
    private void updateReceiver(ArrayList<OrderReceiverResponse> data) {
        // Only the first receiver in the list is shown. An empty list leaves the lawyer views
        // unchanged, and data itself must not be null.
        if (data.size() > 0) {
            OrderReceiverResponse lawyer = data.get(0);
            UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, advisorLawyerImgIv);
            lawyerNameTv.setText(lawyer.realName + "律师");
            advisorBargainTimeTv.setText(lawyer.barginDttm);
            // The lawyer amount goes through formatDoubleStr2IntStr before display, and the price
            // view shows that result.
            advisorBargainPriceTv.setText(StringUtils.formatDoubleStr2IntStr(lawyer.lawyerAmt));
        }
    }

    private void obtainDetail(String orderNumber) {
        OrderDetailRequest request = new OrderDetailRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        // If the user type preference was never saved, it falls back to -1, so the request then
        // carries the string "-1".
        request.userType = String.valueOf(SharedPrefManager.getInt(getPackageName()+".userType", -1));
        request.isHistory = 0;
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object obj) {
                hiddenProgressBar();
                // With no response, both the load and failure layouts become visible. The failure
                // layout's retry button calls requestOrderDetail again.
                if (obj == null) {
                    toast("请检查您的网络");
                    loadLayout.setVisibility(View.VISIBLE);
                    failedLayot.setVisibility(View.VISIBLE);
                } else {
                    loadLayout.setVisibility(View.GONE);
                    failedLayot.setVisibility(View.GONE);
                    // Stored before the success check, so even a rejected response makes detailRes
                    // non-null for the button callbacks. updateUI runs only when isHttpSuccess
                    // passes.
                    detailRes = (AdvisorDetailResponse) obj;
                    if (isHttpSuccess(detailRes)) {
                        updateUI(detailRes.result);
                    }
                }
            }
        }, request, new AdvisorDetailService());
    }


    /**
     * 刷新页面信息
     */
    private void updateUI(AdvisorDetailResponse.AdvisorDetailResult result) {
        int orderStatus = result.orderStatus;
        advisorBidOrderIdTv.setText(result.orderNumber);
        orderStatusTv.setText(switchOrderType(orderStatus));
        UniversalImageLoad.getInstance().displayImage(result.userPhoto,
                advisorEmployerImgIv, UniversalDisplayOptions.createUserOption());
        advisorEmployerNameTv.setText(result.companyName);
        advisorEmployerTypeTv.setText(result.companyType);
        advisorEmployerSizeTv.setText(result.companyScale);
        advisorServiceTimeTv.setText(transMonthToYear(result.serviceMonth));
        orderCreateTimeTv.setText(result.creDttm);
        orderIssueDesTv.setText(result.contentDesc);

        //订单状态处理
        buttonComp.setLawyerCompStatus(orderStatus);
        // Any status not listed here falls to default and keeps whatever visibility the layout
        // had.
        switch (orderStatus) {
            case 16://待签单
                // With no service date, the time row is hidden and the sign hint is shown. With a
                // date, the row is shown, and isReject chooses between a tappable row that reopens
                // the date picker and a waiting hint.
                if (TextUtils.isEmpty(result.serviceDate)) {
                    hideServiceTime();
                    showHintText(R.string.hint_advisor_sign);
                } else {
                    showServiceTime(result.serviceDate);
                    if (result.isReject == 0) {//顾问没被拒绝处理
                        showHintText(R.string.hint_advisor_service_error);
                        serviceTimeRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choseServiceTime();
                            }
                        });
                    } else {
                        showHintText(R.string.info_wait_customer_confirm);
                    }
                    // Both branches that have a date disable the left button and change its label
                    // to the finish-service string.
                    buttonComp.setLeftButtonDisable(R.string.button_finish_service);
                }
                break;
            // Cases 21 and 23 have no break. They show the end time, then run on into case 17,
            // which shows the service time, changes the sign label and hides the hint. So the
            // finish hint set by showEndServiceTime is hidden again before the method returns.
            case 21:
            case 23:
                showEndServiceTime(result.serviceEndDttm);
            case 17:
                showServiceTime(result.serviceDate);
                signTv.setText(R.string.order_status_sing);
                // Passing four nulls removes every compound drawable, leaving only the sign text.
                signTv.setCompoundDrawables(null, null, null, null);
                hideHintText();
                break;
            case 18:
            case 19:
            case 24:
                // For these statuses the time row, hint, lawyer section and bottom buttons are all
                // hidden.
                hideProgressView();
                break;
            default:

                break;
        }
    }

    /**
     * 隐藏服务时间、提示信息、律师信息及底部按钮
     */
    private void hideProgressView() {
        hideServiceTime();
        hideHintText();
        lawyerInfoLl.setVisibility(View.GONE);
        bottomButton2Ll.setVisibility(View.GONE);
    }

    /**
     * 显示服务结束时间
     *
     * @param endTime 服务结束时间
     */
    public void showEndServiceTime(String endTime) {
        // Also called from overService with the server's operateTime, so the end row appears
        // without reloading the order.
        showHintText(R.string.entrust_detail_lawyer_finish_hint);
        serviceEndRl.setVisibility(View.VISIBLE);
        serviceEndTv.setText(endTime);
    }

    /**
     * 显示服务时间
     *
     * @param serviceTime 服务时间段
     */
    public void showServiceTime(String serviceTime) {
        serviceTimeRl.setVisibility(View.VISIBLE);
        // Expects one hyphen between start and end: "A-B" gives a start of "A" and an end of "B".
        // A string without a hyphen makes strTime[1] throw, and a null string throws at split.
        // Ranges built in choseServiceTime use slashes inside each date, so they add no extra
        // hyphen.
        String[] strTime = serviceTime.split("-");
        serviceStartTimeTv.setText(strTime[0]);
        serviceEndTimeTv.setText(strTime[1]);
    }

    /**
     * 隐藏服务时间显示
     */
    public void hideServiceTime() {
        serviceTimeRl.setVisibility(View.GONE);
    }

    /**
     * 显示提示信息
     *
     * @param intStr 根据类型显示不同提示信息
     */
    public void showHintText(int intStr) {
        advisorHintInfoTv.setVisibility(View.VISIBLE);
        // intStr is a string resource id, and it is turned into text here on each call.
        advisorHintInfoTv.setText(getResources().getString(intStr));
    }

    /**
     * 隐藏提示信息
     */
    public void hideHintText() {
        advisorHintInfoTv.setVisibility(View.GONE);
    }

    private void refund(boolean isConfirm) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, and unregister matches the register in initComp.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);//解除EventBus监听事件
    }


    /**
     * 选择服务时间
     */
    private void choseServiceTime() {
        // Assumes detailRes and its result are already loaded, because onSubmit reads them without
        // a null check. On submit, it calls signOrder with 3, the order number, the version and
        // the joined date range.
        DatePicker mDatePicker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY, 1) {
            @Override
            protected void onSubmit() {
                super.onSubmit();
                //签单
                String serviceTimeRange = mStartTime + "-" + mEndTime;
                signOrder(3, detailRes.result.orderNumber,
                        detailRes.result.version, serviceTimeRange);
            }
        };
        mDatePicker.setTitleText(R.string.please_select_date);
        // The picker takes hyphen-separated dates, and String.replace swaps every slash. Both
        // selections start from mStartTime, not mEndTime.
        mDatePicker.setSelectedTime(mStartTime.replace("/", "-"));
        mDatePicker.setSelectedSecondTime(mStartTime.replace("/", "-"));
        // This second setTitleText replaces the please_select_date title set a few lines above, so
        // this title is the one shown.
        mDatePicker.setTitleText(R.string.title_pop_chose_service_time);
        mDatePicker.setOnFirstDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Each pick updates the stored date and its visible label straight away, before
                // submit. Dismissing the picker keeps what was already picked.
                mStartTime = TimerUtils.formatTime("/", year, month, day);
                serviceStartTimeTv.setText(mStartTime);
            }
        });
        mDatePicker.setOnSecondDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mEndTime = TimerUtils.formatTime("/", year, month, day);
                serviceEndTimeTv.setText(mEndTime);
            }
        });
        mDatePicker.show();
    }

    /**
     * 订单操作事件
     */
    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        Lg.print(TAG, "接收到订单操作事件");
        // Only event id 6 changes the screen. It shows the time row, the wait-for-customer hint
        // and the disabled finish button, which matches what updateUI sets for status 16 with a
        // date and a nonzero isReject.
        switch (event.getEventId()) {
            case 6:
                serviceTimeRl.setVisibility(View.VISIBLE);
                showHintText(R.string.info_wait_customer_confirm);
                buttonComp.setLeftButtonDisable(R.string.button_finish_service);
                break;
            default:
                break;
        }
    }

}
