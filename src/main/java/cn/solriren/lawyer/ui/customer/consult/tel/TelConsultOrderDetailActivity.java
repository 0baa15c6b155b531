/*
 * Shows one telephone-consultation order and lets the user act on it. The order number read from
 * the launching intent drives every detail request. Each accepted response is stored in detailRes
 * and pushed to the header views, the progress strip, the detail component and the bottom button
 * component. Button callbacks read detailRes and the lawyer chosen in the detail component to
 * cancel, delete, pay, reward, evaluate, refund, bargain or confirm. A phone-state listener,
 * registered in initComp and removed in onDestroy, reloads the order whenever the call state
 * becomes idle.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.internal.OnConsultButtonClickListener;
import cn.solriren.lawyer.internal.OnOrderStatusChangeListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderDetailRequest;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.business.TelConsultDetailResponse;
import cn.solriren.lawyer.model.service.business.TelConsultDetailService;
import cn.solriren.lawyer.ui.customer.entrust.EvaluateOrderActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.order.OrderRewardActivity;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.utils.ArrayUtils;

/**
 * 类描述：电话咨询详情页
 *
 */

@SuppressWarnings("ConstantConditions")
public class TelConsultOrderDetailActivity extends NActivity implements TelConsultDetailComp.OnBargainLawyerClickListener, OnOrderStatusChangeListener {


    @Bind(R.id.entrust_order_detail_sv)
    ScrollView mDetailSv;
    @Bind(R.id.order_status_tv)
    TextView orderStatusTv;
    @Bind(R.id.order_detail_id_tv)
    TextView orderDetailIdTv;
    @Bind(R.id.order_detail_case_type_tv)
    CaseTypeTextView orderDetailCaseTypeTv;
    @Bind(R.id.order_issue_des_tv)
    TextView orderIssueDesTv;
    @Bind(R.id.order_year_time_tv)
    TextView orderYearTimeTv;
    @Bind(R.id.order_complete_remind_tv)
    TextView remindTv;
    @Bind(R.id.order_detail_receiver_fl)
    FrameLayout orderDetailReceiverFl;
    @Bind(R.id.bottom_button2_fl)
    FrameLayout bottomButtonFl;
    /**
     * Three-step progress strip built in initComp and moved by changeProgressComp on each detail
     * update.
     */
    private OrderProgressComp progressComp;
    private TelConsultDetailComp telConsultDetailComp;//详情组件
    private String orderNumber;//订单编号
    private TelConsultDetailButtonComp telConsultButtonComp;//底部按钮组件
    /**
     * Lawyer picked in the detail component; null until onBargainLawyer runs, and the bargain and
     * evaluate buttons only show a toast while it is null.
     */
    private OrderReceiverResponse bargainLawyer;//议价律师
    private TelephonyManager tm;
    private MyPhoneStateListener phoneStateListener;
    /**
     * Last response from requestOrderDetailById; it stays null until the first non-null callback
     * and is replaced even when isHttpSuccess rejects it.
     */
    private TelConsultDetailResponse detailRes;//数据结果集

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_consult_order_detail);
        setTitle(R.string.order_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //视图未绑定时重新绑定
        if (orderDetailIdTv == null) {
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void initComp() {
        // Views are bound first because every later step here reads a bound field such as
        // mDetailSv, orderDetailReceiverFl or remindTv.
        ButterKnife.bind(this);
        mDetailSv.smoothScrollTo(0, 0);
        progressComp = new OrderProgressComp(this, findViewById(R.id.act_entrust_detail_progress_layout_fl));
        progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        progressComp.setTVText("发布需求", "选择律师", "律师接洽");
        progressComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);
        progressComp.setSelectProgress(2);
        telConsultDetailComp = new TelConsultDetailComp(this, orderDetailReceiverFl);
        telConsultButtonComp = new TelConsultDetailButtonComp(this, bottomButtonFl);
        //初始化电话监听
        initPhoneListener();
        // The day count comes from locally stored consult price data, so this text is set once
        // here and later detail responses do not change it.
        remindTv.setText("律师确认完成服务后，订单会在" + new BaseDataDao(TelConsultOrderDetailActivity.this).getConsultPrice().autoOperationDay + "日内自动确认完成");
    }

    //初始化电话监听
    private void initPhoneListener() {
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new MyPhoneStateListener();
        // Registering with LISTEN_CALL_STATE makes Android report the current call state right
        // away, so an idle phone triggers a detail request through the listener as soon as this
        // runs.
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void initListener() {
        //detail completeListener
        telConsultDetailComp.setOnOrderStatusChangeListener(this);
        telConsultDetailComp.setOnBargainLawyerClickListener(this);
        // Retry on the failed layout repeats the detail request with the same order number.
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderDetailById(orderNumber);
            }
        });
        /*
            BottomPageButton Listener
         */
        telConsultButtonComp.setOnButtonClickListener(new OnConsultButtonClickListener() {


            @Override
            public void OnPlayTour() {
                //打赏
                Intent rewardIntent = new Intent(getActivity(), OrderRewardActivity.class);
                // The reward screen receives the response's order number, order type 3 and the
                // currently selected lawyer.
                rewardIntent.putExtra("order_info_number", detailRes.result.orderNumber);
                rewardIntent.putExtra("order_type", 3);
                rewardIntent.putExtra("bargain_lawyer", bargainLawyer);
                pushActivity(rewardIntent);
            }

            @Override
            public void OnCancelOrder() {
                //取消
                if (detailRes != null) {
                    // Cancel, delete and confirm pass the response's version together with the
                    // order number; refund passes null in its place.
                    cancelOrder(detailRes.result.orderNumber, detailRes.result.version);
                }
            }

            @Override
            public void OnBargainOrder() {
                //议价
                if (bargainLawyer != null) {
                    // bargain confirms the selected lawyer for this order.
                    bargain(bargainLawyer);
                } else {
                    toast("请选择一名接单律师");
                }
            }

            @Override
            public void OnDeleteOrder() {
                //删除
                if (detailRes != null) {
                    deleteOrder(detailRes.result.orderNumber, detailRes.result.version);
                }
            }

            @Override
            public void OnEvaluateOrder() {
                //评论
                if (detailRes != null && bargainLawyer != null) {
                    evaluate(bargainLawyer, detailRes.result.orderNumber);
                } else {
                    toast("请选择一名接单律师");
                }
            }

            @Override
            public void OnApplyRefund() {
                //申请退款
                if (detailRes != null) {
                    refundOrder(detailRes.result.orderNumber, null);
                }
            }

            @Override
            public void OnGoPay() {
                //去付款
                if (detailRes != null) {
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    intent.putExtra("order_type", 3);
                    // Payment uses the order number from the intent, not from the response, paired
                    // with the order's creation time.
                    intent.putExtra("order_info", new OrderResponse(orderNumber, detailRes.result.creDttm));
                    pushActivity(intent);
                }
            }

            @Override
            public void confirmComplete() {
                //确认完成订单
                if (detailRes != null) {
                    finishOrder(detailRes.result.orderNumber, detailRes.result.version);
                }
            }
        });
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderDetailById(orderNumber);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent or extra, orderNumber stays null and later requests carry a null
            // number.
            orderNumber = intent.getStringExtra("order_info_number");
        }
    }


    //获取订单详情
    private void requestOrderDetailById(@NonNull String orderNumber) {
        OrderDetailRequest request = new OrderDetailRequest();
        request.orderNumber = (orderNumber);
        // The session ID and the stored user type go with each request; a missing user type is
        // sent as the string "-1".
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.userType = String.valueOf(SharedPrefManager.getInt(getPackageName() + ".userType", -1));
        displayProgressBar();
        async(new IBasicAsyncTask() {

            @Override
            public void callback(Object obj) {
                hiddenProgressBar();
                // A null result is treated as a network failure, and the failed layout stays
                // visible so its retry button can reload.
                if (obj == null) {
                    toast("请检查您的网络");
                    loadLayout.setVisibility(View.VISIBLE);
                    failedLayot.setVisibility(View.VISIBLE);
                    return;
                }
                loadLayout.setVisibility(View.GONE);
                failedLayot.setVisibility(View.GONE);
                // Stored before the success check, so button handlers can also see a response
                // whose content was rejected.
                detailRes = (TelConsultDetailResponse) obj;
                if (isHttpSuccess(detailRes)) {
                    updateUI(detailRes.result);
                }
            }
        }, request, new TelConsultDetailService());
    }

    private void updateUI(TelConsultDetailResponse.TelConsultDetailResult result) {
        //更新订单基础数据
        updateDetailInfo(result);
        //更新详情
        telConsultDetailComp.setCompStatus(result);
        //更新底部按钮，标记是否打过电话
        telConsultButtonComp.setTalked(!ArrayUtils.isEmpty(result.consultingPhoneHisList));
        telConsultButtonComp.setCompStatus(result.orderStatus, false);

    }

    //更新订单基础数据
    @SuppressWarnings("ConstantConditions")
    private void updateDetailInfo(TelConsultDetailResponse.TelConsultDetailResult result) {
        // Skipped once unbind has cleared the views, for example when a response arrives after
        // onDestroy.
        if (orderDetailIdTv != null) {
            orderDetailIdTv.setText(result.orderNumber);
            orderDetailCaseTypeTv.setItem(result.caseTypeDesc, result.parentTypeId);
            orderStatusTv.setText(switchOrderStatus(result.orderStatus));
            orderIssueDesTv.setText(result.contentDesc);
            orderYearTimeTv.setText(result.creDttm);
            // The automatic-completion reminder shows only for status 17 with at least one
            // recorded call; every other case hides it.
            if (result.orderStatus == 17 && !ArrayUtils.isEmpty(result.consultingPhoneHisList)) {
                remindTv.setVisibility(View.VISIBLE);
            } else {
                remindTv.setVisibility(View.GONE);
            }
            changeProgressComp(result.orderStatus, progressComp);
        }
    }

    //议价
    private void bargain(OrderReceiverResponse orderReceiver) {
        Lg.print(TAG, "select_lawyer_id:" + orderReceiver.lawyerId);
        // The argument is only logged; confirmation uses the bargainLawyer field, which is what
        // OnBargainOrder passes in anyway.
        confirmLawyer(bargainLawyer.lawyerId, orderNumber, Long.parseLong("20"));
    }


    @Override
    public void onBargainLawyer(OrderReceiverResponse lawyer) {
        bargainLawyer = lawyer;
        // Rebuilds the bottom buttons for the current status now that a lawyer is chosen;
        // detailRes must already hold a response because it is dereferenced here.
        telConsultButtonComp.setCompStatus(detailRes.result.orderStatus, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping call-state callbacks keeps the listener from requesting details for a destroyed
        // activity.
        if (tm != null && phoneStateListener != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        ButterKnife.unbind(this);
        // The detail component is unregistered from the event bus so it gets no further events
        // after the screen closes.
        EventBus.getDefault().unregister(telConsultDetailComp);
    }

    @Override
    public void OnOrderStatusChange(int orderStatus) {
        // Any status change reported by the detail component triggers a full reload rather than a
        // local update.
        requestOrderDetailById(orderNumber);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful evaluation hides the right-hand bottom button without reloading the order.
        if (requestCode == REQUEST_EVALUATE && resultCode == EvaluateOrderActivity.RESULT_EVALUATE_OK) {
            telConsultButtonComp.hideRightButton();
        }
    }


    /**
     * 类描述：电话状态的监听类
     */

    public class MyPhoneStateListener extends PhoneStateListener {
        /**
         * Receives call-state changes from the registration made in initPhoneListener.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // 电话挂断
                case TelephonyManager.CALL_STATE_IDLE:
                    Lg.print(TAG, "----空闲状态----" + incomingNumber);
                    // Returning to idle, such as when a consultation call ends, reloads the order
                    // so new call history reaches the button component and the reminder.
                    requestOrderDetailById(orderNumber);
                    break;
                // 电话接通
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Lg.print(TAG, "----接通状态----" + incomingNumber);
                    break;
                // 电话响铃
                case TelephonyManager.CALL_STATE_RINGING:
                    Lg.print(TAG, "----响铃状态----" + incomingNumber);
                    break;
            }
        }

    }
}
