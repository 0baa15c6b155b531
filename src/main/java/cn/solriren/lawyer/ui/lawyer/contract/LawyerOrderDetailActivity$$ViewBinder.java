/*
 * Connects each view field of the order detail activity to its view in the inflated layout, and
 * releases them again. ButterKnife finds this class by its $$ViewBinder suffix when the activity
 * calls ButterKnife.bind(this). bind then looks up every id through the Finder and stores the cast
 * view in the matching field, and unbind nulls those same fields so the activity no longer holds
 * view references once the binding is released.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * T is bounded by the activity type, so the same binder also serves subclasses of it; the fields
 * it writes must not be private, because this class assigns them directly from the same package.
 */
public class LawyerOrderDetailActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.contract.LawyerOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds 27 fields in a fixed sequence. Each step looks up an id in source, and findRequiredView
   * fails with an exception carrying the quoted field description if that id is absent, so every
   * id listed here must exist in the activity's layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from findRequiredView to the
    // castView call that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.lawyer_order_detail_no_tv, "field 'mOrderNoTv'");
    // castView casts to the declared field type, TextView here. If the view with that id has
    // another type, the cast fails with an exception naming the field, so changing a view's type
    // in the layout means changing the field type too.
    target.mOrderNoTv = finder.castView(view, R.id.lawyer_order_detail_no_tv, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_status_tv, "field 'mOrderStateTv'");
    target.mOrderStateTv = finder.castView(view, R.id.lawyer_order_status_tv, "field 'mOrderStateTv'");
    view = finder.findRequiredView(source, R.id.lawyer_employer_mobile_tv, "field 'mEmployerMobileTv'");
    target.mEmployerMobileTv = finder.castView(view, R.id.lawyer_employer_mobile_tv, "field 'mEmployerMobileTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_employer_img_iv, "field 'mEmployerIconIv'");
    target.mEmployerIconIv = finder.castView(view, R.id.lawyer_order_employer_img_iv, "field 'mEmployerIconIv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_quote_price_height_tv, "field 'mMaxPriceTv'");
    target.mMaxPriceTv = finder.castView(view, R.id.lawyer_order_quote_price_height_tv, "field 'mMaxPriceTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_quote_price_low_tv, "field 'mMinPriceTv'");
    target.mMinPriceTv = finder.castView(view, R.id.lawyer_order_quote_price_low_tv, "field 'mMinPriceTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_detail_title_tv, "field 'mOrderTitileTv'");
    target.mOrderTitileTv = finder.castView(view, R.id.lawyer_order_detail_title_tv, "field 'mOrderTitileTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_issue_des_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.lawyer_order_issue_des_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.order_pay_end_time_tv, "field 'mPayTimeTv'");
    target.mPayTimeTv = finder.castView(view, R.id.order_pay_end_time_tv, "field 'mPayTimeTv'");
    view = finder.findRequiredView(source, R.id.order_create_time_tv, "field 'mOrderCreateTimeTv'");
    target.mOrderCreateTimeTv = finder.castView(view, R.id.order_create_time_tv, "field 'mOrderCreateTimeTv'");
    // This is a LinearLayout container rather than a text view; the activity changes its
    // visibility to hide the whole receiver section as one unit.
    view = finder.findRequiredView(source, R.id.order_detail_wait_receiver_update_status_ll, "field 'mOrderLawyerFmtLayout'");
    target.mOrderLawyerFmtLayout = finder.castView(view, R.id.order_detail_wait_receiver_update_status_ll, "field 'mOrderLawyerFmtLayout'");
    view = finder.findRequiredView(source, R.id.lawyer_order_detail_bargain_receiver_icon_iv, "field 'mLawyerIconIv'");
    target.mLawyerIconIv = finder.castView(view, R.id.lawyer_order_detail_bargain_receiver_icon_iv, "field 'mLawyerIconIv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_detail_bargain_receiver_name_tv, "field 'mLawyerNameTv'");
    target.mLawyerNameTv = finder.castView(view, R.id.lawyer_order_detail_bargain_receiver_name_tv, "field 'mLawyerNameTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_detail_bargain_receiver_mobile_tv, "field 'mLawyerMobileTv'");
    target.mLawyerMobileTv = finder.castView(view, R.id.lawyer_order_detail_bargain_receiver_mobile_tv, "field 'mLawyerMobileTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_detail_bargain_price_tv, "field 'mLawyerPriceTv'");
    target.mLawyerPriceTv = finder.castView(view, R.id.lawyer_order_detail_bargain_price_tv, "field 'mLawyerPriceTv'");
    view = finder.findRequiredView(source, R.id.lawyer_sign_contract_time_rl_tv, "field 'mLawyerBidTimeTv'");
    target.mLawyerBidTimeTv = finder.castView(view, R.id.lawyer_sign_contract_time_rl_tv, "field 'mLawyerBidTimeTv'");
    view = finder.findRequiredView(source, R.id.laywer_sign_contract_endtime_tv, "field 'mLawyerDoEndTimeTv'");
    target.mLawyerDoEndTimeTv = finder.castView(view, R.id.laywer_sign_contract_endtime_tv, "field 'mLawyerDoEndTimeTv'");
    // The customer attachment group is bound here: its container, name, size and download button
    // are separate fields, so the activity can hide the container while still writing to the
    // children.
    view = finder.findRequiredView(source, R.id.customer_file_layout, "field 'mEmployerFileLayout'");
    target.mEmployerFileLayout = finder.castView(view, R.id.customer_file_layout, "field 'mEmployerFileLayout'");
    view = finder.findRequiredView(source, R.id.cus_file_name_tv, "field 'mCusFileNameTv'");
    target.mCusFileNameTv = finder.castView(view, R.id.cus_file_name_tv, "field 'mCusFileNameTv'");
    view = finder.findRequiredView(source, R.id.cus_file_size_tv, "field 'mCusFileSizeTv'");
    target.mCusFileSizeTv = finder.castView(view, R.id.cus_file_size_tv, "field 'mCusFileSizeTv'");
    view = finder.findRequiredView(source, R.id.cus_file_down_load_state_btn, "field 'mCusFileLoadDownBtn'");
    target.mCusFileLoadDownBtn = finder.castView(view, R.id.cus_file_down_load_state_btn, "field 'mCusFileLoadDownBtn'");
    // The lawyer attachment group follows the same pattern with an extra date view; its ids carry
    // no prefix, so they must stay unique within the activity layout for each lookup to reach the
    // intended view.
    view = finder.findRequiredView(source, R.id.lawyer_file_layout, "field 'mLawyerFileLayout'");
    target.mLawyerFileLayout = finder.castView(view, R.id.lawyer_file_layout, "field 'mLawyerFileLayout'");
    view = finder.findRequiredView(source, R.id.file_name_tv, "field 'mLawyerFileNameTv'");
    target.mLawyerFileNameTv = finder.castView(view, R.id.file_name_tv, "field 'mLawyerFileNameTv'");
    view = finder.findRequiredView(source, R.id.file_create_time_tv, "field 'mLawyerFileDateTv'");
    target.mLawyerFileDateTv = finder.castView(view, R.id.file_create_time_tv, "field 'mLawyerFileDateTv'");
    view = finder.findRequiredView(source, R.id.file_size_tv, "field 'mLawyerFileSizeTv'");
    target.mLawyerFileSizeTv = finder.castView(view, R.id.file_size_tv, "field 'mLawyerFileSizeTv'");
    view = finder.findRequiredView(source, R.id.file_down_load_state_btn, "field 'mLawyerFileLoadDownBtn'");
    target.mLawyerFileLoadDownBtn = finder.castView(view, R.id.file_down_load_state_btn, "field 'mLawyerFileLoadDownBtn'");
    view = finder.findRequiredView(source, R.id.lawyer_order_wait_employer_state_tv, "field 'mLawyerCmptStateTv'");
    target.mLawyerCmptStateTv = finder.castView(view, R.id.lawyer_order_wait_employer_state_tv, "field 'mLawyerCmptStateTv'");
  }

  /**
   * Nulls exactly the 27 fields that bind assigns, in the same sequence. A field added to or
   * removed from bind has to change here as well, or the activity keeps a reference to a view
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mOrderNoTv = null;
    target.mOrderStateTv = null;
    target.mEmployerMobileTv = null;
    target.mEmployerIconIv = null;
    target.mMaxPriceTv = null;
    target.mMinPriceTv = null;
    target.mOrderTitileTv = null;
    target.mContentTv = null;
    target.mPayTimeTv = null;
    target.mOrderCreateTimeTv = null;
    target.mOrderLawyerFmtLayout = null;
    target.mLawyerIconIv = null;
    target.mLawyerNameTv = null;
    target.mLawyerMobileTv = null;
    target.mLawyerPriceTv = null;
    target.mLawyerBidTimeTv = null;
    target.mLawyerDoEndTimeTv = null;
    target.mEmployerFileLayout = null;
    target.mCusFileNameTv = null;
    target.mCusFileSizeTv = null;
    target.mCusFileLoadDownBtn = null;
    target.mLawyerFileLayout = null;
    target.mLawyerFileNameTv = null;
    target.mLawyerFileDateTv = null;
    target.mLawyerFileSizeTv = null;
    target.mLawyerFileLoadDownBtn = null;
    target.mLawyerCmptStateTv = null;
  }
}
