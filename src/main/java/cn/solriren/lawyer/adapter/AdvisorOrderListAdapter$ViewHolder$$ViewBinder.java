/*
 * Connects each view of an advisor order row to its field in AdvisorOrderListAdapter.ViewHolder by
 * resource id, then releases them. bind looks each id up with findRequiredView, which fails with
 * the quoted description when the id is missing, and then casts the view to the field's type, such
 * as LinearLayout or ImageView. unbind nulls all seven fields.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class AdvisorOrderListAdapter$ViewHolder$$ViewBinder<T extends AdvisorOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
    target.orderNumTv = finder.castView(view, R.id.order_num_tv, "field 'orderNumTv'");
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.order_service_time_tv, "field 'orderServiceTimeTv'");
    target.orderServiceTimeTv = finder.castView(view, R.id.order_service_time_tv, "field 'orderServiceTimeTv'");
    view = finder.findRequiredView(source, R.id.order_receiver_num_tv, "field 'orderReceiverNumTv'");
    target.orderReceiverNumTv = finder.castView(view, R.id.order_receiver_num_tv, "field 'orderReceiverNumTv'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    view = finder.findRequiredView(source, R.id.order_receiver_ll, "field 'orderReceiverLl'");
    target.orderReceiverLl = finder.castView(view, R.id.order_receiver_ll, "field 'orderReceiverLl'");
    // The platform_receive_iv id feeds the receiveIv field, so this line and the @Bind annotation
    // must change together.
    view = finder.findRequiredView(source, R.id.platform_receive_iv, "field 'receiveIv'");
    target.receiveIv = finder.castView(view, R.id.platform_receive_iv, "field 'receiveIv'");
  }

  /**
   * Sets every bound field to null so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.orderNumTv = null;
    target.orderStatusTv = null;
    target.orderServiceTimeTv = null;
    target.orderReceiverNumTv = null;
    target.orderYearTimeTv = null;
    target.orderReceiverLl = null;
    target.receiveIv = null;
  }
}
