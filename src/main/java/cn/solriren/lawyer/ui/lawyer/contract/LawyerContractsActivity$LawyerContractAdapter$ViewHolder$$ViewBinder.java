/*
 * Generated ButterKnife binder for the per-row ViewHolder of the contract list adapter. The
 * ViewHolder constructor calls ButterKnife.bind(this, row), which reaches bind with the inflated
 * contract_bid_item row as source. Each of the ten holder fields is found by id and cast to its
 * type, and unbind nulls the same ten.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * The type parameter ties this binder to the nested ViewHolder class, so target is one holder
 * instance, and there is one holder per inflated row.
 */
public class LawyerContractsActivity$LawyerContractAdapter$ViewHolder$$ViewBinder<T extends LawyerContractsActivity.LawyerContractAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is a row view rather than an activity, so the lookup searches only inside that row.
   * Rows are recycled through the view's tag, so this runs once per inflated row, not once per
   * getView call. A missing id fails with the field description. castView turns
   * contract_bid_img_iv into a RoundedImageView and contract_bid_progress_pb into a ProgressBar to
   * match the holder's field types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contract_bid_img_iv, "field 'mContractEmployerIconIv'");
    target.mContractEmployerIconIv = finder.castView(view, R.id.contract_bid_img_iv, "field 'mContractEmployerIconIv'");
    view = finder.findRequiredView(source, R.id.contract_bid_name_tv, "field 'mContractEmployerNameTv'");
    target.mContractEmployerNameTv = finder.castView(view, R.id.contract_bid_name_tv, "field 'mContractEmployerNameTv'");
    view = finder.findRequiredView(source, R.id.contract_bid_order_confirm_bid_tv, "field 'mOrderConfirmBidTv'");
    target.mOrderConfirmBidTv = finder.castView(view, R.id.contract_bid_order_confirm_bid_tv, "field 'mOrderConfirmBidTv'");
    view = finder.findRequiredView(source, R.id.contract_bid_quote_low_tv, "field 'mEmployerQuoteLowTv'");
    target.mEmployerQuoteLowTv = finder.castView(view, R.id.contract_bid_quote_low_tv, "field 'mEmployerQuoteLowTv'");
    view = finder.findRequiredView(source, R.id.contract_bid_quote_height_tv, "field 'mEmployerQuoteHeightTv'");
    target.mEmployerQuoteHeightTv = finder.castView(view, R.id.contract_bid_quote_height_tv, "field 'mEmployerQuoteHeightTv'");
    view = finder.findRequiredView(source, R.id.contract_bid_progress_pb, "field 'mContractBidProgressPb'");
    target.mContractBidProgressPb = finder.castView(view, R.id.contract_bid_progress_pb, "field 'mContractBidProgressPb'");
    view = finder.findRequiredView(source, R.id.contract_bid_location_province_tv, "field 'mContractLocationProvinceTv'");
    target.mContractLocationProvinceTv = finder.castView(view, R.id.contract_bid_location_province_tv, "field 'mContractLocationProvinceTv'");
    view = finder.findRequiredView(source, R.id.contract_bid_location_city_tv, "field 'mContractLocationCityTv'");
    target.mContractLocationCityTv = finder.castView(view, R.id.contract_bid_location_city_tv, "field 'mContractLocationCityTv'");
    view = finder.findRequiredView(source, R.id.contract_bid_time_tv, "field 'mContractCreateTimeTv'");
    target.mContractCreateTimeTv = finder.castView(view, R.id.contract_bid_time_tv, "field 'mContractCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.contract_bid_pay_date_tv, "field 'mContractPadDateTv'");
    target.mContractPadDateTv = finder.castView(view, R.id.contract_bid_pay_date_tv, "field 'mContractPadDateTv'");
  }

  /**
   * Clears the ten holder fields in the same order that bind assigned them.
   */
  @Override public void unbind(T target) {
    target.mContractEmployerIconIv = null;
    target.mContractEmployerNameTv = null;
    target.mOrderConfirmBidTv = null;
    target.mEmployerQuoteLowTv = null;
    target.mEmployerQuoteHeightTv = null;
    target.mContractBidProgressPb = null;
    target.mContractLocationProvinceTv = null;
    target.mContractLocationCityTv = null;
    target.mContractCreateTimeTv = null;
    target.mContractPadDateTv = null;
  }
}
