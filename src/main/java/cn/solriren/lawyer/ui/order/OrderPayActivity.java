/*
 * Shows a consultation order's price and lets the user apply a coupon and pick one of two payment
 * checkboxes before payment starts through PayHelper. initData reads the order type and
 * OrderResponse from the intent, takes the base price from ConsultPriceTb for types 2 and 3 or
 * from the bid lawyer's amount otherwise, and starts two independent requests: a coupon check for
 * the order number and the first page of tickets. Both callbacks write into shared state:
 * mBiddingTicket, mSelectTicket, mTicketDatas, mTicketNum and the coupon text view. The confirm
 * button passes the order number, type, lawyer id and selected coupon id to PayHelper and caches
 * the order, and an OrderOperateEvent with id 4 closes the screen.
 */
package cn.solriren.lawyer.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.PayHelper;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ConsultPriceTb;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.CheckCouponRequest;
import cn.solriren.lawyer.model.request.personal.TicketListRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.CheckCouponResponse;
import cn.solriren.lawyer.model.response.CurrentOrderLawyerInfo;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.result.personal.TicketResult;
import cn.solriren.lawyer.model.result.personal.TicketWrapper;
import cn.solriren.lawyer.model.service.CheckCouponService;
import cn.solriren.lawyer.model.service.personal.TicketService;
import cn.solriren.lawyer.ui.customer.mine.TicketActivity;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;

import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 针对不同的 orderType 进行不同的界面展示
 * 针对抢单界面进行处理
 * <p/>
 * 这里面的 lawyer 是你下单选择 [抢单] 之后 返回的律师信息集合里面的其中一个
 */
public class OrderPayActivity extends NActivity implements View.OnClickListener {
    @Bind(R.id.order_pay_order_style_tv)
    TextView mPayOrderStyleTv;                  // 订单的类型
    @Bind(R.id.order_pay_order_price_tv)
    TextView mPayOrderPriceTv;                  // 订单的价格
    @Bind(R.id.order_pay_coupon_rl)
    RelativeLayout mPayCouponRl;                // 选择优惠券
    @Bind(R.id.order_pay_coupon_tv)
    TextView orderPayCouponTv;
    @Bind(R.id.order_pay_actual_price_tv)
    TextView actualPriceTv;                     // 实际价格
    @Bind(R.id.order_pay_actual_price_rl)
    RelativeLayout actualPriceRl;               // 实际价格布局
    @Bind(R.id.order_pay_by_zhifubao_rl)
    RelativeLayout mPayByZhifubaoRl;            // 支付宝布局
    @Bind(R.id.order_pay_by_zhifubao_cb)
    CheckBox mPayByZhifubaoCb;                  // 支付宝
    @Bind(R.id.order_pay_by_wx_rl)
    RelativeLayout mPayByWxRl;                  // 微信布局
    @Bind(R.id.order_pay_by_wx_cb)
    CheckBox mPayByWxCb;                        // 微信
    @Bind(R.id.check_order_bt)
    Button mCheckOrderBt;                       // 确认支付


    /**
     * Set only in the default branch of initData; it stays null for types 2 and 3, which makes
     * lawyerID empty and clears the cached lawyer on payment.
     */
    private OrderReceiverResponse lawyer;

    private OrderResponse orderInfo;            // 订单信息
    private int orderType;                      // 咨询的类型
    /**
     * Whole-unit base price handed to TicketActivity; a lawyer amount of "99.9" is truncated to
     * 99.
     */
    private int price;

    /**
     * Total count reported by the ticket list, not the size of mTicketDatas; it stays 0 until that
     * response arrives, which blocks the coupon picker.
     */
    private int mTicketNum;                     // 优惠券的数量
    /**
     * List sent to TicketActivity; holds at most one server page plus the bidding ticket at index
     * 0.
     */
    private List<TicketResult> mTicketDatas = new ArrayList<>();
    /**
     * Null means no coupon; its id becomes couponID when payment is confirmed.
     */
    private TicketResult mSelectTicket;         // 选中的优惠券
    private TicketResult mBiddingTicket;        // 抢单奖励优惠券
    private Intent intent;
    private String orderNumber;                 // 订单编号
    /**
     * Recomputed on each confirm click from mSelectTicket.
     */
    private String couponID;                    // 优惠券ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        setTitle(R.string.order_pay);
    }

    @Override
    protected void initComp() {
        // Views must be bound here before initListener and initData touch them; the EventBus
        // registration pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        mPayCouponRl.setOnClickListener(this);
        mPayByZhifubaoRl.setOnClickListener(this);
        mPayByWxRl.setOnClickListener(this);
        mCheckOrderBt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        if (intent != null) {
            /**
             * 订单类型（2：快速；3：电话）
             * 付款的订单信息
             */
            orderType = intent.getIntExtra("order_type", -1);
            // orderNumber is read immediately below, so this extra must be present.
            orderInfo = (OrderResponse) intent.getSerializableExtra("order_info");
            // 设置订单名称
            mPayOrderStyleTv.setText(switchOrderType(orderType));

            // request the order coupon
            requestCouponByOrderNum(orderInfo.orderNumber);

            // Holds the fixed fees for quick (2) and phone (3) consultations.
            ConsultPriceTb consultPrice = new BaseDataDao(getActivity()).getConsultPrice();
            switch (orderType) {
                case 2:
                    mPayOrderPriceTv.setText(consultPrice.quickConsultFee + "");
                    price = consultPrice.quickConsultFee;
                    break;
                case 3:
                    mPayOrderPriceTv.setText(consultPrice.phoneConsultFee + "");
                    price = consultPrice.phoneConsultFee;
                    break;
                default:
                    /**
                     * 指定律师的订单
                     */
                    lawyer = (OrderReceiverResponse) intent.getSerializableExtra("bargain_lawyer");
                    // Display and stored price are derived separately: for lawyerAmt "120.0" the
                    // text comes from formatDoubleStr2IntStr and price from the int cast, giving
                    // 120.
                    mPayOrderPriceTv.setText(StringUtils.formatDoubleStr2IntStr(lawyer.lawyerAmt));
                    price = (int) Double.parseDouble(lawyer.lawyerAmt);
                    break;
            }
        }
        // Runs even without an intent; orderType then stays 0 and is sent as businessType.
        refresTickets();
    }

    private void requestCouponByOrderNum(@NonNull String orderNumber) {
        //show progressbar
        displayProgressBar();
        CheckCouponRequest request = new CheckCouponRequest();
        request.orderNumber = orderNumber;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                //hide progressbar
                hiddenProgressBar();
                // A null result is treated as a network failure; the coupon state is left
                // untouched.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    CheckCouponResponse res = (CheckCouponResponse) result;
                    if (isHttpSuccess(res)) {
                        // A non-null coupon id marks a bidding reward, which becomes the default
                        // selection and is placed first in the list.
                        if (res.result.getCouponId() != null) {
                            mBiddingTicket = res.result;
                            mSelectTicket = mBiddingTicket;
                            mTicketDatas.add(0, mBiddingTicket);
                            Lg.print("webber",mBiddingTicket.getCouponId());
                        }
                        //展示实际金额
                        if(mSelectTicket!=null && mSelectTicket.getCouponAmt()!=0){
                            showActualLayout(Float.parseFloat(mPayOrderPriceTv.getText().toString()), mSelectTicket.getCouponAmt());
                        }

                    }
                }

            }
        }, request, new CheckCouponService());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_pay_coupon_rl:
                // 选择优惠券
                if (mTicketNum <= 0) {
                    toast("您还没有优惠券");
                } else {
                    Intent it = new Intent();
                    // TicketActivity receives the order type, the candidate list and the integer
                    // price; request code 193 is matched in onActivityResult.
                    it.putExtra("extra.param.type.key", orderType);
                    it.putExtra("extra.param.obj.key", (Serializable) mTicketDatas);
                    it.putExtra("extra.param.obj1.key", price);
                    it.setClass(this, TicketActivity.class);
                    pushActivityForResult(it, 193);
                }
                break;
            case R.id.check_order_bt:
                /**
                 * 根据选择支付的方式进行支付
                 */
                String lawyerID = "";   // 律师 ID
                // For types 2 and 3 no lawyer is attached and an empty id is sent.
                if (lawyer != null) {
                    lawyerID = lawyer.lawyerId;
                }

                // A null couponID tells PayHelper no coupon is applied.
                if(mSelectTicket!=null){
                    couponID = mSelectTicket.getCouponId();
                    Lg.print(TAG, "coupon:" + mSelectTicket.toString());
                }else{
                    couponID = null;
                }

                /**
                 * 进行支付渠道的选择
                 */
                if (mPayByWxCb.isChecked()) {
                    // 微信支付
                    new PayHelper(OrderPayActivity.this).wxPrePay(orderInfo.orderNumber, orderType, lawyerID,
                            couponID, InformationModel.getInstance().getSessionID(getPackageName()));
                } else if (mPayByZhifubaoCb.isChecked()) {
                    // 支付宝
                    new PayHelper(OrderPayActivity.this).aliPrePay(orderInfo.orderNumber, orderType, lawyerID,
                            couponID, InformationModel.getInstance().getSessionID(getPackageName()));
                }

                /**
                 * 将当前的支付信息进行保存
                 */
                saveCurrentOrderInfo();
                break;
            case R.id.order_pay_by_zhifubao_rl:
                // 选择支付宝
                mPayByZhifubaoCb.setChecked(true);
                mPayByWxCb.setChecked(false);
                break;
            case R.id.order_pay_by_wx_rl:
                // 选择微信支付
                mPayByZhifubaoCb.setChecked(false);
                mPayByWxCb.setChecked(true);
                break;
        }
    }

    private void saveCurrentOrderInfo() {
        if (orderInfo != null) {
            // The order is stored under a package-prefixed key, and its number and type go to
            // shared preferences for lookup when payment completes.
            CacheUtil.saveObject(getPackageName() + ".release_consult_info", orderInfo);
            /**
             * 保存当前订单的编号，之后在支付的时候进行查找；
             */
            SharedPrefManager.putString(".current_pay_order_number", orderInfo.orderNumber);
            SharedPrefManager.putInt(".current_pay_order_type", orderType);
        }
        // Clearing the lawyer entry when there is none keeps an earlier order's lawyer from being
        // read back for this one.
        if (lawyer != null) {
            CacheUtil.saveObject(getPackageName() + ".release_order_lawyer", new CurrentOrderLawyerInfo(lawyer.lawyerAmt, lawyer.lawyerId, lawyer.lawyerPhoto, lawyer.realName));
            // The lawyer id is stored under the ".current_receiver_mobile" key as it stands.
            SharedPrefManager.putString(".current_receiver_mobile", lawyer.lawyerId);
        } else {
            CacheUtil.clear(getPackageName() + ".release_order_lawyer");
        }
    }

    /***
     * 监听来自于 订单状态 改变的事件
     */
    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        // Only event id 4 closes the screen; other order events are ignored.
        if (event.getEventId() == 4) {
            Lg.print(TAG, "支付成功关闭页面");
            // 关闭当前页面
            finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //confirm request code
        if (requestCode == 193) {
            // Only result code 194 carries a selection; any other code keeps the current coupon
            // and display.
            if (resultCode == 194) {
                try {
                    mSelectTicket = (TicketResult) data.getSerializableExtra("extra.param.obj.key");
                    // A null ticket in the result means the user cleared the coupon, so the
                    // discount row is hidden.
                    if (mSelectTicket != null) {
                        //显示实际金额
                        showActualLayout(Float.parseFloat(mPayOrderPriceTv.getText().toString())
                                , mSelectTicket.getCouponAmt());
                    } else {
                        Lg.print("webber","coupon_null");
                        //隐藏实际布局
                        hideActualLayout();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows the discount and the amount left to pay, floored at 0.01: 50 - 60 gives -10, which is
     * shown as 0.01, while 100 - 20 is shown as "80.0".
     */
    private void showActualLayout(float originAmt, float couponAmt) {
        actualPriceRl.setVisibility(View.VISIBLE);
        orderPayCouponTv.setText("-￥" + couponAmt);
        float actualAmt = originAmt - couponAmt;
        if (actualAmt <= 0) {
            actualAmt = 0.01f;
        }
        actualPriceTv.setText(String.valueOf(actualAmt));
    }

    /**
     * Reverts the coupon text from a discount to the ticket count.
     */
    public void hideActualLayout() {
        actualPriceRl.setVisibility(View.GONE);
        orderPayCouponTv.setText(String.valueOf(mTicketNum));
    }


    private void refresTickets() {
        new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void startProgress() {

            }

            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                // The response is cast to TicketWrapper, so res.result must be present for the
                // count and list reads.
                TicketWrapper res = (TicketWrapper) baseResponse;
                List<TicketResult> mTikets = res.result.data;
                mTicketNum = res.result.totalCount;
                //显示抢单奖励优惠券
                if (mBiddingTicket != null) {
                    // A bidding reward shows its discount instead of the ticket count.
                    orderPayCouponTv.setText(String.valueOf("-￥" + mBiddingTicket.getCouponAmt()));
                } else {
                    orderPayCouponTv.setText(String.valueOf(mTicketNum));
                }

                // An empty page leaves mTicketDatas as it is, so a bidding ticket already added by
                // the coupon check stays in it.
                if (CollectionUtils.isNotEmpty(mTikets)) {
                    mTicketDatas.clear();
                    mTicketDatas.addAll(mTikets);
                    if (mBiddingTicket != null) {
                        // The bidding ticket is put at index 0 so it comes first in the list sent
                        // to TicketActivity. If the coupon check answers later, it adds the
                        // ticket itself.
                        mTicketDatas.add(0, mBiddingTicket);
                    }
                }

            }

            @Override
            public Service getService() {
                return new TicketService();
            }

            @Override
            public ServiceRequest getServiceRequest() {
                TicketListRequest mRequest = new TicketListRequest();
                // Only the first 10 tickets are fetched, while mTicketNum may be larger.
                mRequest.page = 1;
                mRequest.limit = 10;
                mRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                // Tickets are filtered by the current order type.
                mRequest.businessType = orderType;
                return mRequest;
            }

            @Override
            public void endProgress() {

            }
        }).doReqService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the views and unregistering stops events reaching a destroyed activity;
        // both undo what initComp set up.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
