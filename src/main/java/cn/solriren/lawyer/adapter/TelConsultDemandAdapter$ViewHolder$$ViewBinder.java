/*
 * Looks up the seven views of a phone-consult demand row by ID. It casts each to its holder field
 * type, among them a RoundedImageView, a ProgressBar and a CaseTypeTextView, and stores it in a
 * TelConsultDemandAdapter.ViewHolder; unbind clears all seven.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class TelConsultDemandAdapter$ViewHolder$$ViewBinder<T extends TelConsultDemandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID or a view of the wrong class makes binding fail with an exception that quotes
    // the field description given in each call.
    view = finder.findRequiredView(source, R.id.employer_img_iv, "field 'employerImgIv'");
    target.employerImgIv = finder.castView(view, R.id.employer_img_iv, "field 'employerImgIv'");
    view = finder.findRequiredView(source, R.id.entrust_bid_employer_id_tv, "field 'entrustBidEmployerIdTv'");
    target.entrustBidEmployerIdTv = finder.castView(view, R.id.entrust_bid_employer_id_tv, "field 'entrustBidEmployerIdTv'");
    // The adapter stores each row's item in this view's tag and attaches the take-order click to
    // it.
    view = finder.findRequiredView(source, R.id.order_confirm_bid_tv, "field 'orderConfirmBidTv'");
    target.orderConfirmBidTv = finder.castView(view, R.id.order_confirm_bid_tv, "field 'orderConfirmBidTv'");
    view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = finder.findRequiredView(source, R.id.tel_consult_demand_bid_progress_pb, "field 'telConsultDemandBidPb'");
    target.telConsultDemandBidPb = finder.castView(view, R.id.tel_consult_demand_bid_progress_pb, "field 'telConsultDemandBidPb'");
    view = finder.findRequiredView(source, R.id.entrust_bid_case_type_tv, "field 'entrustBidCaseTypeTv'");
    target.entrustBidCaseTypeTv = finder.castView(view, R.id.entrust_bid_case_type_tv, "field 'entrustBidCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
  }

  /**
   * After unbind the holder holds no row views, so it must be bound again before it can display a
   * row.
   */
  @Override public void unbind(T target) {
    target.employerImgIv = null;
    target.entrustBidEmployerIdTv = null;
    target.orderConfirmBidTv = null;
    target.orderIssueDesTv = null;
    target.telConsultDemandBidPb = null;
    target.entrustBidCaseTypeTv = null;
    target.orderYearTimeTv = null;
  }
}
