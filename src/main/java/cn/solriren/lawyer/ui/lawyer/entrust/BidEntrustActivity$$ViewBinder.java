/*
 * Binds BidEntrustActivity's views to its fields and later clears them. bind looks up each of
 * twenty-three view ids in source through the Finder, casts each view to the type of its matching
 * field and stores it on target. unbind sets the same twenty-three fields back to null. The two
 * methods must stay in step: a field added to bind needs a matching null in unbind, or the
 * activity keeps a reference to its old view after unbinding.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * T is limited to BidEntrustActivity or a subclass, so every assignment below resolves against
 * that class's fields. Those fields therefore cannot be private.
 */
public class BidEntrustActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.entrust.BidEntrustActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls does two things. findRequiredView first requires the id to exist in source,
   * and fails with an error quoting the description string if it is missing. castView then
   * converts the view to the field's declared type and reports the same string if the types do not
   * match. The local view is reused for every lookup. Each lookup is independent of the others, so
   * the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.employer_img_iv, "field 'employerImgIv'");
    target.employerImgIv = finder.castView(view, R.id.employer_img_iv, "field 'employerImgIv'");
    view = finder.findRequiredView(source, R.id.entrust_bid_employer_id_tv, "field 'entrustBidEmployerIdTv'");
    target.entrustBidEmployerIdTv = finder.castView(view, R.id.entrust_bid_employer_id_tv, "field 'entrustBidEmployerIdTv'");
    view = finder.findRequiredView(source, R.id.employer_quote_low_tv, "field 'employerQuoteLowTv'");
    target.employerQuoteLowTv = finder.castView(view, R.id.employer_quote_low_tv, "field 'employerQuoteLowTv'");
    view = finder.findRequiredView(source, R.id.employer_quote_height_tv, "field 'employerQuoteHeightTv'");
    target.employerQuoteHeightTv = finder.castView(view, R.id.employer_quote_height_tv, "field 'employerQuoteHeightTv'");
    view = finder.findRequiredView(source, R.id.entrust_bid_order_id_tv, "field 'entrustBidOrderIdTv'");
    target.entrustBidOrderIdTv = finder.castView(view, R.id.entrust_bid_order_id_tv, "field 'entrustBidOrderIdTv'");
    view = finder.findRequiredView(source, R.id.entrust_bid_case_type_tv, "field 'entrustBidCaseTypeTv'");
    target.entrustBidCaseTypeTv = finder.castView(view, R.id.entrust_bid_case_type_tv, "field 'entrustBidCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.entrust_demand_location_province_tv, "field 'entrustDemandLocationProvinceTv'");
    target.entrustDemandLocationProvinceTv = finder.castView(view, R.id.entrust_demand_location_province_tv, "field 'entrustDemandLocationProvinceTv'");
    view = finder.findRequiredView(source, R.id.entrust_demand_location_city_tv, "field 'entrustDemandLocationCityTv'");
    target.entrustDemandLocationCityTv = finder.castView(view, R.id.entrust_demand_location_city_tv, "field 'entrustDemandLocationCityTv'");
    view = finder.findRequiredView(source, R.id.order_detail_title_tv, "field 'orderDetailTitleTv'");
    target.orderDetailTitleTv = finder.castView(view, R.id.order_detail_title_tv, "field 'orderDetailTitleTv'");
    view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    view = finder.findRequiredView(source, R.id.entrust_bid_scheme_et, "field 'entrustBidSchemeEt'");
    target.entrustBidSchemeEt = finder.castView(view, R.id.entrust_bid_scheme_et, "field 'entrustBidSchemeEt'");
    view = finder.findRequiredView(source, R.id.entrust_bid_quote_et, "field 'entrustBidQuoteEt'");
    target.entrustBidQuoteEt = finder.castView(view, R.id.entrust_bid_quote_et, "field 'entrustBidQuoteEt'");
    view = finder.findRequiredView(source, R.id.release_order_bt, "field 'releaseOrderBt'");
    target.releaseOrderBt = finder.castView(view, R.id.release_order_bt, "field 'releaseOrderBt'");
    // The id and the field name differ here (bottom_button fills bottomButtonLl), so searching for
    // the field name will not find the layout id.
    view = finder.findRequiredView(source, R.id.bottom_button, "field 'bottomButtonLl'");
    target.bottomButtonLl = finder.castView(view, R.id.bottom_button, "field 'bottomButtonLl'");
    view = finder.findRequiredView(source, R.id.lawyer_operation_ll, "field 'lawyerOperationLl'");
    target.lawyerOperationLl = finder.castView(view, R.id.lawyer_operation_ll, "field 'lawyerOperationLl'");
    view = finder.findRequiredView(source, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
    target.actConsultBiddingPrice = finder.castView(view, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
    view = finder.findRequiredView(source, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
    target.lawyerBidPriceFl = finder.castView(view, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
    // The next two pairs also differ in name: the receiver image and receiver text ids fill
    // lawyerImgIv and lawyerNameTv.
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_img_iv, "field 'lawyerImgIv'");
    target.lawyerImgIv = finder.castView(view, R.id.order_detail_bargain_receiver_img_iv, "field 'lawyerImgIv'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_tv, "field 'lawyerNameTv'");
    target.lawyerNameTv = finder.castView(view, R.id.order_detail_bargain_receiver_tv, "field 'lawyerNameTv'");
    view = finder.findRequiredView(source, R.id.lawyer_solution_tv, "field 'lawyerSolutionTv'");
    target.lawyerSolutionTv = finder.castView(view, R.id.lawyer_solution_tv, "field 'lawyerSolutionTv'");
    view = finder.findRequiredView(source, R.id.lawyer_solution_ll, "field 'lawyerSolutionLl'");
    target.lawyerSolutionLl = finder.castView(view, R.id.lawyer_solution_ll, "field 'lawyerSolutionLl'");
    // This binding must succeed before the activity's initComp attaches the indicator to the
    // scheme edit text, which it does right after calling ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.order_content_wni, "field 'mContentWni'");
    target.mContentWni = finder.castView(view, R.id.order_content_wni, "field 'mContentWni'");
  }

  /**
   * Nulls every field that bind set, in the same order. It does no lookups and ignores the views
   * themselves, so running it on a target that was never bound only writes nulls.
   */
  @Override public void unbind(T target) {
    target.employerImgIv = null;
    target.entrustBidEmployerIdTv = null;
    target.employerQuoteLowTv = null;
    target.employerQuoteHeightTv = null;
    target.entrustBidOrderIdTv = null;
    target.entrustBidCaseTypeTv = null;
    target.entrustDemandLocationProvinceTv = null;
    target.entrustDemandLocationCityTv = null;
    target.orderDetailTitleTv = null;
    target.orderIssueDesTv = null;
    target.orderYearTimeTv = null;
    target.entrustBidSchemeEt = null;
    target.entrustBidQuoteEt = null;
    target.releaseOrderBt = null;
    target.bottomButtonLl = null;
    target.lawyerOperationLl = null;
    target.actConsultBiddingPrice = null;
    target.lawyerBidPriceFl = null;
    target.lawyerImgIv = null;
    target.lawyerNameTv = null;
    target.lawyerSolutionTv = null;
    target.lawyerSolutionLl = null;
    target.mContentWni = null;
  }
}
