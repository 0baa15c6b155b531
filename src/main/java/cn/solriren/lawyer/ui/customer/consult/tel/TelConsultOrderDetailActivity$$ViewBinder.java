/*
 * Wires the nine view fields of the telephone-consultation detail screen to the views of a layout,
 * and releases them again. bind looks up each view by its resource ID in the given source, casts
 * it to the field's declared type and stores it on the target. unbind sets the same nine fields
 * back to null, so bind must run before any field is used.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;

public class TelConsultOrderDetailActivity$$ViewBinder<T extends TelConsultOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the ID is absent, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.entrust_order_detail_sv, "field 'mDetailSv'");
    // castView checks the found view against the field's type, so an ID that points at a view of
    // another class fails here rather than at first use.
    target.mDetailSv = finder.castView(view, R.id.entrust_order_detail_sv, "field 'mDetailSv'");
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.order_detail_id_tv, "field 'orderDetailIdTv'");
    target.orderDetailIdTv = finder.castView(view, R.id.order_detail_id_tv, "field 'orderDetailIdTv'");
    view = finder.findRequiredView(source, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");
    target.orderDetailCaseTypeTv = finder.castView(view, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    view = finder.findRequiredView(source, R.id.order_complete_remind_tv, "field 'remindTv'");
    target.remindTv = finder.castView(view, R.id.order_complete_remind_tv, "field 'remindTv'");
    view = finder.findRequiredView(source, R.id.order_detail_receiver_fl, "field 'orderDetailReceiverFl'");
    target.orderDetailReceiverFl = finder.castView(view, R.id.order_detail_receiver_fl, "field 'orderDetailReceiverFl'");
    view = finder.findRequiredView(source, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
    target.bottomButtonFl = finder.castView(view, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the target drop its views after teardown; the activity treats a
    // null orderDetailIdTv as the sign that it must bind again.
    target.mDetailSv = null;
    target.orderStatusTv = null;
    target.orderDetailIdTv = null;
    target.orderDetailCaseTypeTv = null;
    target.orderIssueDesTv = null;
    target.orderYearTimeTv = null;
    target.remindTv = null;
    target.orderDetailReceiverFl = null;
    target.bottomButtonFl = null;
  }
}
