/*
 * Connects each bound field of LawyerFragment to its view in the inflated layout, and clears those
 * fields again. bind looks up every id through the Finder. It assigns the result directly when the
 * field is a plain View, and through castView when the field has a narrower type. The quoted field
 * name is passed along so that a failed lookup or cast can name the field. unbind sets the same
 * seventeen fields to null, so its list must match bind's field for field; otherwise a field would
 * keep a stale view or stay null.
 */
package cn.solriren.lawyer.ui.lawyer;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerFragment$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.LawyerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the fragment passes to ButterKnife.bind. The one local view is reused
   * for every lookup. Each id is required, so an id missing from the layout ends the bind before
   * the later fields are assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ft_lawyer_main_refresh_layout, "field 'refreshLayout'");
    // The field is a SwipeRefreshLayout rather than a View, so the found view is cast to the
    // field's type.
    target.refreshLayout = finder.castView(view, R.id.ft_lawyer_main_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_entrust_layout, "field 'mEntrustHallLl'");
    // Tile fields are declared as plain View, so no cast is needed.
    target.mEntrustHallLl = view;
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_counselor_layout, "field 'mAdvisorHallLl'");
    target.mAdvisorHallLl = view;
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_phone_consult_layout, "field 'mTelConsultHallLl'");
    target.mTelConsultHallLl = view;
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_fast_consult_layout, "field 'fastConsultLayout'");
    target.fastConsultLayout = view;
    view = finder.findRequiredView(source, R.id.ft_lawyer_contract_draft, "field 'mContractDraftLayout'");
    target.mContractDraftLayout = view;
    view = finder.findRequiredView(source, R.id.ft_lawyer_contract_review, "field 'mContractCheckLayut'");
    target.mContractCheckLayut = view;
    view = finder.findRequiredView(source, R.id.act_customer_message, "field 'mMessageIv'");
    // castView checks the view against the field's declared type, ImageView here and FrameLayout
    // for freeConsult below.
    target.mMessageIv = finder.castView(view, R.id.act_customer_message, "field 'mMessageIv'");
    view = finder.findRequiredView(source, R.id.ft_lawyer_consult_piazza_layout, "field 'freeConsult'");
    target.freeConsult = finder.castView(view, R.id.ft_lawyer_consult_piazza_layout, "field 'freeConsult'");
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_bidding, "field 'biddingLayout'");
    target.biddingLayout = view;
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_fail_bid, "field 'bidFailedLayout'");
    target.bidFailedLayout = view;
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_bidding_num, "field 'bidNum'");
    // The count TextViews bound from here on are written only by the fragment's getNumbers
    // callback.
    target.bidNum = finder.castView(view, R.id.ft_main_lawyer_bidding_num, "field 'bidNum'");
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_fail_bid_num, "field 'failBidNum'");
    target.failBidNum = finder.castView(view, R.id.ft_main_lawyer_fail_bid_num, "field 'failBidNum'");
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_entrust_num, "field 'entrustNum'");
    target.entrustNum = finder.castView(view, R.id.ft_main_lawyer_entrust_num, "field 'entrustNum'");
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_counselor_num, "field 'counselorNum'");
    target.counselorNum = finder.castView(view, R.id.ft_main_lawyer_counselor_num, "field 'counselorNum'");
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_draw_constract_num, "field 'drawNum'");
    target.drawNum = finder.castView(view, R.id.ft_main_lawyer_draw_constract_num, "field 'drawNum'");
    view = finder.findRequiredView(source, R.id.ft_main_lawyer_review_constract_num, "field 'reviewNum'");
    target.reviewNum = finder.castView(view, R.id.ft_main_lawyer_review_constract_num, "field 'reviewNum'");
  }

  /**
   * Clears every field that bind set, so the fragment holds no views afterwards. Using a field
   * after this call gives null.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.mEntrustHallLl = null;
    target.mAdvisorHallLl = null;
    target.mTelConsultHallLl = null;
    target.fastConsultLayout = null;
    target.mContractDraftLayout = null;
    target.mContractCheckLayut = null;
    target.mMessageIv = null;
    target.freeConsult = null;
    target.biddingLayout = null;
    target.bidFailedLayout = null;
    target.bidNum = null;
    target.failBidNum = null;
    target.entrustNum = null;
    target.counselorNum = null;
    target.drawNum = null;
    target.reviewNum = null;
  }
}
