/*
 * Connects each view of an advisor demand row to its field in AdvisorDemandAdapter.ViewHolder by
 * resource id, then releases those fields again. bind takes each id in turn. It looks the view up
 * with findRequiredView, which fails with the quoted field description if the row lacks that id.
 * It then casts the view to the field's declared type. unbind sets the same ten fields back to
 * null.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * The holder's constructor calls ButterKnife.bind(this, v), and this binder does that work, so
 * every id listed here must exist in the advisor_demand_item layout.
 */
public class AdvisorDemandAdapter$ViewHolder$$ViewBinder<T extends AdvisorDemandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view and then casts it, with the same id and description in both
    // calls, so an error names the field that failed.
    view = finder.findRequiredView(source, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    target.advisorEmployerImgIv = finder.castView(view, R.id.advisor_employer_img_iv, "field 'advisorEmployerImgIv'");
    view = finder.findRequiredView(source, R.id.advisor_employer_name_tv, "field 'advisorEmployerNameTv'");
    target.advisorEmployerNameTv = finder.castView(view, R.id.advisor_employer_name_tv, "field 'advisorEmployerNameTv'");
    view = finder.findRequiredView(source, R.id.order_confirm_bid_tv, "field 'orderConfirmBidTv'");
    target.orderConfirmBidTv = finder.castView(view, R.id.order_confirm_bid_tv, "field 'orderConfirmBidTv'");
    view = finder.findRequiredView(source, R.id.employer_quote_low_tv, "field 'employerQuoteLowTv'");
    target.employerQuoteLowTv = finder.castView(view, R.id.employer_quote_low_tv, "field 'employerQuoteLowTv'");
    view = finder.findRequiredView(source, R.id.employer_quote_height_tv, "field 'employerQuoteHeightTv'");
    target.employerQuoteHeightTv = finder.castView(view, R.id.employer_quote_height_tv, "field 'employerQuoteHeightTv'");
    view = finder.findRequiredView(source, R.id.advisor_demand_bid_progress_pb, "field 'advisorDemandBidProgressPb'");
    target.advisorDemandBidProgressPb = finder.castView(view, R.id.advisor_demand_bid_progress_pb, "field 'advisorDemandBidProgressPb'");
    view = finder.findRequiredView(source, R.id.advisor_demand_location_province_tv, "field 'advisorDemandLocationProvinceTv'");
    target.advisorDemandLocationProvinceTv = finder.castView(view, R.id.advisor_demand_location_province_tv, "field 'advisorDemandLocationProvinceTv'");
    view = finder.findRequiredView(source, R.id.advisor_demand_location_city_tv, "field 'advisorDemandLocationCityTv'");
    target.advisorDemandLocationCityTv = finder.castView(view, R.id.advisor_demand_location_city_tv, "field 'advisorDemandLocationCityTv'");
    view = finder.findRequiredView(source, R.id.advisor_demand_time_tv, "field 'advisorDemandTimeTv'");
    target.advisorDemandTimeTv = finder.castView(view, R.id.advisor_demand_time_tv, "field 'advisorDemandTimeTv'");
    // The pay_date_tv id feeds the serviceTimeTv field, and the id and field names differ on
    // purpose. The adapter writes the converted service length into this view, so renaming either
    // side means updating this line and the @Bind annotation together.
    view = finder.findRequiredView(source, R.id.pay_date_tv, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.pay_date_tv, "field 'serviceTimeTv'");
  }

  /**
   * Nulls every field bound above so the holder drops its references to the row's views; the views
   * themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.advisorEmployerImgIv = null;
    target.advisorEmployerNameTv = null;
    target.orderConfirmBidTv = null;
    target.employerQuoteLowTv = null;
    target.employerQuoteHeightTv = null;
    target.advisorDemandBidProgressPb = null;
    target.advisorDemandLocationProvinceTv = null;
    target.advisorDemandLocationCityTv = null;
    target.advisorDemandTimeTv = null;
    target.serviceTimeTv = null;
  }
}
