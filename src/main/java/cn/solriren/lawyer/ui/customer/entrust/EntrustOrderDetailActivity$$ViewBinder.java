/*
 * Binds the order detail screen's views into the activity's fields and clears them again. bind
 * looks up each id in source through the finder, casts the view to the field's declared type and
 * stores it on target. unbind sets the same fifteen fields back to null, so the two methods must
 * name the same fields to keep the activity from holding views after teardown.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * Generic over T, so a subclass of the activity gets the same field assignments without its own
 * binder.
 */
public class EntrustOrderDetailActivity$$ViewBinder<T extends EntrustOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.entrust_order_detail_sv, "field 'mDetailSv'");
    target.mDetailSv = finder.castView(view, R.id.entrust_order_detail_sv, "field 'mDetailSv'");
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.order_detail_id_tv, "field 'orderDetailIdTv'");
    target.orderDetailIdTv = finder.castView(view, R.id.order_detail_id_tv, "field 'orderDetailIdTv'");
    view = finder.findRequiredView(source, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");
    target.orderDetailCaseTypeTv = finder.castView(view, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.order_quote_price_low_tv, "field 'orderQuotePriceLowTv'");
    target.orderQuotePriceLowTv = finder.castView(view, R.id.order_quote_price_low_tv, "field 'orderQuotePriceLowTv'");
    view = finder.findRequiredView(source, R.id.order_quote_price_height_tv, "field 'orderQuotePriceHeightTv'");
    target.orderQuotePriceHeightTv = finder.castView(view, R.id.order_quote_price_height_tv, "field 'orderQuotePriceHeightTv'");
    view = finder.findRequiredView(source, R.id.order_detail_title_tv, "field 'orderDetailTitleTv'");
    target.orderDetailTitleTv = finder.castView(view, R.id.order_detail_title_tv, "field 'orderDetailTitleTv'");
    view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    view = finder.findRequiredView(source, R.id.order_detail_receiver_fl, "field 'orderDetailReceiverFl'");
    target.orderDetailReceiverFl = finder.castView(view, R.id.order_detail_receiver_fl, "field 'orderDetailReceiverFl'");
    // The field bottomButtonFl is filled from the id bottom_button2_fl. Field and id names differ
    // here, so renaming either one means changing the id and the description string together.
    view = finder.findRequiredView(source, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
    target.bottomButtonFl = finder.castView(view, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
    // The next three views back the loading and failure state that the activity shows around its
    // network request.
    view = finder.findRequiredView(source, R.id.http_data_load_layout, "field 'mDataLoadRl'");
    target.mDataLoadRl = finder.castView(view, R.id.http_data_load_layout, "field 'mDataLoadRl'");
    view = finder.findRequiredView(source, R.id.http_load_failed_layout, "field 'mLoadFailedLl'");
    target.mLoadFailedLl = finder.castView(view, R.id.http_load_failed_layout, "field 'mLoadFailedLl'");
    view = finder.findRequiredView(source, R.id.http_load_failed_button, "field 'mLoadFailedBt'");
    target.mLoadFailedBt = finder.castView(view, R.id.http_load_failed_button, "field 'mLoadFailedBt'");
    view = finder.findRequiredView(source, R.id.order_complete_remind_tv, "field 'remindTv'");
    target.remindTv = finder.castView(view, R.id.order_complete_remind_tv, "field 'remindTv'");
  }

  @Override
  public void unbind(T target) {
    target.mDetailSv = null;
    target.orderStatusTv = null;
    target.orderDetailIdTv = null;
    target.orderDetailCaseTypeTv = null;
    target.orderQuotePriceLowTv = null;
    target.orderQuotePriceHeightTv = null;
    target.orderDetailTitleTv = null;
    target.orderIssueDesTv = null;
    target.orderYearTimeTv = null;
    target.orderDetailReceiverFl = null;
    target.bottomButtonFl = null;
    target.mDataLoadRl = null;
    target.mLoadFailedLl = null;
    target.mLoadFailedBt = null;
    target.remindTv = null;
  }
}
