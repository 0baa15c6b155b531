/*
 * Binds the seven widgets of the reward result screen into the fields of OrderRewardResultActivity
 * by resource id, casting each to its field's type, and clears all seven to null on unbind. The
 * activity must call bind before touching any of these fields.
 */
package cn.solriren.lawyer.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * Generic over T so subclasses of OrderRewardResultActivity can reuse it; the target fields must
 * be visible in this package.
 */
public class OrderRewardResultActivity$$ViewBinder<T extends OrderRewardResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised if the id is missing from the source
        // or the cast fails.
        view = finder.findRequiredView(source, R.id.act_order_reward_result_goto, "field 'gotoBt'");
        target.gotoBt = finder.castView(view, R.id.act_order_reward_result_goto, "field 'gotoBt'");
        view = finder.findRequiredView(source, R.id.act_order_reward_result_head, "field 'headIv'");
        target.headIv = finder.castView(view, R.id.act_order_reward_result_head, "field 'headIv'");
        view = finder.findRequiredView(source, R.id.act_order_reward_result_id, "field 'orderIDTv'");
        target.orderIDTv = finder.castView(view, R.id.act_order_reward_result_id, "field 'orderIDTv'");
        // The image that onCreate switches between the success and failure icons.
        view = finder.findRequiredView(source, R.id.act_order_reward_result_iv, "field 'resultIv'");
        target.resultIv = finder.castView(view, R.id.act_order_reward_result_iv, "field 'resultIv'");
        view = finder.findRequiredView(source, R.id.act_order_reward_result_name, "field 'lawyerNameTv'");
        target.lawyerNameTv = finder.castView(view, R.id.act_order_reward_result_name, "field 'lawyerNameTv'");
        view = finder.findRequiredView(source, R.id.act_order_reward_result_price, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.act_order_reward_result_price, "field 'priceTv'");
        view = finder.findRequiredView(source, R.id.act_order_reward_result_type, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.act_order_reward_result_type, "field 'typeTv'");
    }

    /**
     * Sets every bound field to null, so the activity must not use them after this call.
     */
    @Override
    public void unbind(T target) {
        target.gotoBt = null;
        target.headIv = null;
        target.orderIDTv = null;
        target.resultIv = null;
        target.lawyerNameTv = null;
        target.priceTv = null;
        target.typeTv = null;
    }
}
