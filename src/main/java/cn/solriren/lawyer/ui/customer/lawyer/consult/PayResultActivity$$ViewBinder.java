/*
 * Binds PayResultActivity's money, name, state and time texts, the user icon and the order details
 * button. Only the button gets a listener, and its taps go to desClick. unbind clears all six
 * fields.
 */
package cn.solriren.lawyer.ui.customer.lawyer.consult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.solriren.lawyer.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. A missing id in activity_pay_result throws at that lookup, and the
     * fields after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pay_result_money_tv, "field 'mPayResultMoneyTv'");
        target.mPayResultMoneyTv = finder.castView(view, R.id.pay_result_money_tv, "field 'mPayResultMoneyTv'");
        view = finder.findRequiredView(source, R.id.pay_result_name_tv, "field 'mPayResultNameTv'");
        target.mPayResultNameTv = finder.castView(view, R.id.pay_result_name_tv, "field 'mPayResultNameTv'");
        view = finder.findRequiredView(source, R.id.pay_result_state_tv, "field 'mPayResultStateTv'");
        target.mPayResultStateTv = finder.castView(view, R.id.pay_result_state_tv, "field 'mPayResultStateTv'");
        view = finder.findRequiredView(source, R.id.pay_result_time_tv, "field 'mPayResultTimeTv'");
        target.mPayResultTimeTv = finder.castView(view, R.id.pay_result_time_tv, "field 'mPayResultTimeTv'");
        view = finder.findRequiredView(source, R.id.pay_result_user_icon_iv, "field 'mPayResultUserIconIv'");
        target.mPayResultUserIconIv = finder.castView(view, R.id.pay_result_user_icon_iv, "field 'mPayResultUserIconIv'");
        // The order details button is the only view on this screen with a listener. The debouncing
        // wrapper ignores taps that arrive before the previous tap's reset is posted.
        view = finder.findRequiredView(source, R.id.pay_result_order_des_btn, "field 'mPayResultDescBtn' and method 'desClick'");
        target.mPayResultDescBtn = finder.castView(view, R.id.pay_result_order_des_btn, "field 'mPayResultDescBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.desClick();
            }
        });
    }

    /**
     * Nulls the six fields in the order bind set them. The button's listener stays on the view.
     */
    @Override public void unbind(T target) {
        target.mPayResultMoneyTv = null;
        target.mPayResultNameTv = null;
        target.mPayResultStateTv = null;
        target.mPayResultTimeTv = null;
        target.mPayResultUserIconIv = null;
        target.mPayResultDescBtn = null;
    }
}
