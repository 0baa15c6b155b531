/*
 * Copies each view the pay-result screen needs from the inflated layout into the activity's
 * fields, and clears them again later. bind looks up every id as a required view and casts it to
 * the field's type. unbind resets the same ten fields to null, so the two methods must list the
 * same fields.
 */
package cn.solriren.lawyer.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class OrderPayResultActivity$$ViewBinder<T extends OrderPayResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field description in each call is used only in the error ButterKnife raises when
   * the id is missing from source or the view has another type, so binding fails at once instead
   * of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local view holds each lookup result only until the next cast, so fields are
    // filled strictly in this order and a failure partway leaves the earlier fields already set.
    view = finder.findRequiredView(source, R.id.order_release_iv, "field 'resultIv'");
    target.resultIv = finder.castView(view, R.id.order_release_iv, "field 'resultIv'");
    view = finder.findRequiredView(source, R.id.act_order_pay_success_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.act_order_pay_success_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.act_order_pay_success_type, "field 'orderTypeTv'");
    target.orderTypeTv = finder.castView(view, R.id.act_order_pay_success_type, "field 'orderTypeTv'");
    view = finder.findRequiredView(source, R.id.act_order_pay_success_id, "field 'orderID'");
    target.orderID = finder.castView(view, R.id.act_order_pay_success_id, "field 'orderID'");
    view = finder.findRequiredView(source, R.id.act_order_pay_success_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.act_order_pay_success_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.act_order_pay_success_goto, "field 'toDetail'");
    target.toDetail = finder.castView(view, R.id.act_order_pay_success_goto, "field 'toDetail'");
    view = finder.findRequiredView(source, R.id.release_order_receiver_name_rl, "field 'receiverNameRl'");
    target.receiverNameRl = finder.castView(view, R.id.release_order_receiver_name_rl, "field 'receiverNameRl'");
    view = finder.findRequiredView(source, R.id.release_order_receiver_name_tv, "field 'receiverNameTv'");
    target.receiverNameTv = finder.castView(view, R.id.release_order_receiver_name_tv, "field 'receiverNameTv'");
    view = finder.findRequiredView(source, R.id.release_order_receiver_img_iv, "field 'receiverImgIv'");
    target.receiverImgIv = finder.castView(view, R.id.release_order_receiver_img_iv, "field 'receiverImgIv'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
  }

  /**
   * Runs through ButterKnife.unbind in the activity's onDestroy; dropping the references lets the
   * destroyed view tree be collected even if the activity object itself lives on.
   */
  @Override public void unbind(T target) {
    target.resultIv = null;
    target.orderPrice = null;
    target.orderTypeTv = null;
    target.orderID = null;
    target.orderTime = null;
    target.toDetail = null;
    target.receiverNameRl = null;
    target.receiverNameTv = null;
    target.receiverImgIv = null;
    target.mBottomLayout = null;
  }
}
