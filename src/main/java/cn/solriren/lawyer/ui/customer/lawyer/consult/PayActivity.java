/*
 * Payment screen where the user taps a coupon row, one of three payment option rows, and a confirm
 * button. ButterKnife fills the fields in initComp, while initListener and initData do nothing.
 * The coupon and option handlers only show toasts and record no choice. Confirming opens
 * PayResultActivity.
 */
package cn.solriren.lawyer.ui.customer.lawyer.consult;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

public class PayActivity extends NActivity {

    /**
     * The fields are package-private so that PayActivity$$ViewBinder, in the same package, can
     * assign them directly.
     */
    @Bind(R.id.pay_money_tv)
    TextView mPayMoneyTv;

    @Bind(R.id.pay_coupon_layout)
    RelativeLayout mPayCouponLayout;

    @Bind(R.id.pay_coupon_tv)
    TextView mPayCouponTv;

    @Bind(R.id.pay_alib_layout)
    LinearLayout mPayAlibSelectLayout;

    @Bind(R.id.pay_alib_select_iv)
    ImageView mPayAlibSelectIv;

    @Bind(R.id.pay_wechat_layout)
    LinearLayout mPayWechatSelectLayout;

    @Bind(R.id.pay_wechat_select_iv)
    ImageView mPayWeChatSelectIv;

    @Bind(R.id.pay_niu_layout)
    LinearLayout mPayNiuSelectLayout;

    @Bind(R.id.pay_niu_select_iv)
    ImageView mPayNiuSelectIv;

    @Bind(R.id.pay_sure_btn)
    Button mPaySureBtn;

    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setTitle("支付");
    }

    @ Override
    protected void initComp() {
        // Binding needs the views of activity_pay to be present, since all of its lookups are
        // required.
        ButterKnife.bind(this);
    }

    @ Override
    protected void initListener() {
    }

    @ Override
    protected void initData() {
    }

    /**
     * The coupon and payment option handlers only show a toast. No selection is stored, and the
     * select icons are never changed.
     */
    @ OnClick(R.id.pay_coupon_layout)
    void couponClick() {
        toast("点击了优惠券");
    }

    @ OnClick(R.id.pay_alib_layout)
    void alibPayClick() {
        toast("点击了阿里支付");
    }

    @ OnClick(R.id.pay_wechat_layout)
    void wechatPayClick() {
        toast("点击了微信支付");
    }

    @ OnClick(R.id.pay_niu_layout)
    void niuPayClick() {
        toast("点击了牛牛支付");
    }

    /**
     * Opens PayResultActivity through pushActivity without passing the amount, the coupon or the
     * chosen payment option.
     */
    @ OnClick(R.id.pay_sure_btn)
    void sureClick() {
        // 点击确定付款
        pushActivity(PayResultActivity.class);
    }

}
