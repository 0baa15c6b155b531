/*
 * Shows one contract demand order and lets the lawyer submit a price quote for it. initData first
 * renders from an order object passed in the intent. Without one, it uses an order number and an
 * optional earlier quote from the intent. It then requests the order detail from the server, and
 * the response re-renders the screen through updateUi. The confirm button checks identity
 * verification, the entered amount and the customer's maximum quote before calling biddingOrder.
 * An OrderOperateEvent with id 1 on the event bus closes the screen with result code 194; the
 * activity registers in initComp and unregisters in onDestroy.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.contract.OrderContractDraftDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.contract.LawContractDemandDetailWrapper;
import cn.solriren.lawyer.model.result.contract.LawContractDemandResult;
import cn.solriren.lawyer.model.service.contract.LawOrderDemandDetailServer;
import cn.solriren.lawyer.utils.StringUtils;

import de.greenrobot.event.Subscribe;

public class ToBidActivity extends NActivity {

    @Bind(R.id.to_bid_user_icon_iv)
    ImageView mUserIconIv;

    @Bind(R.id.to_bid_mobile_tv)
    TextView mUserMobileTv;

    @Bind(R.id.to_bid_price_tv)
    TextView mPriceTv;

    @Bind(R.id.to_bid_order_no_tv)
    TextView mBidNoTv;

    @Bind(R.id.to_bid_location_tv)
    TextView mLocationTv;

    @Bind(R.id.to_bid_title_tv)
    TextView mBidTitleTv;

    @Bind(R.id.to_bid_content_tv)
    TextView mBidContentTv;

    @Bind(R.id.to_bid_order_pay_time_tv)
    TextView mBidOrderPayDateTv;

    @Bind(R.id.to_bid_time_tv)
    TextView mBidDateTv;

    @Bind(R.id.bid_quote_ll)
    RelativeLayout mInputLayout;

    @Bind(R.id.to_bid_input_price_et)
    EditText mInputMoneyEt;

    @Bind(R.id.release_order_bt)
    Button mSureBtn;

    @Bind(R.id.bottom_layout)
    View mBottomLayout;

    @Bind(R.id.act_consult_bidding_price)
    TextView actConsultBiddingPrice;

    @Bind(R.id.lawyer_bid_price_fl)
    FrameLayout lawyerBidPriceFl;


    /**
     * Order being shown. It is filled from the intent or replaced by the server detail, and while
     * it is null the confirm button does nothing.
     */
    private LawContractDemandResult mLawyerContractResp;
    private String mOrderNo;
    /**
     * Contract type, defaulting to 4 both here and when the intent lacks it; it selects the detail
     * service and is passed as the bid type.
     */
    private int mCurrentContractType = 4;//类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_bid);
        setTitle(R.string.title_bid_detail);
        // User type 1, which is also the default when none is stored, gets the bid-confirm label;
        // any other value gets the receive label.
        mSureBtn.setText(SharedPrefManager.getInt(getPackageName() + ".userType", 1)
                == 1 ? R.string.button_lawyer_bid_confirm : R.string.button_receive);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mSureBtn.setText(R.string.button_lawyer_bid_confirm);

    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        // Only event id 1 closes the screen; other ids are ignored.
        if (event.getEventId() == 1) {
            setResult(194);
            popActivity();
        }
    }

    @Override
    protected void initListener() {
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //必须实名认证通过后方可接受业务
                if (!InformationModel.getInstance().isValidateSuccess(getPackageName())) {
                    toast("您还没有通过实名认证,暂不能接受业务");
                    return;
                }

                // Without loaded order data there is no maximum quote to check against, so the tap
                // does nothing.
                if (mLawyerContractResp == null) {
                    return;
                }
                String quoteStr = mInputMoneyEt.getText().toString().trim();
                if (!TextUtils.isEmpty(quoteStr)) {
                    double inputPrice;
                    // Non-numeric text and values of zero or below get the same prompt.
                    try {
                        inputPrice = Double.parseDouble(quoteStr);
                    } catch (NumberFormatException e) {
                        toast("请先写正确的竞标金额!");
                        return;
                    }
                    if (inputPrice <= 0) {
                        toast("请先写正确的竞标金额!");
                        return;
                    }
                    // The comparison uses the full entered value: with a maximum of 100, an entry
                    // of 100.5 is rejected even though it would be sent as 100.
                    double userMaxPrice = Double.parseDouble(mLawyerContractResp.quotationMax);
                    if (inputPrice <= userMaxPrice) {
                        int bidType = mCurrentContractType;
                        // The cast drops the fractional part, so 99.9 is sent as 99.
                        biddingOrder(mLawyerContractResp.orderNumber, (long) inputPrice, bidType);
                    } else
                        toast("您的报价高于该客户最高报价");

                } else {
                    toast("请填写您的报价");
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The type is read first because obtainDetail builds its service from it.
            mCurrentContractType = getIntent().getIntExtra("extra.param.type.key", 4);
            // A passed order object is rendered at once, before the server detail arrives.
            mLawyerContractResp = (LawContractDemandResult) getIntent().getSerializableExtra("extra.param.obj.key");
            if (mLawyerContractResp != null) {
                mOrderNo = mLawyerContractResp.orderNumber;
                updateUi();
            } else {
                // Without an order object only the number is known, and a non-empty earlier quote
                // replaces the input area with that quote.
                mOrderNo = intent.getStringExtra("order_info_number");
                String lawyerBidQuote = intent.getStringExtra("lawyer_bid_quote");
                if (!StringUtils.isEmpty(lawyerBidQuote)){
                    hideQuoteModul();
                    showBidPrice(lawyerBidQuote);
                }
            }
            // mOrderNo comes from either branch above; the response runs updateUi again with the
            // server's data.
            obtainDetail(mOrderNo);
        }
    }

    /**
     * 更新列表信息基本信息和状态
     */
    private void updateUi() {
        if (mLawyerContractResp != null) {
            // Enabled only when all three hold: isAllowReceive accepts creDttm, isPlatform is 0
            // and biddingNum is 0. It is set on every call, so a refreshed order can also disable
            // the button.
            if (isAllowReceive(mLawyerContractResp.creDttm) && mLawyerContractResp.isPlatform == 0 && mLawyerContractResp.biddingNum == 0) {
                mSureBtn.setEnabled(true);
            } else {
                mSureBtn.setEnabled(false);
            }

            try {
                // An empty userName is shown as it is; otherwise it goes through
                // encryptPhoneNumber.
                if (StringUtils.isEmpty(mLawyerContractResp.userName)){
                    mUserMobileTv.setText(mLawyerContractResp.userName);
                }else{
                    mUserMobileTv.setText(StringUtils.encryptPhoneNumber( mLawyerContractResp.userName));
                }

                UniversalImageLoad.getInstance().displayImage(mLawyerContractResp.userPhoto, mUserIconIv, UniversalDisplayOptions.createUserOption());
                mPriceTv.setText(mLawyerContractResp.getDetailPrice());
                mBidNoTv.setText(mLawyerContractResp.orderNumber);
                mLocationTv.setText(mLawyerContractResp.getAddress());
                mBidTitleTv.setText(mLawyerContractResp.title);
                mBidContentTv.setText(mLawyerContractResp.contentDesc);
                // When the formatted bargain date is 1970-01-01, the epoch date, completeDt is
                // shown instead.
                mBidOrderPayDateTv.setText(mLawyerContractResp.getBargainDate(false).equals("1970-01-01") ? mLawyerContractResp.completeDt : mLawyerContractResp.getBargainDate(false));
                mBidDateTv.setText(mLawyerContractResp.getFormatCreDt());

                // Any one of these conditions hides the quote input and bottom bar, and nothing in
                // this class shows them again.
                if (mLawyerContractResp.biddingNum == 5 ||
                        mLawyerContractResp.isBided == 1 ||
                        mLawyerContractResp.orderStatus == 17 ||
                        mLawyerContractResp.orderStatus == 21) {
                    hideQuoteModul();
                }


            } catch (Exception e) {
                // A failure part-way keeps the fields set so far and is only printed.
                e.printStackTrace();
            }
        }

    }

    /**
     * 显示律师报价
     *
     * @param lawyerBid 报价金额
     */
    private void showBidPrice(String lawyerBid){
        lawyerBidPriceFl.setVisibility(View.VISIBLE);
        // The amount is shown exactly as received, prefixed with a currency sign.
        actConsultBiddingPrice.setText("￥"+lawyerBid);

    }

    /**
     * 隐藏报价功能
     */
    private void hideQuoteModul(){
        // Hides the quote input area and the bottom bar together.
        mInputLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);

    }



    /**
     * 获取订单详情信息
     */
    private void obtainDetail(String OrderNo) {

        new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                // The cast expects the detail wrapper from this service; a null result keeps the
                // current order and display.
                LawContractDemandDetailWrapper res = (LawContractDemandDetailWrapper) baseResponse;
                if (res.result != null) {
                    mLawyerContractResp = res.result;
                    updateUi();
                }
            }

            @Override
            public Service getService() {
                // Built with the contract type current when the request is sent.
                return new LawOrderDemandDetailServer(mCurrentContractType);
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void endProgress() {

            }

            @Override
            public ServiceRequest getServiceRequest() {
                OrderContractDraftDetailRequest request = new OrderContractDraftDetailRequest();
                request.orderNumber = OrderNo;
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                // Unlike onCreate, a missing stored user type is sent as -1 here.
                request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
                return request;
            }
        }).doReqService();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and stops event delivery, so a late OrderOperateEvent
        // cannot reach the destroyed screen.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
