/*
 * Looks up each widget of the reward payment screen by resource id in the source and casts it into
 * the matching field of OrderRewardActivity, then sets all eleven fields back to null on unbind.
 * bind has to run before the activity reads any of these fields, and after unbind every one of
 * them is null.
 */
package cn.solriren.lawyer.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * Generic over T so the same binder also serves subclasses of OrderRewardActivity; the fields it
 * writes must be visible in this package for these direct assignments to compile.
 */
public class OrderRewardActivity$$ViewBinder<T extends OrderRewardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view only until it is cast into its field, then the next
        // lookup overwrites it.
        View view;
        // The quoted field text names the target in the error raised when the id is absent from
        // the source or the view cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.act_order_reward_head, "field 'headIv'");
        target.headIv = finder.castView(view, R.id.act_order_reward_head, "field 'headIv'");
        view = finder.findRequiredView(source, R.id.act_order_reward_name, "field 'lawyerNameTv'");
        target.lawyerNameTv = finder.castView(view, R.id.act_order_reward_name, "field 'lawyerNameTv'");
        view = finder.findRequiredView(source, R.id.act_order_reward_bt, "field 'rewardBt'");
        target.rewardBt = finder.castView(view, R.id.act_order_reward_bt, "field 'rewardBt'");
        view = finder.findRequiredView(source, R.id.reward_rb1, "field 'rewardRb1'");
        target.rewardRb1 = finder.castView(view, R.id.reward_rb1, "field 'rewardRb1'");
        view = finder.findRequiredView(source, R.id.reward_rb2, "field 'rewardRb2'");
        target.rewardRb2 = finder.castView(view, R.id.reward_rb2, "field 'rewardRb2'");
        view = finder.findRequiredView(source, R.id.reward_rb3, "field 'rewardRb3'");
        target.rewardRb3 = finder.castView(view, R.id.reward_rb3, "field 'rewardRb3'");
        // The group holding the three reward radio buttons; the activity reads its checked id to
        // pick the amount.
        view = finder.findRequiredView(source, R.id.reward_gb, "field 'rewardGb'");
        target.rewardGb = finder.castView(view, R.id.reward_gb, "field 'rewardGb'");
        view = finder.findRequiredView(source, R.id.order_pay_by_zhifubao_cb, "field 'mPayByZhifubaoCb'");
        target.mPayByZhifubaoCb = finder.castView(view, R.id.order_pay_by_zhifubao_cb, "field 'mPayByZhifubaoCb'");
        view = finder.findRequiredView(source, R.id.order_pay_by_wx_cb, "field 'mPayByWxCb'");
        target.mPayByWxCb = finder.castView(view, R.id.order_pay_by_wx_cb, "field 'mPayByWxCb'");
        // The tappable rows around the two payment check boxes, bound on their own so the activity
        // can listen for taps on the whole row.
        view = finder.findRequiredView(source, R.id.order_pay_by_zhifubao_rl, "field 'orderPayByZhifubaoRl'");
        target.orderPayByZhifubaoRl = finder.castView(view, R.id.order_pay_by_zhifubao_rl, "field 'orderPayByZhifubaoRl'");
        view = finder.findRequiredView(source, R.id.order_pay_by_wx_rl, "field 'orderPayByWxRl'");
        target.orderPayByWxRl = finder.castView(view, R.id.order_pay_by_wx_rl, "field 'orderPayByWxRl'");
    }

    @Override
    public void unbind(T target) {
        target.headIv = null;
        target.lawyerNameTv = null;
        target.rewardBt = null;
        target.rewardRb1 = null;
        target.rewardRb2 = null;
        target.rewardRb3 = null;
        target.rewardGb = null;
        target.mPayByZhifubaoCb = null;
        target.mPayByWxCb = null;
        target.orderPayByZhifubaoRl = null;
        target.orderPayByWxRl = null;
    }
}
