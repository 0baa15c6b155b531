/*
 * Connects each view field of the advisor order detail screen to the view with its layout id, and
 * releases those fields again. bind finds sixteen views in the source by id and casts each to its
 * field's type. Each lookup and cast gets a description naming the field, which ButterKnife puts
 * in its error if the view is missing or of the wrong type. unbind sets the same sixteen fields
 * back to null, so the activity no longer holds the views after it is destroyed.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class AdvisorOrderDetailActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout is in place. Every view is required, so a single missing id stops the
   * bind with an error naming that field. Each pair of lines finds a view and then casts it to the
   * type the field is declared with, for example a FrameLayout for orderDetailReceiverFl.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local view holds only the latest lookup. Its value is stored in the field on the
    // next line before the next lookup overwrites it.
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
    // The id here is bottom_button2_fl while the field is bottomButtonFl. The description string
    // always names the field, not the id.
    view = finder.findRequiredView(source, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
    target.bottomButtonFl = finder.castView(view, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
    view = finder.findRequiredView(source, R.id.http_data_load_layout, "field 'mDataLoadRl'");
    target.mDataLoadRl = finder.castView(view, R.id.http_data_load_layout, "field 'mDataLoadRl'");
    view = finder.findRequiredView(source, R.id.http_load_failed_layout, "field 'mLoadFailedLl'");
    target.mLoadFailedLl = finder.castView(view, R.id.http_load_failed_layout, "field 'mLoadFailedLl'");
    view = finder.findRequiredView(source, R.id.http_load_failed_button, "field 'mLoadFailedBt'");
    target.mLoadFailedBt = finder.castView(view, R.id.http_load_failed_button, "field 'mLoadFailedBt'");
    view = finder.findRequiredView(source, R.id.http_load_failed_image, "field 'mLoadFaildIv'");
    target.mLoadFaildIv = finder.castView(view, R.id.http_load_failed_image, "field 'mLoadFaildIv'");
    view = finder.findRequiredView(source, R.id.order_complete_remind_tv, "field 'remindTv'");
    target.remindTv = finder.castView(view, R.id.order_complete_remind_tv, "field 'remindTv'");
  }

  /**
   * Clears exactly the fields that bind set, through ButterKnife.unbind in the activity's
   * onDestroy. Any use of these fields after that point finds null.
   */
  @Override public void unbind(T target) {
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
    target.mLoadFaildIv = null;
    target.remindTv = null;
  }
}
