/*
 * Looks up the four row views of a refund list item by ID and stores them in a
 * RefundApplyAdapter.ViewHolder, then clears them again on unbind.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class RefundApplyAdapter$ViewHolder$$ViewBinder<T extends RefundApplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these IDs, or holding a view of another
    // type, makes binding fail with an exception that quotes the field text given here.
    view = finder.findRequiredView(source, R.id.item_refund_order_type_tv, "field 'orderTypeTv'");
    target.orderTypeTv = finder.castView(view, R.id.item_refund_order_type_tv, "field 'orderTypeTv'");
    view = finder.findRequiredView(source, R.id.item_refund_id, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.item_refund_id, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.item_refund_status, "field 'status'");
    target.status = finder.castView(view, R.id.item_refund_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.item_refund_date, "field 'date'");
    target.date = finder.castView(view, R.id.item_refund_date, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.orderTypeTv = null;
    target.orderId = null;
    target.status = null;
    target.date = null;
  }
}
