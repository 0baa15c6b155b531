/*
 * Runs the reward step of an order: it takes the order type, order number and lawyer from the
 * launching intent, shows the lawyer's name and photo, and lets the user pick one of three fixed
 * amounts and a payment channel. Tapping the reward button starts PayHelper's wxPrePay or
 * aliPrePay, then stores the lawyer and order details in the cache and shared preferences, where
 * OrderRewardResultActivity reads them back. A FinishReceiver is registered for the finish
 * broadcast that the result screen sends. initComp must bind the views before initListener and
 * initData use them.
 */
package cn.solriren.lawyer.ui.order;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.toolkit.CacheUtil;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.PayHelper;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.receiver.FinishReceiver;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class OrderRewardActivity extends NActivity implements View.OnClickListener {
    @Bind(R.id.act_order_reward_head)
    RoundedImageView headIv;
    @Bind(R.id.act_order_reward_name)
    TextView lawyerNameTv;
    @Bind(R.id.act_order_reward_bt)
    Button rewardBt;
    @Bind(R.id.reward_rb1)
    RadioButton rewardRb1;
    @Bind(R.id.reward_rb2)
    RadioButton rewardRb2;
    @Bind(R.id.reward_rb3)
    RadioButton rewardRb3;
    @Bind(R.id.reward_gb)
    RadioGroup rewardGb;

    @Bind(R.id.order_pay_by_zhifubao_cb)
    CheckBox mPayByZhifubaoCb;
    @Bind(R.id.order_pay_by_wx_cb)
    CheckBox mPayByWxCb;

    @Bind(R.id.order_pay_by_zhifubao_rl)
    RelativeLayout orderPayByZhifubaoRl;
    @Bind(R.id.order_pay_by_wx_rl)
    RelativeLayout orderPayByWxRl;

    //律师相关
    private OrderReceiverResponse lawyer;
    //支付相关
    private long incomeAmt;
    /**
     * Taken from the "order_info_number" extra; null when the extra is missing, and passed
     * unchanged to the prepay call and to the saved preferences.
     */
    private String orderNum;
    /**
     * Set to -1 when the launching intent carries no "order_type" extra.
     */
    private int orderType;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired on this
     * same instance.
     */
    private FinishReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reward);
        setTitle("支付");
        //广播注册
        receiver = new FinishReceiver();
        // The action string must match the one OrderRewardResultActivity sends in its onCreate, or
        // this receiver never gets the broadcast.
        registerReceiver(receiver, new IntentFilter("cn.solriren.lawyer.finish.broadcast"));
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        rewardBt.setOnClickListener(this);
        orderPayByZhifubaoRl.setOnClickListener(this);
        orderPayByWxRl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            //获取相关订单信息
            orderType = intent.getIntExtra("order_type", -1);
            orderNum = intent.getStringExtra("order_info_number");

            // May be null when the extra is absent, in which case the name and photo stay as the
            // layout set them.
            lawyer = (OrderReceiverResponse) intent.getSerializableExtra("bargain_lawyer");
            if (lawyer != null) {
                lawyerNameTv.setText(lawyer.realName + "律师");
                UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, headIv);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_order_reward_bt:
                checkData();
                break;
            // Tapping a payment row checks its own box and clears the other, so taps on the rows
            // leave at most one channel checked.
            case R.id.order_pay_by_zhifubao_rl:
                mPayByZhifubaoCb.setChecked(true);
                mPayByWxCb.setChecked(false);
                break;
            case R.id.order_pay_by_wx_rl:
                mPayByZhifubaoCb.setChecked(false);
                mPayByWxCb.setChecked(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //广播解注册
        unregisterReceiver(receiver);
    }

    /**
     * 检验录入数据
     */
    private void checkData() {
        // Maps the checked radio button to the reward amount, e.g. reward_rb2 gives 20. If none is
        // checked the id matches no case and incomeAmt keeps its earlier value, which is 0 before
        // any amount was ever chosen.
        switch (rewardGb.getCheckedRadioButtonId()) {
            case R.id.reward_rb1:
                incomeAmt = 10;
                break;
            case R.id.reward_rb2:
                incomeAmt = 20;
                break;
            case R.id.reward_rb3:
                incomeAmt = 50;
                break;
        }

        //支付
        PayHelper payHelper = new PayHelper(this);
        // The wx box is tested first, so it wins if both are checked; if neither is checked no
        // prepay starts, yet the details below are still saved.
        if (mPayByWxCb.isChecked()) {
            payHelper.wxPrePay(orderNum, orderType, incomeAmt);
        } else if (mPayByZhifubaoCb.isChecked()) {
            payHelper.aliPrePay(orderNum, orderType, incomeAmt);
        }
        // Saving runs after the prepay call returns; the keys written here must match the ones
        // OrderRewardResultActivity reads.
        saveOrderInformation();
    }

    /**
     * 存储信息
     */
    private void saveOrderInformation(){
        //保存对象信息到本地
        CacheUtil.saveObject(".current_reward_lawyer", lawyer);
        //保存打赏订单信息
        SharedPrefManager.putBoolean(".is_reward_order", true);
        SharedPrefManager.putString(".current_reward_order_number", orderNum);
        SharedPrefManager.putInt(".current_reward_order_type", orderType);
        // Stores the amount exactly as checkData set it, e.g. 50 for reward_rb3; the result screen
        // reads it back with a default of 0.
        SharedPrefManager.putLong(".current_reward_price", incomeAmt);
    }
}
