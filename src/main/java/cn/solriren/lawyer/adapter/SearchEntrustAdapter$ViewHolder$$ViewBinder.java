/*
 * Looks up the seven views of an entrust-demand row by ID, casts each to the type of its holder
 * field, and stores it in a SearchEntrustAdapter.ViewHolder; unbind sets every one of those fields
 * back to null.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class SearchEntrustAdapter$ViewHolder$$ViewBinder<T extends SearchEntrustAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing ID stops binding with an exception that quotes the
    // field description passed here, instead of leaving a null field for getView to hit later.
    view = finder.findRequiredView(source, R.id.entrust_employer_img_iv, "field 'employerIv'");
    // castView converts to the declared field type, a RoundedImageView here, so the layout must
    // use that class for this ID.
    target.employerIv = finder.castView(view, R.id.entrust_employer_img_iv, "field 'employerIv'");
    view = finder.findRequiredView(source, R.id.entrust_demand_title_tv, "field 'entrustDemandTitleTv'");
    target.entrustDemandTitleTv = finder.castView(view, R.id.entrust_demand_title_tv, "field 'entrustDemandTitleTv'");
    view = finder.findRequiredView(source, R.id.entrust_demand_bid_num_tv, "field 'entrustDemandBidNumTv'");
    target.entrustDemandBidNumTv = finder.castView(view, R.id.entrust_demand_bid_num_tv, "field 'entrustDemandBidNumTv'");
    view = finder.findRequiredView(source, R.id.entrust_demand_location_province_tv, "field 'entrustDemandLocationProvinceTv'");
    target.entrustDemandLocationProvinceTv = finder.castView(view, R.id.entrust_demand_location_province_tv, "field 'entrustDemandLocationProvinceTv'");
    view = finder.findRequiredView(source, R.id.entrust_demand_location_city_tv, "field 'entrustDemandLocationCityTv'");
    target.entrustDemandLocationCityTv = finder.castView(view, R.id.entrust_demand_location_city_tv, "field 'entrustDemandLocationCityTv'");
    // The case-type field is bound from an ID named for an order-detail view, so the row layout
    // must define that ID.
    view = finder.findRequiredView(source, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");
    target.orderDetailCaseTypeTv = finder.castView(view, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.entrust_demand_item_time_tv, "field 'entrustDemandItemTimeTv'");
    target.entrustDemandItemTimeTv = finder.castView(view, R.id.entrust_demand_item_time_tv, "field 'entrustDemandItemTimeTv'");
  }

  /**
   * After this the holder keeps no references to the row views.
   */
  @Override public void unbind(T target) {
    target.employerIv = null;
    target.entrustDemandTitleTv = null;
    target.entrustDemandBidNumTv = null;
    target.entrustDemandLocationProvinceTv = null;
    target.entrustDemandLocationCityTv = null;
    target.orderDetailCaseTypeTv = null;
    target.entrustDemandItemTimeTv = null;
  }
}
