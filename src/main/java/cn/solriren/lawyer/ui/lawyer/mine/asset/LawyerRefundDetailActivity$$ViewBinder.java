/*
 * Finds the nine views of the refund application screen and assigns each one to the matching field
 * of the target activity. These are the title, detail link, price, reason and time texts, the
 * refund badge image, the bottom container and the refund and reject buttons. unbind sets the same
 * fields back to null.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerRefundDetailActivity$$ViewBinder<T extends LawyerRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the id is absent from the layout, and
   * castView fails the same way if the view is not of the declared type. Either way, the activity
   * never receives a null or wrongly typed view from this method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_order_title_tv, "field 'mOrderTitleTv'");
    target.mOrderTitleTv = (TextView) finder.castView(view, R.id.refund_order_title_tv, "field 'mOrderTitleTv'");
    view = finder.findRequiredView(source, R.id.view_order_detail_tv, "field 'mViewDetailTv'");
    target.mViewDetailTv = (TextView) finder.castView(view, R.id.view_order_detail_tv, "field 'mViewDetailTv'");
    view = finder.findRequiredView(source, R.id.refund_order_price_tv, "field 'mOrderPriceTv'");
    target.mOrderPriceTv = (TextView) finder.castView(view, R.id.refund_order_price_tv, "field 'mOrderPriceTv'");
    view = finder.findRequiredView(source, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    target.mRefundReasonTv = (TextView) finder.castView(view, R.id.refund_reason_tv, "field 'mRefundReasonTv'");
    view = finder.findRequiredView(source, R.id.refund_order_time_tv, "field 'mRefundTimeTv'");
    target.mRefundTimeTv = (TextView) finder.castView(view, R.id.refund_order_time_tv, "field 'mRefundTimeTv'");
    view = finder.findRequiredView(source, R.id.has_refund_logo_iv, "field 'mHasRefundLogoIv'");
    target.mHasRefundLogoIv = (ImageView) finder.castView(view, R.id.has_refund_logo_iv, "field 'mHasRefundLogoIv'");
    // The activity makes this container visible only when the computed refund state is 0.
    view = finder.findRequiredView(source, R.id.act_order_detail_bottom_layout, "field 'mButtonLayout'");
    target.mButtonLayout = (FrameLayout) finder.castView(view, R.id.act_order_detail_bottom_layout, "field 'mButtonLayout'");
    view = finder.findRequiredView(source, R.id.lawyer_order_refund_bt, "field 'mRefundBtn'");
    target.mRefundBtn = (Button) finder.castView(view, R.id.lawyer_order_refund_bt, "field 'mRefundBtn'");
    view = finder.findRequiredView(source, R.id.lawyer_order_reject_bt, "field 'mRejectBtn'");
    target.mRejectBtn = (Button) finder.castView(view, R.id.lawyer_order_reject_bt, "field 'mRejectBtn'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy, so no field keeps a view after
   * the screen is gone.
   */
  @Override public void unbind(T target) {
    target.mOrderTitleTv = null;
    target.mViewDetailTv = null;
    target.mOrderPriceTv = null;
    target.mRefundReasonTv = null;
    target.mRefundTimeTv = null;
    target.mHasRefundLogoIv = null;
    target.mButtonLayout = null;
    target.mRefundBtn = null;
    target.mRejectBtn = null;
  }
}
