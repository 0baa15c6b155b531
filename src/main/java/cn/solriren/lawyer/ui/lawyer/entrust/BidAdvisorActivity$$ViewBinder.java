/*
 * Wires the bid-detail screen's views into the fields of a BidAdvisorActivity and clears them
 * again. bind looks up each of sixteen layout ids in the source through the ButterKnife Finder,
 * casts the found view to the field's declared type and stores it on the target. unbind sets the
 * same sixteen fields back to null. The activity calls ButterKnife.bind in initComp and
 * ButterKnife.unbind in onDestroy, so its view fields hold views only between those two calls.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class BidAdvisorActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.entrust.BidAdvisorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fills one field. findRequiredView throws IllegalStateException naming the
   * quoted field when the id is absent from the source, and castView throws when the view's class
   * does not match the field type. A layout missing any of these ids therefore fails at bind time
   * rather than later with a null field. For an activity bound with ButterKnife.bind(this), the
   * source searched is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advisor_bid_order_id_tv, "field 'advisorBidOrderIdTv'");
    target.advisorBidOrderIdTv = finder.castView(view, R.id.advisor_bid_order_id_tv, "field 'advisorBidOrderIdTv'");
    view = finder.findRequiredView(source, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    target.advisorEmployerImgIv = finder.castView(view, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    view = finder.findRequiredView(source, R.id.advisor_bid_employer_name_tv, "field 'advisorBidEmployerNameTv'");
    target.advisorBidEmployerNameTv = finder.castView(view, R.id.advisor_bid_employer_name_tv, "field 'advisorBidEmployerNameTv'");
    view = finder.findRequiredView(source, R.id.advisor_bid_employer_type_tv, "field 'advisorBidEmployerTypeTv'");
    target.advisorBidEmployerTypeTv = finder.castView(view, R.id.advisor_bid_employer_type_tv, "field 'advisorBidEmployerTypeTv'");
    view = finder.findRequiredView(source, R.id.advisor_bid_employer_size_tv, "field 'advisorBidEmployerSizeTv'");
    target.advisorBidEmployerSizeTv = finder.castView(view, R.id.advisor_bid_employer_size_tv, "field 'advisorBidEmployerSizeTv'");
    view = finder.findRequiredView(source, R.id.employer_quote_low_tv, "field 'employerQuoteLowTv'");
    target.employerQuoteLowTv = finder.castView(view, R.id.employer_quote_low_tv, "field 'employerQuoteLowTv'");
    view = finder.findRequiredView(source, R.id.employer_quote_height_tv, "field 'employerQuoteHeightTv'");
    target.employerQuoteHeightTv = finder.castView(view, R.id.employer_quote_height_tv, "field 'employerQuoteHeightTv'");
    view = finder.findRequiredView(source, R.id.advisor_bid_employer_time_tv, "field 'advisorBidEmployerTimeTv'");
    target.advisorBidEmployerTimeTv = finder.castView(view, R.id.advisor_bid_employer_time_tv, "field 'advisorBidEmployerTimeTv'");
    view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = finder.findRequiredView(source, R.id.entrust_bid_quote_et, "field 'entrustBidQuoteEt'");
    target.entrustBidQuoteEt = finder.castView(view, R.id.entrust_bid_quote_et, "field 'entrustBidQuoteEt'");
    view = finder.findRequiredView(source, R.id.release_order_bt, "field 'releaseOrderBt'");
    target.releaseOrderBt = finder.castView(view, R.id.release_order_bt, "field 'releaseOrderBt'");
    view = finder.findRequiredView(source, R.id.bid_quote_ll, "field 'bidQuoteLl'");
    target.bidQuoteLl = finder.castView(view, R.id.bid_quote_ll, "field 'bidQuoteLl'");
    // The id bottom_button is bound to the field bottomButtonLl, so id and field names differ
    // here. The description quoted in any error uses the field name.
    view = finder.findRequiredView(source, R.id.bottom_button, "field 'bottomButtonLl'");
    target.bottomButtonLl = finder.castView(view, R.id.bottom_button, "field 'bottomButtonLl'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    // These last two views hold the lawyer's own submitted price, which the activity shows only
    // when a lawyer_bid_quote extra was passed.
    view = finder.findRequiredView(source, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
    target.actConsultBiddingPrice = finder.castView(view, R.id.act_consult_bidding_price, "field 'actConsultBiddingPrice'");
    view = finder.findRequiredView(source, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
    target.lawyerBidPriceFl = finder.castView(view, R.id.lawyer_bid_price_fl, "field 'lawyerBidPriceFl'");
  }

  /**
   * Nulling the fields drops the activity's references to its views. Any use of these fields after
   * this call sees null.
   */
  @Override public void unbind(T target) {
    target.advisorBidOrderIdTv = null;
    target.advisorEmployerImgIv = null;
    target.advisorBidEmployerNameTv = null;
    target.advisorBidEmployerTypeTv = null;
    target.advisorBidEmployerSizeTv = null;
    target.employerQuoteLowTv = null;
    target.employerQuoteHeightTv = null;
    target.advisorBidEmployerTimeTv = null;
    target.orderIssueDesTv = null;
    target.entrustBidQuoteEt = null;
    target.releaseOrderBt = null;
    target.bidQuoteLl = null;
    target.bottomButtonLl = null;
    target.orderYearTimeTv = null;
    target.actConsultBiddingPrice = null;
    target.lawyerBidPriceFl = null;
  }
}
