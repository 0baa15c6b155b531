/*
 * Binds PayActivity's amount text, coupon row and coupon text, the three payment option rows with
 * their selection icons, and the confirm button. Taps on the coupon row, each option row and the
 * button go to couponClick, alibPayClick, wechatPayClick, niuPayClick and sureClick. Text views
 * and icons get no listeners. unbind nulls all ten fields.
 */
package cn.solriren.lawyer.ui.customer.lawyer.consult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.solriren.lawyer.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run one after another and each is required. A missing id throws at that point, and
     * every field after it stays unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'mPayMoneyTv'");
        target.mPayMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'mPayMoneyTv'");
        // The same view is stored in the field and also receives the listener. castView throws if
        // the actual view is not a RelativeLayout, and the three option rows below must be
        // LinearLayouts for the same reason.
        view = finder.findRequiredView(source, R.id.pay_coupon_layout, "field 'mPayCouponLayout' and method 'couponClick'");
        target.mPayCouponLayout = finder.castView(view, R.id.pay_coupon_layout, "field 'mPayCouponLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.couponClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_coupon_tv, "field 'mPayCouponTv'");
        target.mPayCouponTv = finder.castView(view, R.id.pay_coupon_tv, "field 'mPayCouponTv'");
        // The listener sits on the whole option row, so a tap anywhere on it calls alibPayClick.
        // The pay_alib_select_iv icon has no listener of its own, and the wechat and niu rows
        // follow the same pattern.
        view = finder.findRequiredView(source, R.id.pay_alib_layout, "field 'mPayAlibSelectLayout' and method 'alibPayClick'");
        target.mPayAlibSelectLayout = finder.castView(view, R.id.pay_alib_layout, "field 'mPayAlibSelectLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.alibPayClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_alib_select_iv, "field 'mPayAlibSelectIv'");
        target.mPayAlibSelectIv = finder.castView(view, R.id.pay_alib_select_iv, "field 'mPayAlibSelectIv'");
        // mPayWechatSelectLayout and mPayWeChatSelectIv differ in the case of one letter. Both
        // names must match the activity's fields exactly, because bind assigns them directly.
        view = finder.findRequiredView(source, R.id.pay_wechat_layout, "field 'mPayWechatSelectLayout' and method 'wechatPayClick'");
        target.mPayWechatSelectLayout = finder.castView(view, R.id.pay_wechat_layout, "field 'mPayWechatSelectLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.wechatPayClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_wechat_select_iv, "field 'mPayWeChatSelectIv'");
        target.mPayWeChatSelectIv = finder.castView(view, R.id.pay_wechat_select_iv, "field 'mPayWeChatSelectIv'");
        view = finder.findRequiredView(source, R.id.pay_niu_layout, "field 'mPayNiuSelectLayout' and method 'niuPayClick'");
        target.mPayNiuSelectLayout = finder.castView(view, R.id.pay_niu_layout, "field 'mPayNiuSelectLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.niuPayClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_niu_select_iv, "field 'mPayNiuSelectIv'");
        target.mPayNiuSelectIv = finder.castView(view, R.id.pay_niu_select_iv, "field 'mPayNiuSelectIv'");
        // The debouncing listener on the confirm button ignores a second tap that arrives before
        // the first tap's reset is posted. This keeps a fast double tap from opening the result
        // screen twice.
        view = finder.findRequiredView(source, R.id.pay_sure_btn, "field 'mPaySureBtn' and method 'sureClick'");
        target.mPaySureBtn = finder.castView(view, R.id.pay_sure_btn, "field 'mPaySureBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.sureClick();
            }
        });
    }

    /**
     * Clears every field that bind set, in the same order. The click listeners stay attached to
     * the views.
     */
    @Override public void unbind(T target) {
        target.mPayMoneyTv = null;
        target.mPayCouponLayout = null;
        target.mPayCouponTv = null;
        target.mPayAlibSelectLayout = null;
        target.mPayAlibSelectIv = null;
        target.mPayWechatSelectLayout = null;
        target.mPayWeChatSelectIv = null;
        target.mPayNiuSelectLayout = null;
        target.mPayNiuSelectIv = null;
        target.mPaySureBtn = null;
    }
}
