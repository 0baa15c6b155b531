/*
 * Connects each view field of the order detail activity to a view in its layout, and later drops
 * those links. bind looks up each of the twenty-two ids in the source with findRequiredView, casts
 * the result to the field's declared type with castView, and stores it on the target. unbind sets
 * the same twenty-two fields back to null. The activity calls ButterKnife.bind after
 * setContentView and ButterKnife.unbind in onDestroy, so the fields hold views only between those
 * two calls.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerAdvisorDetailActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.entrust.LawyerAdvisorDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of statements does the same two steps: look up the view, then cast it.
   * findRequiredView throws an exception that names the quoted field when the id is not in the
   * source. So a layout without one of these ids stops binding at that line instead of leaving the
   * field null. The one view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView fails in the same way if the found view cannot be cast to the field's type. For
    // example, this happens if order_status_tv is not a TextView.
    view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.advisor_bid_order_id_tv, "field 'advisorBidOrderIdTv'");
    target.advisorBidOrderIdTv = finder.castView(view, R.id.advisor_bid_order_id_tv, "field 'advisorBidOrderIdTv'");
    view = finder.findRequiredView(source, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    target.advisorEmployerImgIv = finder.castView(view, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    view = finder.findRequiredView(source, R.id.advisor_employer_name_tv, "field 'advisorEmployerNameTv'");
    target.advisorEmployerNameTv = finder.castView(view, R.id.advisor_employer_name_tv, "field 'advisorEmployerNameTv'");
    view = finder.findRequiredView(source, R.id.advisor_employer_type_tv, "field 'advisorEmployerTypeTv'");
    target.advisorEmployerTypeTv = finder.castView(view, R.id.advisor_employer_type_tv, "field 'advisorEmployerTypeTv'");
    view = finder.findRequiredView(source, R.id.advisor_employer_size_tv, "field 'advisorEmployerSizeTv'");
    target.advisorEmployerSizeTv = finder.castView(view, R.id.advisor_employer_size_tv, "field 'advisorEmployerSizeTv'");
    view = finder.findRequiredView(source, R.id.advisor_bargain_price_tv, "field 'advisorBargainPriceTv'");
    target.advisorBargainPriceTv = finder.castView(view, R.id.advisor_bargain_price_tv, "field 'advisorBargainPriceTv'");
    view = finder.findRequiredView(source, R.id.advisor_service_time_tv, "field 'advisorServiceTimeTv'");
    target.advisorServiceTimeTv = finder.castView(view, R.id.advisor_service_time_tv, "field 'advisorServiceTimeTv'");
    view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = finder.findRequiredView(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = finder.castView(view, R.id.order_create_time_tv, "field 'orderCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.advisor_lawyer_img_iv, "field 'advisorLawyerImgIv'");
    target.advisorLawyerImgIv = finder.castView(view, R.id.advisor_lawyer_img_iv, "field 'advisorLawyerImgIv'");
    view = finder.findRequiredView(source, R.id.advisor_lawyer_name_tv, "field 'lawyerNameTv'");
    target.lawyerNameTv = finder.castView(view, R.id.advisor_lawyer_name_tv, "field 'lawyerNameTv'");
    view = finder.findRequiredView(source, R.id.advisor_bargain_time_tv, "field 'advisorBargainTimeTv'");
    target.advisorBargainTimeTv = finder.castView(view, R.id.advisor_bargain_time_tv, "field 'advisorBargainTimeTv'");
    view = finder.findRequiredView(source, R.id.service_start_time_tv, "field 'serviceStartTimeTv'");
    target.serviceStartTimeTv = finder.castView(view, R.id.service_start_time_tv, "field 'serviceStartTimeTv'");
    view = finder.findRequiredView(source, R.id.service_end_time_tv, "field 'serviceEndTimeTv'");
    target.serviceEndTimeTv = finder.castView(view, R.id.service_end_time_tv, "field 'serviceEndTimeTv'");
    view = finder.findRequiredView(source, R.id.service_time_rl, "field 'serviceTimeRl'");
    target.serviceTimeRl = finder.castView(view, R.id.service_time_rl, "field 'serviceTimeRl'");
    view = finder.findRequiredView(source, R.id.service_end_tv, "field 'serviceEndTv'");
    target.serviceEndTv = finder.castView(view, R.id.service_end_tv, "field 'serviceEndTv'");
    view = finder.findRequiredView(source, R.id.service_end_rl, "field 'serviceEndRl'");
    target.serviceEndRl = finder.castView(view, R.id.service_end_rl, "field 'serviceEndRl'");
    view = finder.findRequiredView(source, R.id.advisor_hint_info_tv, "field 'advisorHintInfoTv'");
    target.advisorHintInfoTv = finder.castView(view, R.id.advisor_hint_info_tv, "field 'advisorHintInfoTv'");
    view = finder.findRequiredView(source, R.id.sign_tv, "field 'signTv'");
    target.signTv = finder.castView(view, R.id.sign_tv, "field 'signTv'");
    // Here and in the next pair, the id and the field name differ. bottom_button2_fl fills
    // bottomButton2Ll, the FrameLayout that the activity gives to its button component.
    // bid_quote_ll fills lawyerInfoLl.
    view = finder.findRequiredView(source, R.id.bottom_button2_fl, "field 'bottomButton2Ll'");
    target.bottomButton2Ll = finder.castView(view, R.id.bottom_button2_fl, "field 'bottomButton2Ll'");
    view = finder.findRequiredView(source, R.id.bid_quote_ll, "field 'lawyerInfoLl'");
    target.lawyerInfoLl = finder.castView(view, R.id.bid_quote_ll, "field 'lawyerInfoLl'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target stops holding its views.
   * Any code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.orderStatusTv = null;
    target.advisorBidOrderIdTv = null;
    target.advisorEmployerImgIv = null;
    target.advisorEmployerNameTv = null;
    target.advisorEmployerTypeTv = null;
    target.advisorEmployerSizeTv = null;
    target.advisorBargainPriceTv = null;
    target.advisorServiceTimeTv = null;
    target.orderIssueDesTv = null;
    target.orderCreateTimeTv = null;
    target.advisorLawyerImgIv = null;
    target.lawyerNameTv = null;
    target.advisorBargainTimeTv = null;
    target.serviceStartTimeTv = null;
    target.serviceEndTimeTv = null;
    target.serviceTimeRl = null;
    target.serviceEndTv = null;
    target.serviceEndRl = null;
    target.advisorHintInfoTv = null;
    target.signTv = null;
    target.bottomButton2Ll = null;
    target.lawyerInfoLl = null;
  }
}
