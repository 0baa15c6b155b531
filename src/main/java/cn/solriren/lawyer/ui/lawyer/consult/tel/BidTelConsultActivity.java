/*
 * Shows one telephone-consultation demand and lets the lawyer place a bid on it. The order number
 * comes from the launching Intent, either inside a serialized TelDemandList or as a plain string
 * extra. initData uses it to fetch the demand detail asynchronously through TelBidDetailService.
 * The response is kept in detailRes, which updateUI renders and the bid click reads. Flags on the
 * list item or a lawyer_bid_quote extra disable or hide the bid button. The activity listens on
 * EventBus from initComp until onDestroy, and an OrderOperateEvent with id 1 closes it.
 */
package cn.solriren.lawyer.ui.lawyer.consult.tel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.business.LawyerOrderDetailRequest;
import cn.solriren.lawyer.model.response.business.BaseDemandResult;
import cn.solriren.lawyer.model.response.business.TelDemandList;
import cn.solriren.lawyer.model.response.lawyer.TelBidDetailResponse;
import cn.solriren.lawyer.model.service.TelBidDetailService;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import de.greenrobot.event.Subscribe;

public class BidTelConsultActivity extends NActivity implements View.OnClickListener {

    /**
     * 竞标
     */
    public static final int RESULT_BID = 0X32;

    @Bind(R.id.bid_tel_consult_iv)
    RoundedImageView bidTelConsultIv;
    @Bind(R.id.bid_tel_consult_name_tv)
    TextView bidTelConsultNameTv;
    @Bind(R.id.bid_tel_consult_time_tv)
    TextView bidTelConsultTimeTv;
    @Bind(R.id.bid_tel_consult_content_tv)
    TextView bidTelConsultContentTv;
    @Bind(R.id.bid_tel_consult_type_tv)
    CaseTypeTextView BidTelConsultType;
    @Bind(R.id.bid_tel_consult_bid_bt)
    Button bidTelConsultBidBt;

    @Bind(R.id.act_consult_bidding_price)
    TextView actConsultBiddingPrice;
    @Bind(R.id.lawyer_bid_price_fl)
    FrameLayout lawyerBidPriceFl;
    @Bind(R.id.str_bid_price_tv)
    TextView strBidPriceTv;

    /**
     * Filled in initData from the TelDemandList extra, or from order_info_number when that extra
     * is absent.
     */
    private String orderNumber;

    private BaseDemandResult orderInfo;
    /**
     * Holds the last non-null detail response. It stays null until the request returns, and
     * requestBidService checks it before bidding.
     */
    private TelBidDetailResponse detailRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_tel_consult);

        setTitle(R.string.title_bid_detail);
    }

    @Override
    protected void initComp() {

        // Must run before initListener or initData touch any @Bind field, because those fields are
        // null until bound.
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy, and needed for onEventMainThread to receive events.
        EventBus.getDefault().register(this);

        strBidPriceTv.setText(R.string.str_bid_price_service);
    }

    @Override
    protected void initListener() {

        bidTelConsultBidBt.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            TelDemandList orderInfo = (TelDemandList) intent.getSerializableExtra("order_info");
            if (orderInfo != null) {
                orderNumber = orderInfo.orderNumber;
                // Any earlier bid disables the button but leaves it visible; for example,
                // biddingNum 1 gives a disabled button.
                if (orderInfo.biddingNum > 0) {
                    bidTelConsultBidBt.setEnabled(false);
                }

                // When any of these conditions holds, the button is removed entirely, such as when
                // biddingNum is 5 or the order status is 17 or 21.
                if (orderInfo.biddingNum == 5 || orderInfo.isBided == 1
                        || orderInfo.orderStatus == 17 || orderInfo.orderStatus == 21) {
                    hideQuoteModul();
                }
            } else {
                orderNumber = intent.getStringExtra("order_info_number");
            }

            // This quote check runs after the list-item checks, so a present quote always hides
            // the button and shows the price.
            String lawyerBid = intent.getStringExtra("lawyer_bid_quote");
            if (lawyerBid != null) {
                hideQuoteModul();

                showBidPrice(lawyerBid);
            }

            requestOrderDetail(orderNumber);
        }
    }

    /**
     * 显示报价
     */
    private void showBidPrice(String lawyerBid) {
        lawyerBidPriceFl.setVisibility(View.VISIBLE);
        // Prefixes the yuan sign, so "200" is shown as "￥200".
        actConsultBiddingPrice.setText("￥" + lawyerBid);
    }

    private void hideQuoteModul() {

        // GONE also frees the button's space in the layout, unlike disabling it.
        bidTelConsultBidBt.setVisibility(View.GONE);
    }

    /**
     * 需求明细
     */
    private void requestOrderDetail(@NonNull String orderNumber) {
        // 参数对象
        LawyerOrderDetailRequest request = new LawyerOrderDetailRequest();
        // The session ID is looked up by this app's package name.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.orderNumber = orderNumber;
        // 异步请求
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure, which shows the inherited loading
                // and failure layouts.
                if (result == null) {
                    toast("请检查您的网络");
                    loadLayout.setVisibility(View.VISIBLE);
                    failedLayot.setVisibility(View.VISIBLE);
                } else {
                    loadLayout.setVisibility(View.GONE);
                    failedLayot.setVisibility(View.GONE);

                    // The response is stored before the success check, but the views are updated
                    // only when isHttpSuccess passes.
                    detailRes = (TelBidDetailResponse) result;
                    if (isHttpSuccess(detailRes)) {
                        updateUI(detailRes.result);
                    }
                }
            }
        }, request, new TelBidDetailService());
    }

    /**
     * 更新UI
     */
    private void updateUI(TelBidDetailResponse.TelBidDetailResult result) {

        UniversalImageLoad.getInstance().displayImage(result.userPhoto,
                bidTelConsultIv, UniversalDisplayOptions.createUserOption());
        // The user name is passed through StringUtils.encryptPhoneNumber before it is displayed.
        bidTelConsultNameTv.setText(StringUtils.encryptPhoneNumber(result.userName));
        bidTelConsultTimeTv.setText(result.creDttm);
        bidTelConsultContentTv.setText(result.contentDesc);
        // Gives the case-type view both the description text and the parent type id.
        BidTelConsultType.setItem(result.caseTypeDesc, result.parentTypeId);
    }

    @Override
    public void onClick(View v) {
        // Only the bid button has this listener, so the clicked view's id is not checked.
        requestBidService();
    }

    /**
     * 竞价
     */
    private void requestBidService() {
        // 明细尚未加载成功时无法竞价
        if (detailRes == null || detailRes.result == null) {
            return;
        }
        // Uses the order number from the loaded detail rather than the Intent's value, and passes
        // null and 3 to the inherited biddingOrder.
        biddingOrder(detailRes.result.orderNumber, null, 3);
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        // Only event id 1 closes this screen; other ids are ignored.
        if (event.getEventId() == 1) {
            //竞价后关闭当前竞价界面
            popActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views, then stops event delivery so no event reaches the destroyed
        // activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }
}
