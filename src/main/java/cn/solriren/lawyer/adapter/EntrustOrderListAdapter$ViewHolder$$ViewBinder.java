/*
 * Connects the eight views of an entrust order row to the matching fields of an
 * EntrustOrderListAdapter.ViewHolder. `bind` finds each view by its id in `source` through the
 * finder and then casts it to the field's type. `unbind` sets the same eight fields back to null.
 * The quoted field name passed with each call is the label the finder reports if a view is missing
 * or has the wrong type.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;

public class EntrustOrderListAdapter$ViewHolder$$ViewBinder<T extends EntrustOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain every one of these ids or binding
    // fails before any field is set.
    view = (View) finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
    target.orderNumTv = (TextView) finder.castView(view, R.id.order_num_tv, "field 'orderNumTv'");
    view = (View) finder.findRequiredView(source, R.id.entrust_bid_case_type_tv, "field 'entrustBidCaseTypeTv'");
    target.entrustBidCaseTypeTv = (CaseTypeTextView) finder.castView(view, R.id.entrust_bid_case_type_tv, "field 'entrustBidCaseTypeTv'");
    view = (View) finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = (TextView) finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");
    view = (View) finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = (TextView) finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = (View) finder.findRequiredView(source, R.id.order_receiver_num_tv, "field 'orderReceiverNumTv'");
    target.orderReceiverNumTv = (TextView) finder.castView(view, R.id.order_receiver_num_tv, "field 'orderReceiverNumTv'");
    view = (View) finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = (TextView) finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.order_receiver_ll, "field 'orderReceiverLl'");
    target.orderReceiverLl = (LinearLayout) finder.castView(view, R.id.order_receiver_ll, "field 'orderReceiverLl'");
    // The field name `receiveIv` does not follow the id `platform_receive_iv`, so the error label
    // uses the field name, not the id.
    view = (View) finder.findRequiredView(source, R.id.platform_receive_iv, "field 'receiveIv'");
    target.receiveIv = (ImageView) finder.castView(view, R.id.platform_receive_iv, "field 'receiveIv'");
  }

  /**
   * Must follow `bind` on the same target; afterwards every view field is null, so the holder no
   * longer holds references to the row's views.
   */
  @Override public void unbind(T target) {
    target.orderNumTv = null;
    target.entrustBidCaseTypeTv = null;
    target.orderStatusTv = null;
    target.orderIssueDesTv = null;
    target.orderReceiverNumTv = null;
    target.orderYearTimeTv = null;
    target.orderReceiverLl = null;
    target.receiveIv = null;
  }
}
