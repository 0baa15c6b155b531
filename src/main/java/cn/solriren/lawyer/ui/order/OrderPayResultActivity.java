/*
 * Shows the outcome of a payment, read from the launching intent's "pay_result" flag, together
 * with the order's number, time, type and price. onCreate announces the result and sets the title
 * and icon; it posts an event on success and sends a finish broadcast in every case. initData
 * fills the fields from cached order and lawyer objects and from a stored order type. The detail
 * button uses that same type to choose which detail screen to open. orderType and orderNumber are
 * written in initData and read later by gotoOrderDetail, so the button depends on initData having
 * run.
 */
package cn.solriren.lawyer.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ConsultPriceTb;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.CurrentOrderLawyerInfo;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.check.CusCheckOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.draft.CusDraftOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustOrderDetailActivity;
import cn.solriren.lawyer.ui.home.HomeActivity;

/**
 * 支付结果页面
 */
public class OrderPayResultActivity extends NActivity implements View.OnClickListener {
    @Bind(R.id.order_release_iv)ImageView resultIv;//成功和失败图片
    @Bind(R.id.act_order_pay_success_price)TextView orderPrice;//支付金额
    @Bind(R.id.act_order_pay_success_type)TextView orderTypeTv;//类型
    @Bind(R.id.act_order_pay_success_id)TextView orderID;//订单号
    @Bind(R.id.act_order_pay_success_time)TextView orderTime;//下单时间
    @Bind(R.id.act_order_pay_success_goto)Button toDetail;//到详情
    private int orderType;
    @Bind(R.id.release_order_receiver_name_rl)RelativeLayout receiverNameRl;
    @Bind(R.id.release_order_receiver_name_tv)TextView receiverNameTv;//支付被接收人信息
    @Bind(R.id.release_order_receiver_img_iv)ImageView receiverImgIv;//被接收人图片
    @Bind(R.id.bottom_layout)FrameLayout mBottomLayout;
    private Boolean payResult;//支付状态
    private OrderResponse orderInfo;
    private String orderNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        // A missing extra counts as a failed payment, so only launchers that pass true trigger the
        // success event and icon.
        payResult = getIntent().getBooleanExtra("pay_result", false);
        if (payResult) {
            EventBus.getDefault().post(OrderOperateEvent.EVENT_ID_ORDER_PAY_SUCCEED());
        }
        //发送广播
        Intent broadCastIntent = new Intent("cn.solriren.lawyer.finish.broadcast");
        // Sent whether payment succeeded or failed; OrderReleaseActivity registers a
        // FinishReceiver for this same action, so a release screen still open behind this one
        // receives it.
        sendBroadcast(broadCastIntent);
        if(payResult){//成功
            setTitle("支付成功");
            // resultIv is already used here, so the views must be bound by initComp before this
            // point or this line fails on a null field.
            resultIv.setImageResource(R.mipmap.order_release_success);
        }else{//支付失败
            setTitle("支付失败");
            resultIv.setImageResource(R.mipmap.order_release_fail);
        }
        navigationBar.hiddenLeftButton();
        navigationBar.displayRightButton();
        navigationBar.rightBtn.setText(R.string.button_ok);
        toDetail.setText(R.string.button_look_order_detail);
        enterPaySuccess();
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        toDetail.setOnClickListener(this);
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity(HomeActivity.class, true);
            }
        });
    }

    @Override
    protected void initData() {
        // Both objects come from the app's cache under keys built from the package name. Either
        // may be null, and each guard below then leaves the matching fields with their layout
        // text.
        orderInfo = (OrderResponse) CacheUtil.getObject(getPackageName() + ".release_consult_info");
        CurrentOrderLawyerInfo lawyerInfo = (CurrentOrderLawyerInfo) CacheUtil
                .getObject(getPackageName() + ".release_order_lawyer");
        if (orderInfo != null) {
            orderNumber = orderInfo.orderNumber;
            Lg.print(TAG, "currentOrderNum:" + orderNumber);
            orderTime.setText(orderInfo.creDttm);//下单时间
            orderID.setText(orderInfo.orderNumber);//订单号
        }
        //订单类型
        orderType = SharedPrefManager.getInt(".current_pay_order_type", -1);
        // Stored by whichever screen started the payment; -1 when none was stored, and that value
        // still goes through switchOrderType for the label.
        orderTypeTv.setText(switchOrderType(orderType));
        //咨询类订单,显示咨询价格
        if (orderType == 1 || orderType == 2
                || orderType == 3) {
            // Consult orders 2 and 3 are priced from the locally stored fee table instead of the
            // lawyer's amount; type 1 reads the table but sets no price, so it keeps the layout's
            // text.
            ConsultPriceTb consultPrice = new BaseDataDao(getActivity()).getConsultPrice();
            if (orderType == 2) {
                // String concatenation turns the fee into text; for example, a fee of 30 is shown
                // as "30".
                orderPrice.setText("" + consultPrice.quickConsultFee);
            } else if (orderType == 3) {
                orderPrice.setText("" + consultPrice.phoneConsultFee);
            }
        } else {
            if (lawyerInfo != null) {
                Lg.print(TAG, "currentLawyerAmt:" + lawyerInfo.lawyerAmt);
                orderPrice.setText(String.valueOf(lawyerInfo.lawyerAmt));
                // The receiver row appears when either the name or the photo is present, and the
                // name is shown with the 律师 (lawyer) suffix appended.
                if (!TextUtils.isEmpty(lawyerInfo.realName) || !TextUtils.isEmpty(lawyerInfo.lawyerPhoto)) {
                    receiverNameRl.setVisibility(View.VISIBLE);
                    receiverNameTv.setText(lawyerInfo.realName + "律师");
                    UniversalImageLoad.getInstance().displayImage(lawyerInfo.lawyerPhoto, receiverImgIv);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the detail button is registered with this listener; the confirm button has its own
        // anonymous listener in initListener.
        switch (view.getId()) {
            case R.id.act_order_pay_success_goto://到详情
                gotoOrderDetail();
                break;
        }
    }

    /**
     * 支付完成的特定操作
     */
    private void enterPaySuccess() {
        switch (orderType) {
        }
    }

    /**
     * 到订单详细
     */
    private void gotoOrderDetail() {
        Class<?> toActivityClazz = null;
        switch (orderType) {
            // Type 1 has no detail screen here, so this returns before building an intent and the
            // result screen stays open.
            case 1:
                return;
            case 3://电话
                toActivityClazz = TelConsultOrderDetailActivity.class;
                break;
            case 2://快速
                toActivityClazz = FastConsultOrderDatailActivity.class;
                break;
            case 4://拟定
                toActivityClazz = CusDraftOrderDetailActivity.class;
                break;
            case 5://审核
                toActivityClazz = CusCheckOrderDetailActivity.class;
                break;
            case 6://委托
                toActivityClazz = EntrustOrderDetailActivity.class;
                break;
            case 7://顾问
                toActivityClazz = AdvisorOrderDetailActivity.class;
                break;
        }
        Intent intent = new Intent(getActivity(), toActivityClazz);
        Lg.print("webber",orderNumber);
        // Two identifiers go along. "order_id" is the number the payment flow saved in shared
        // preferences, or an empty string if none was saved. "order_info_number" comes from the
        // cached order and is null when that cache was empty.
        intent.putExtra("order_id",
                SharedPrefManager.getString(".current_pay_order_number", ""));
        intent.putExtra("order_info_number", orderNumber);
        // The detail screen receives the payment outcome as a boolean, under the same key the
        // release screen uses to pass an integer type.
        intent.putExtra("extra.param.type.key",payResult);
        // If the detail activity is already in the task, the screens above it are cleared and that
        // instance receives this intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing right after startActivity keeps the result screen off the back stack.
        finish();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls every bound view field through the generated
        // binder.
        ButterKnife.unbind(this);
    }
}
