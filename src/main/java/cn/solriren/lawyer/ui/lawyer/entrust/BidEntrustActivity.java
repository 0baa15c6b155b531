/*
 * Shows the details of one entrusted order and lets the current lawyer bid on it. initData takes
 * the order, or just its number, from the launching Intent. It uses the order's bid count,
 * platform flag and status to decide whether the bid button is enabled and whether the bid inputs
 * are hidden. It then fetches the full detail from the server to fill the employer and case views.
 * When the Intent carries an earlier bid, the inputs are hidden and that price and solution are
 * shown instead. A click checks the quote and real-name status, submits the bid and returns
 * ENTRUST_BID_RESULT to the caller. orderNumber is the key sent with every request.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BiddingRequest;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.business.LawyerOrderDetailRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.business.EntrustDemandList;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.lawyer.EntrustBidDetailResponse;
import cn.solriren.lawyer.model.result.NullResult;
import cn.solriren.lawyer.model.service.BiddingService;
import cn.solriren.lawyer.model.service.EntrustBidDetailService;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.WordNumIndicator;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * <p>
 * 描述:委托代理展示详情页面<br>
 * </p>
 */
public class BidEntrustActivity extends NActivity implements View.OnClickListener {

    /**
     * Result code given to setResult after a successful bid, together with the boolean extra
     * "request_bid" set to true.
     */
    public static final int ENTRUST_BID_RESULT = 1;

    @Bind(R.id.employer_img_iv)
    RoundedImageView employerImgIv;
    @Bind(R.id.entrust_bid_employer_id_tv)
    TextView entrustBidEmployerIdTv;
    @Bind(R.id.employer_quote_low_tv)
    TextView employerQuoteLowTv;
    @Bind(R.id.employer_quote_height_tv)
    TextView employerQuoteHeightTv;
    @Bind(R.id.entrust_bid_order_id_tv)
    TextView entrustBidOrderIdTv;
    @Bind(R.id.entrust_bid_case_type_tv)
    CaseTypeTextView entrustBidCaseTypeTv;
    @Bind(R.id.entrust_demand_location_province_tv)
    TextView entrustDemandLocationProvinceTv;
    @Bind(R.id.entrust_demand_location_city_tv)
    TextView entrustDemandLocationCityTv;
    @Bind(R.id.order_detail_title_tv)
    TextView orderDetailTitleTv;
    @Bind(R.id.order_issue_des_tv)
    TextView orderIssueDesTv;
    @Bind(R.id.order_year_time_tv)
    TextView orderYearTimeTv;
    @Bind(R.id.entrust_bid_scheme_et)
    EditText entrustBidSchemeEt;
    @Bind(R.id.entrust_bid_quote_et)
    EditText entrustBidQuoteEt;
    @Bind(R.id.release_order_bt)
    Button releaseOrderBt;
    @Bind(R.id.bottom_button)
    LinearLayout bottomButtonLl;
    @Bind(R.id.lawyer_operation_ll)
    LinearLayout lawyerOperationLl;
    @Bind(R.id.act_consult_bidding_price)
    TextView actConsultBiddingPrice;
    @Bind(R.id.lawyer_bid_price_fl)
    FrameLayout lawyerBidPriceFl;
    @Bind(R.id.order_detail_bargain_receiver_img_iv)
    RoundedImageView lawyerImgIv;
    @Bind(R.id.order_detail_bargain_receiver_tv)
    TextView lawyerNameTv;
    @Bind(R.id.lawyer_solution_tv)
    TextView lawyerSolutionTv;
    @Bind(R.id.lawyer_solution_ll)
    LinearLayout lawyerSolutionLl;
    @Bind(R.id.order_content_wni)
    WordNumIndicator mContentWni;

    /**
     * Set once in initData, from the order object or from the "order_info_number" extra. It is
     * then sent by the detail, solution and bid requests.
     */
    private String orderNumber;
    /**
     * Both bid strings are captured trimmed in onClick and read by confirmBid. They are stored as
     * fields because confirmBid takes no arguments.
     */
    private String bidSchemeStr;
    private String bidQuoteStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_bid_detail);
        // The stored user type defaults to 1 when it was never saved. Type 1 labels the button as
        // a bid confirmation; any other value labels it as receiving the order.
        setTitle(R.string.title_bid_detail);
        // user type 1 bids, other user types receive
        int userType = SharedPrefManager.getInt(getPackageName() + ".userType", 1);
        // releaseOrderBt must already be bound at this point, so ButterKnife.bind in initComp has
        // to have run before this line.
        releaseOrderBt.setText(userType == 1 ? R.string.button_lawyer_bid_confirm : R.string.button_receive);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);

        // The indicator is tied to the scheme field, not the quote field, so its count follows
        // what the lawyer types as the proposed solution.
        mContentWni.setEditText(entrustBidSchemeEt);
        mContentWni.setMaxLength(R.integer.entrust_bid_scheme_maxLength);
    }

    @Override
    protected void initListener() {
        // The retry button on the failure layout simply repeats the detail request, which uses the
        // orderNumber already stored.
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderDetail();
            }
        });
        releaseOrderBt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the extra was stored as an EntrustDemandList. A missing extra gives
            // null and falls through to the number-only path.
            EntrustDemandList orderInfo = (EntrustDemandList) intent.getSerializableExtra("order_info");
            if (orderInfo != null) {
                // Lawyer type 4 may act only on an order that isAllowReceive accepts by its
                // creation time, that is not a platform order and that has no bids yet. Every
                // other type may act on any non-platform order with fewer than five bids. For
                // example, an order with isPlatform 0 and biddingNum 3 enables the button for type
                // 2 but disables it for type 4.
                if (getLawyerType() == 4) {
                    if (isAllowReceive(orderInfo.creDttm) && orderInfo.isPlatform == 0 && orderInfo.biddingNum == 0) {
                        releaseOrderBt.setEnabled(true);
                    } else {
                        releaseOrderBt.setEnabled(false);
                    }
                } else {
                    if (orderInfo.isPlatform == 0 && orderInfo.biddingNum < 5) {
                        releaseOrderBt.setEnabled(true);
                    } else {
                        releaseOrderBt.setEnabled(false);
                    }
                }

                orderNumber = orderInfo.orderNumber;

                //当有五个人竞标之后,就不能再出价了
                if (orderInfo.biddingNum == 5 || orderInfo.isBided == 1 || orderInfo.orderStatus == 17 || orderInfo.orderStatus == 21) {
                    hideQuoteModul();
                }
            } else {
                // Without the order object, the button state and the hiding rule above are both
                // skipped, and only the server detail fills the screen.
                orderNumber = intent.getStringExtra("order_info_number");
            }

            String lawyerBid = intent.getStringExtra("lawyer_bid_quote");
            // A non-null quote means a bid already exists, so the inputs are hidden and the stored
            // price and solution are shown in their place.
            if (lawyerBid != null) {
                hideQuoteModul();
                showBidPrice(lawyerBid);
                showBidSolution();
            }

            // The detail is requested only when an Intent is present, so with no Intent the screen
            // stays unfilled.
            requestOrderDetail();
        }
    }


    private void showBidSolution() {
        LawyerReceiverRequest request = new LawyerReceiverRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure. A response that isHttpSuccess
                // rejects, or an empty list, leaves the solution section as the layout set it.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) result;
                    if (isHttpSuccess(res)) {

                        // Only the first receiver entry is shown; any further entries in the list
                        // are ignored.
                        if (CollectionUtils.isNotEmpty(res.result.data) && res.result.data.get(0) != null) {
                            uploadUI(res.result.data.get(0));
                        }
                    }
                }
            }
        }, request, new LawyerReceiverService());
    }


    private void uploadUI(OrderReceiverResponse res) {
        lawyerSolutionLl.setVisibility(View.VISIBLE);
        // The name gets the suffix "律师" appended. The photo is loaded without the user display
        // options that the employer photo uses.
        lawyerNameTv.setText(res.realName + "律师");
        UniversalImageLoad.getInstance().displayImage(res.lawyerPhoto, lawyerImgIv);
        lawyerSolutionTv.setText(res.lawyerSolutionDesc);
    }

    private void showBidPrice(String lawyerBid) {
        lawyerBidPriceFl.setVisibility(View.VISIBLE);
        // Prefixes the full-width yuan sign, so a quote of "500" displays as "￥500".
        actConsultBiddingPrice.setText("￥" + lawyerBid);
    }

    public void hideQuoteModul() {
        lawyerOperationLl.setVisibility(View.GONE);
        bottomButtonLl.setVisibility(View.GONE);
    }

    /**
     * loadLayout, failedLayot and failedButton come from NActivity. A null result shows the
     * failure layout with its retry button, and any non-null result hides it, even one that
     * isHttpSuccess then rejects.
     */
    private void requestOrderDetail() {

        LawyerOrderDetailRequest request = new LawyerOrderDetailRequest();

        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.orderNumber = orderNumber;

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {

                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                    loadLayout.setVisibility(View.VISIBLE);
                    failedLayot.setVisibility(View.VISIBLE);
                } else {
                    loadLayout.setVisibility(View.GONE);
                    failedLayot.setVisibility(View.GONE);
                    EntrustBidDetailResponse res = (EntrustBidDetailResponse) result;
                    if (isHttpSuccess(res)) {
                        updateUI(res.result);
                    }
                }
            }
        }, request, new EntrustBidDetailService());
    }


    /**
     * The user name is passed through encryptPhoneNumber before display. Both quotation bounds are
     * turned from decimal strings into integer strings, for example "3000.0" to "3000".
     */
    private void updateUI(EntrustBidDetailResponse.EntrustBidDetailResult result) {
        UniversalImageLoad.getInstance().displayImage(result.userPhoto, employerImgIv, UniversalDisplayOptions.createUserOption());
        entrustBidEmployerIdTv.setText(StringUtils.encryptPhoneNumber(result.userName));
        // onClick later reads this text back as the employer's price for checkBidPrices. A click
        // before the detail arrives compares against the layout's initial text.
        employerQuoteHeightTv.setText(StringUtils.formatDoubleStr2IntStr(result.quotationMax));
        employerQuoteLowTv.setText(StringUtils.formatDoubleStr2IntStr(result.quotationMin));
        entrustBidOrderIdTv.setText(result.orderNumber);
        entrustBidCaseTypeTv.setItem(result.caseTypeDesc, result.parentTypeId);
        entrustDemandLocationProvinceTv.setText(result.provinceName);
        entrustDemandLocationCityTv.setText(result.cityName);
        orderDetailTitleTv.setText(result.title);
        orderIssueDesTv.setText(result.contentDesc);
        orderYearTimeTv.setText(result.creDttm);
    }

    @Override
    public void onClick(View v) {
        //1.获取我的出价和方案
        bidSchemeStr = entrustBidSchemeEt.getText().toString().trim();
        bidQuoteStr = entrustBidQuoteEt.getText().toString().trim();
        String cusPrice = employerQuoteHeightTv.getText().toString().trim();


        //2.校验出价
        if (!TextUtils.isEmpty(bidQuoteStr)) {
            // checkBidPrices comes from NActivity; the bid goes ahead only if it returns true.
            // Real-name status is checked only after the price passes.
            if (checkBidPrices(bidQuoteStr, cusPrice)) {
                if (InformationModel.getInstance().isValidateSuccess(getPackageName())) {
                    confirmBid();
                } else {
                    toast("您还没有通过实名认证,暂不能接受业务");
                }
            }
        } else {
            toast("请输入您的报价");
        }
    }

    private void confirmBid() {
        BiddingRequest request = new BiddingRequest();
        // Long.parseLong throws NumberFormatException on text such as "12.5" or "1,000", so the
        // quote must arrive here as a plain whole number.
        request.lawyerAmt = Long.parseLong(bidQuoteStr);
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.orderNumber = orderNumber;
        // The order type is fixed at 6 for every bid sent from this screen.
        request.orderType = 6;
        request.biddingScheme = bidSchemeStr;


        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {

                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    Lg.print("bidding", "竞标成功");
                    NullResult res = (NullResult) result;
                    // Only a response accepted by isHttpSuccess sets the result and closes the
                    // screen. A rejected response leaves the user on the page with the inputs
                    // intact.
                    if (isHttpSuccess(res)) {
                        toast("竞标成功");

                        setResult(ENTRUST_BID_RESULT, new Intent().putExtra("request_bid", true));
                        finish();
                    }
                }
            }
        }, request, new BiddingService());
    }

}
