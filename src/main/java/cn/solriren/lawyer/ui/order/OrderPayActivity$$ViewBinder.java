/*
 * Wires eleven widgets of the order payment screen into OrderPayActivity's package-visible fields
 * and clears them again. bind looks up each view by resource id in source through the Finder and
 * casts it to the field's declared type, while unbind sets the same eleven fields back to null.
 * ButterKnife.bind and ButterKnife.unbind on the activity drive these two methods, so the fields
 * are usable only between those calls.
 */
package cn.solriren.lawyer.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class OrderPayActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.order.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws when the id is missing from source, and
   * castView throws when the widget's class does not match the field. The description string names
   * the field in those errors. So the layout must contain all eleven ids with matching widget
   * types or binding fails at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast on the very next
    // line.
    View view;
    view = finder.findRequiredView(source, R.id.order_pay_order_style_tv, "field 'mPayOrderStyleTv'");
    target.mPayOrderStyleTv = finder.castView(view, R.id.order_pay_order_style_tv, "field 'mPayOrderStyleTv'");
    view = finder.findRequiredView(source, R.id.order_pay_order_price_tv, "field 'mPayOrderPriceTv'");
    target.mPayOrderPriceTv = finder.castView(view, R.id.order_pay_order_price_tv, "field 'mPayOrderPriceTv'");
    view = finder.findRequiredView(source, R.id.order_pay_coupon_rl, "field 'mPayCouponRl'");
    target.mPayCouponRl = finder.castView(view, R.id.order_pay_coupon_rl, "field 'mPayCouponRl'");
    view = finder.findRequiredView(source, R.id.order_pay_coupon_tv, "field 'orderPayCouponTv'");
    target.orderPayCouponTv = finder.castView(view, R.id.order_pay_coupon_tv, "field 'orderPayCouponTv'");
    view = finder.findRequiredView(source, R.id.order_pay_actual_price_tv, "field 'actualPriceTv'");
    target.actualPriceTv = finder.castView(view, R.id.order_pay_actual_price_tv, "field 'actualPriceTv'");
    view = finder.findRequiredView(source, R.id.order_pay_actual_price_rl, "field 'actualPriceRl'");
    target.actualPriceRl = finder.castView(view, R.id.order_pay_actual_price_rl, "field 'actualPriceRl'");
    view = finder.findRequiredView(source, R.id.order_pay_by_zhifubao_rl, "field 'mPayByZhifubaoRl'");
    target.mPayByZhifubaoRl = finder.castView(view, R.id.order_pay_by_zhifubao_rl, "field 'mPayByZhifubaoRl'");
    view = finder.findRequiredView(source, R.id.order_pay_by_zhifubao_cb, "field 'mPayByZhifubaoCb'");
    target.mPayByZhifubaoCb = finder.castView(view, R.id.order_pay_by_zhifubao_cb, "field 'mPayByZhifubaoCb'");
    view = finder.findRequiredView(source, R.id.order_pay_by_wx_rl, "field 'mPayByWxRl'");
    target.mPayByWxRl = finder.castView(view, R.id.order_pay_by_wx_rl, "field 'mPayByWxRl'");
    view = finder.findRequiredView(source, R.id.order_pay_by_wx_cb, "field 'mPayByWxCb'");
    target.mPayByWxCb = finder.castView(view, R.id.order_pay_by_wx_cb, "field 'mPayByWxCb'");
    view = finder.findRequiredView(source, R.id.check_order_bt, "field 'mCheckOrderBt'");
    target.mCheckOrderBt = finder.castView(view, R.id.check_order_bt, "field 'mCheckOrderBt'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the activity stops referencing views after
   * unbinding; any later access to them throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mPayOrderStyleTv = null;
    target.mPayOrderPriceTv = null;
    target.mPayCouponRl = null;
    target.orderPayCouponTv = null;
    target.actualPriceTv = null;
    target.actualPriceRl = null;
    target.mPayByZhifubaoRl = null;
    target.mPayByZhifubaoCb = null;
    target.mPayByWxRl = null;
    target.mPayByWxCb = null;
    target.mCheckOrderBt = null;
  }
}
