/*
 * Wires fourteen fields of AdvisorOrderActivity to views in its layout and clears them again. bind
 * finds each view by resource id in the source through the ButterKnife Finder and casts it to the
 * field's declared type. unbind sets the same fields back to null so the activity stops holding
 * the views. The activity reaches this binder through ButterKnife.bind in initComp and
 * ButterKnife.unbind in onDestroy.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * T may be AdvisorOrderActivity or any subclass of it, so one binder serves both.
 */
public class AdvisorOrderActivity$$ViewBinder<T extends AdvisorOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when source has no view with that id,
   * so binding stops at the first missing id. castView then converts the found View to the type of
   * the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries a view from the find call to the cast.
    View view;
    view = finder.findRequiredView(source, R.id.order_advistor_firm_type_rl, "field 'orderAdvistorFirmTypeRl'");
    target.orderAdvistorFirmTypeRl = finder.castView(view, R.id.order_advistor_firm_type_rl, "field 'orderAdvistorFirmTypeRl'");
    view = finder.findRequiredView(source, R.id.order_advistor_firm_size_rl, "field 'orderAdvistorFirmSizeRl'");
    target.orderAdvistorFirmSizeRl = finder.castView(view, R.id.order_advistor_firm_size_rl, "field 'orderAdvistorFirmSizeRl'");
    view = finder.findRequiredView(source, R.id.order_advistor_service_time_rl, "field 'orderAdvistorServiceTimeRl'");
    target.orderAdvistorServiceTimeRl = finder.castView(view, R.id.order_advistor_service_time_rl, "field 'orderAdvistorServiceTimeRl'");
    view = finder.findRequiredView(source, R.id.order_advistor_firm_type_tv, "field 'orderAdvistorFirmTypeTv'");
    target.orderAdvistorFirmTypeTv = finder.castView(view, R.id.order_advistor_firm_type_tv, "field 'orderAdvistorFirmTypeTv'");
    view = finder.findRequiredView(source, R.id.order_advistor_firm_size_tv, "field 'orderAdvistorFirmSizeTv'");
    target.orderAdvistorFirmSizeTv = finder.castView(view, R.id.order_advistor_firm_size_tv, "field 'orderAdvistorFirmSizeTv'");
    view = finder.findRequiredView(source, R.id.order_advistor_service_time_tv, "field 'orderAdvistorServiceTimeTv'");
    target.orderAdvistorServiceTimeTv = finder.castView(view, R.id.order_advistor_service_time_tv, "field 'orderAdvistorServiceTimeTv'");
    view = finder.findRequiredView(source, R.id.order_advistor_content_des_et, "field 'orderAdvistorContentDesEt'");
    target.orderAdvistorContentDesEt = finder.castView(view, R.id.order_advistor_content_des_et, "field 'orderAdvistorContentDesEt'");
    view = finder.findRequiredView(source, R.id.order_quoted_price_low_et, "field 'orderQuotedPriceLowEt'");
    target.orderQuotedPriceLowEt = finder.castView(view, R.id.order_quoted_price_low_et, "field 'orderQuotedPriceLowEt'");
    view = finder.findRequiredView(source, R.id.order_quoted_price_high_et, "field 'orderQuotedPriceHighEt'");
    target.orderQuotedPriceHighEt = finder.castView(view, R.id.order_quoted_price_high_et, "field 'orderQuotedPriceHighEt'");
    view = finder.findRequiredView(source, R.id.release_order_bt, "field 'releaseOrderBt'");
    target.releaseOrderBt = finder.castView(view, R.id.release_order_bt, "field 'releaseOrderBt'");
    view = finder.findRequiredView(source, R.id.order_suggest_price_tv, "field 'orderSuggestPriceTv'");
    target.orderSuggestPriceTv = finder.castView(view, R.id.order_suggest_price_tv, "field 'orderSuggestPriceTv'");
    // The description strings name the activity fields, which need not match the ids:
    // order_expect_city_rl fills expectCityRl and order_expect_city_tv fills mExpectTv.
    view = finder.findRequiredView(source, R.id.order_expect_city_rl, "field 'expectCityRl'");
    target.expectCityRl = finder.castView(view, R.id.order_expect_city_rl, "field 'expectCityRl'");
    view = finder.findRequiredView(source, R.id.order_expect_city_tv, "field 'mExpectTv'");
    target.mExpectTv = finder.castView(view, R.id.order_expect_city_tv, "field 'mExpectTv'");
    // The cast yields the field's own type, here WordNumIndicator rather than a plain View.
    view = finder.findRequiredView(source, R.id.order_content_wni, "field 'mContentWni'");
    target.mContentWni = finder.castView(view, R.id.order_content_wni, "field 'mContentWni'");
  }

  /**
   * Nulls the fields in the order they were bound; any later use of them in the activity sees
   * null.
   */
  @Override public void unbind(T target) {
    target.orderAdvistorFirmTypeRl = null;
    target.orderAdvistorFirmSizeRl = null;
    target.orderAdvistorServiceTimeRl = null;
    target.orderAdvistorFirmTypeTv = null;
    target.orderAdvistorFirmSizeTv = null;
    target.orderAdvistorServiceTimeTv = null;
    target.orderAdvistorContentDesEt = null;
    target.orderQuotedPriceLowEt = null;
    target.orderQuotedPriceHighEt = null;
    target.releaseOrderBt = null;
    target.orderSuggestPriceTv = null;
    target.expectCityRl = null;
    target.mExpectTv = null;
    target.mContentWni = null;
  }
}
