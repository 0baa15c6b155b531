/*
 * Shows one entrust order to the lawyer and lets them advance its case progress. initData reads
 * the order number from the intent, and requestOrderDetail then sends two async requests: one for
 * the order detail and one for the receiving lawyer. The detail callback stores detailRes and
 * calls updateUI, which picks the visible sections from orderStatus and passes the shared
 * caseStatus list to mCpv and buttonComp. Button clicks come back through the listener set in
 * initListener, and updateCaseStatus appends to that same caseStatus list before redrawing. The
 * button actions therefore depend on a detail response having arrived first.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnLawyerButtonClickListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.EndServiceRequest;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.OrderDetailRequest;
import cn.solriren.lawyer.model.request.UpdateCaseStatusRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;
import cn.solriren.lawyer.model.response.business.CaseStatusResponse;
import cn.solriren.lawyer.model.response.business.EntrustDetailResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.service.EndService;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.UpdateCaseStatusService;
import cn.solriren.lawyer.model.service.business.EntrustDetailService;
import cn.solriren.lawyer.ui.customer.entrust.EntrustDetailButtonComp;
import cn.solriren.lawyer.ui.view.CaseProgressLayout;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

public class LawyerEntrustDetailActivity extends NActivity {

    @Bind(R.id.order_status_tv)
    TextView orderStatusTv;
    @Bind(R.id.order_detail_id_tv)
    TextView orderDetailIdTv;
    @Bind(R.id.order_detail_case_type_tv)
    CaseTypeTextView orderDetailCaseTypeTv;
    @Bind(R.id.order_quote_price_low_tv)
    TextView orderQuotePriceLowTv;
    @Bind(R.id.order_quote_price_height_tv)
    TextView orderQuotePriceHeightTv;
    @Bind(R.id.employer_img_iv)
    RoundedImageView employerImgIv;
    @Bind(R.id.entrust_bid_employer_id_tv)
    TextView entrustBidEmployerIdTv;
    @Bind(R.id.order_detail_title_tv)
    TextView orderDetailTitleTv;
    @Bind(R.id.order_issue_des_tv)
    TextView orderIssueDesTv;
    @Bind(R.id.order_year_time_tv)
    TextView orderYearTimeTv;
    @Bind(R.id.order_detail_bargain_receiver_img_iv)
    RoundedImageView orderDetailBargainReceiverImgIv;
    @Bind(R.id.order_detail_bargain_receiver_name_tv)
    TextView orderDetailBargainReceiverNameTv;
    @Bind(R.id.order_detail_bargain_price_tv)
    TextView orderDetailBargainPriceTv;
    @Bind(R.id.order_detail_bargain_receiver_time_tv)
    TextView orderDetailBargainReceiverTimeTv;
    @Bind(R.id.sign_contract_time_rl)
    RelativeLayout signContractTimeRl;
    @Bind(R.id.sign_contract_time_rl_tv)
    TextView signContrctTimeTv;
    @Bind(R.id.case_progress_module_ll)
    LinearLayout caseProgressModulLl;
    @Bind(R.id.entrust_business_detail_cpv)
    CaseProgressLayout mCpv;
    @Bind(R.id.business_detail_hint_tv)
    TextView businessDetailHintTv;
    @Bind(R.id.entrust_order_detail_sv)
    ScrollView mDetailSv;
    @Bind(R.id.order_detail_wait_receiver_update_status_ll)
    LinearLayout lawyerInfoLl;
    @Bind(R.id.bottom_button2_fl)
    FrameLayout bottomButtonFl;

    /**
     * Created in initComp over bottomButtonFl; updateUI and updateCaseStatus push the order status
     * and case list into it.
     */
    private EntrustDetailButtonComp buttonComp;

    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * 委托详情信息
     */
    private EntrustDetailResponse detailRes;

    /**
     * 委托案件进度
     */
    private List<CaseStatusResponse> caseStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set here so that ButterKnife.bind in initComp can find every required id
        // in activity_business_detail.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_business_detail);
        setTitle(R.string.order_detail);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // Keeps the detail scroll view at its top when the components are set up.
        mDetailSv.smoothScrollTo(0, 0);

        // Three icons and three string resources, both listed in start, open, finish order.
        mCpv.setImageResource(new int[]{R.mipmap.icon_progress_start, R.mipmap.icon_progress_open, R.mipmap.icon_progress_finish});
        mCpv.setTextResource(new int[]{R.string.case_progress_start, R.string.case_progress_open, R.string.case_progress_finish});
        // Needs the bind above for bottomButtonFl; initListener then registers its listener on
        // this instance.
        buttonComp = new EntrustDetailButtonComp(this, bottomButtonFl);
    }

    @Override
    protected void initListener() {
        // The two non-empty callbacks check detailRes first, so a click before any detail response
        // arrives does nothing.
        buttonComp.setOnLawyerButtonClickListener(new OnLawyerButtonClickListener() {

            @Override
            public void OnConfirmRefund(Boolean isConfirm) {
                if (detailRes != null) confirmRefund(detailRes.result.orderNumber, isConfirm);
            }

            @Override
            public void OnChangeOrderStatus(int statusCode) {

            }

            @Override
            public void OnUpdateProcess(int processCode, Boolean isSkip) {
                if (detailRes != null) {
                    // Process code 2 also ends the service; for example processCode 2 with isSkip
                    // true sends an EndServiceRequest and then calls updateCaseStatus(2, 1).
                    if (processCode == 2) {
                        overService(detailRes.result.orderNumber);
                    }
                    // The Boolean is unboxed into 1 for skip and 0 otherwise; a null isSkip would
                    // throw during unboxing.
                    updateCaseStatus(processCode, isSkip ? 1 : 0);
                }
            }
        });

        // 点击加载失败
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the order number saved by initData and fetches both detail and
                // receiver again; with no number there is nothing to load, so the page closes.
                if (!TextUtils.isEmpty(orderNumber)) {
                    requestOrderDetail(orderNumber);
                } else {
                    toast("网络总有延迟，大侠请重进页面！");
                    finish();
                }
            }
        });
    }

    /**
     * 结束服务
     *
     * @param orderNumber
     */
    private void overService(@NonNull String orderNumber) {

        EndServiceRequest request = new EndServiceRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

        // The progress bar shown here is hidden in the callback whatever the result.
        displayProgressBar();
        async(new IBasicAsyncTask() {

            @Override
            public void callback(Object result) {

                hiddenProgressBar();

                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    OrderOperateResponse res = (OrderOperateResponse) result;

                    // Success only shows the finish hint; status and buttons are refreshed by the
                    // updateCaseStatus request sent right after this one.
                    if (isHttpSuccess(res)) {
                        showHintText(R.string.entrust_detail_lawyer_finish_hint);
                    }
                }

            }
        }, request, new EndService());

    }

    /**
     * 更新案件状态 {@code processCode}
     *
     * @param processCode 案件状态 {@code processCode}
     * @param isSkip      案件是否可跳
     */
    private void updateCaseStatus(final int processCode, final int isSkip) {
        // Reads detailRes without a check, so callers must ensure it is set, as the listener does.
        UpdateCaseStatusRequest request = new UpdateCaseStatusRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.orderNumber = detailRes.result.orderNumber;
        // The code travels as text, so processCode 2 becomes "2"; caseStatus carries the 1 or 0
        // skip flag.
        request.caseCode = String.valueOf(processCode);
        request.caseStatus = isSkip;

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {

                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    OrderOperateResponse res = (OrderOperateResponse) result;
                    if (LawyerEntrustDetailActivity.this.isHttpSuccess(res)) {
                        // Appends a local record built from the response's operateTime instead of
                        // refetching, then redraws both views from the same list; caseStatus must
                        // already hold the list that updateUI took from the detail response.
                        caseStatus.add(new CaseStatusResponse(isSkip, res.result.operateTime, String.valueOf(processCode)));
                        mCpv.setItems(caseStatus);
                        buttonComp.setLawyerCompStatus(res.result.orderStatus, caseStatus);
                    }
                }
            }
        }, request, new UpdateCaseStatusService());
    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        if (data != null) {
            // The number is kept in a field so that failedButton can retry with it later.
            orderNumber = data.getStringExtra("order_info_number");
            if (!TextUtils.isEmpty(orderNumber)) {
                requestOrderDetail(orderNumber);
            } else {
                toast("网络总有延迟，大侠请重进页面！");
                finish();
                // finish() does not return from this method, so the log line still runs.
                Lg.print(TAG, "orderNumber is null!");
            }
        }
    }

    /**
     * 获取订单详情
     *
     * @param orderNumber 用户订单编号
     */
    private void requestOrderDetail(String orderNumber) {
        // The two requests are independent; each callback updates only its own views, so either
        // one can succeed without the other.
        obtainDetail(orderNumber);
        obtainReceiver(orderNumber);
    }

    /**
     * 获取律师接单人
     *
     * @param orderNumber
     */
    private void obtainReceiver(@NonNull String orderNumber) {

        LawyerReceiverRequest request = new LawyerReceiverRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {

                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) result;
                    // Both the response's status flag and isHttpSuccess must pass before the
                    // receiver views change.
                    if (res.status && isHttpSuccess(res))
                        updateReceiver(res.result.data);
                }
            }
        }, request, new LawyerReceiverService());
    }

    /**
     * 更新律师接单人信息
     *
     * @param lawyers
     */
    private void updateReceiver(List<OrderReceiverResponse> lawyers) {
        // Only the first receiver is shown; an empty list leaves those views as laid out. The
        // price is the RMB symbol followed by lawyerAmt formatted by formatDoubleStr2IntStr.
        if (lawyers.size() > 0) {
            OrderReceiverResponse lawyer = lawyers.get(0);
            UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, orderDetailBargainReceiverImgIv);
            orderDetailBargainReceiverNameTv.setText(lawyer.realName + "律师");
            orderDetailBargainReceiverTimeTv.setText(lawyer.barginDttm);
            orderDetailBargainPriceTv.setText(getResources().getString(R.string.symbol_RMB) + StringUtils.formatDoubleStr2IntStr(lawyer.lawyerAmt));
        }
    }

    /**
     * 获取订单详情
     *
     * @param orderNumber
     */
    private void obtainDetail(String orderNumber) {

        OrderDetailRequest request = new OrderDetailRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        // The user type is read from the int stored under "<package>.userType"; if it is missing,
        // the default -1 is sent as "-1".
        request.userType = String.valueOf(SharedPrefManager.getInt(getPackageName() + ".userType", -1));
        request.isHistory = 0;

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {

                hiddenProgressBar();

                if (result == null) {
                    toast("请检查您的网络");
                    // A null result shows the load and failed layouts, which exposes failedButton
                    // for a retry.
                    loadLayout.setVisibility(View.VISIBLE);
                    failedLayot.setVisibility(View.VISIBLE);
                } else {
                    loadLayout.setVisibility(View.GONE);
                    failedLayot.setVisibility(View.GONE);
                    // detailRes is stored before the success check, so it is set for the button
                    // callbacks even when the response is not a success.
                    detailRes = (EntrustDetailResponse) result;
                    if (isHttpSuccess(detailRes)) {
                        updateUI(detailRes.result);
                    } else {
                        loadLayout.setVisibility(View.VISIBLE);
                        failedLayot.setVisibility(View.VISIBLE);
                    }
                }

            }
        }, request, new EntrustDetailService());
    }

    /**
     * 更新订单详情UI
     */
    private void updateUI(EntrustDetailResponse.EntrustDetailResult result) {
        int orderStatus = result.orderStatus;
        // This list becomes the shared state that updateCaseStatus later appends to.
        caseStatus = result.caseStatus;

        orderDetailIdTv.setText(result.orderNumber);
        orderDetailCaseTypeTv.setItem(result.caseTypeDesc, result.parentTypeId);
        orderStatusTv.setText(switchOrderStatus(result.orderStatus));
        UniversalImageLoad.getInstance().displayImage(result.userPhoto, employerImgIv, UniversalDisplayOptions.createUserOption());

        entrustBidEmployerIdTv.setText(result.userName);
        orderQuotePriceLowTv.setText(StringUtils.formatDoubleStr2IntStr(result.quotationMin));
        orderQuotePriceHeightTv.setText(StringUtils.formatDoubleStr2IntStr(result.quotationMax));

        orderDetailTitleTv.setText(result.title);
        orderIssueDesTv.setText(result.contentDesc);
        orderYearTimeTv.setText(result.creDttm);

        // Statuses 18, 24 and 19 hide all progress parts, and mCpv and buttonComp get no data.
        // Status 16 shows the waiting-for-sign hint. Any other status shows the sign time; for
        // example 17 adds the sign hint and 22 hides the hint.
        if (orderStatus == 18 ||
                orderStatus == 24 ||
                orderStatus == 19)
            hideProcessView();
        else {
            if (orderStatus == 16) {
                waitForSign();
            } else {
                alreadySign(result.sginDttm);
                if (orderStatus == 17)
                    showHintText(R.string.entrust_detail_lawyer_sign_hint);
                else if (orderStatus == 23)
                    showHintText(R.string.entrust_detail_lawyer_finish_hint);
                else if (orderStatus == 21)
                    showHintText(R.string.hint_order_finish);
                else hideHintText();
            }
            // Both views get the same list here that updateCaseStatus later extends.
            mCpv.setItems(caseStatus);
            buttonComp.setLawyerCompStatus(result.orderStatus, result.caseStatus);
        }
    }

    /**
     * 隐藏过程视图
     */
    private void hideProcessView() {
        // Hides the hint, lawyer info, sign time, progress and bottom buttons together.
        hideHintText();
        lawyerInfoLl.setVisibility(View.GONE);
        signContractTimeRl.setVisibility(View.GONE);
        caseProgressModulLl.setVisibility(View.GONE);
        bottomButtonFl.setVisibility(View.GONE);
    }

    public void waitForSign() {
        // Only the sign time and progress sections are hidden; the lawyer info and bottom buttons
        // stay as they were.
        showHintText(R.string.hint_entrust_wait_sign);
        signContractTimeRl.setVisibility(View.GONE);
        caseProgressModulLl.setVisibility(View.GONE);
    }

    public void alreadySign(String signTime) {
        // Shows both sections and fills in the sign time as text.
        caseProgressModulLl.setVisibility(View.VISIBLE);
        signContractTimeRl.setVisibility(View.VISIBLE);
        signContrctTimeTv.setText(signTime);
    }

    public void showHintText(int intStr) {
        // intStr is a string resource id, resolved to text here before it is shown.
        businessDetailHintTv.setText(getResources().getString(intStr));
        businessDetailHintTv.setVisibility(View.VISIBLE);
    }

    public void hideHintText() {
        businessDetailHintTv.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after super.onDestroy, which clears every bound view field through the
        // ViewBinder's unbind.
        ButterKnife.unbind(this);
    }
}
