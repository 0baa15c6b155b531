/*
 * Binds the nine views that EntrustOrderActivity marks with @Bind, looking each one up by id in
 * the source and casting it to its field's type; unbind clears the same fields again.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class EntrustOrderActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.entrust.EntrustOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in the activity's initComp. Each field goes through
   * findRequiredView and then castView, and the description string names the field in
   * ButterKnife's error when the view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.release_order_bt, "field 'releaseOrderBt'");
    target.releaseOrderBt = finder.castView(view, R.id.release_order_bt, "field 'releaseOrderBt'");
    view = finder.findRequiredView(source, R.id.order_expect_city_rl, "field 'expectCityRl'");
    target.expectCityRl = finder.castView(view, R.id.order_expect_city_rl, "field 'expectCityRl'");
    view = finder.findRequiredView(source, R.id.order_expect_city_tv, "field 'mExpectTv'");
    target.mExpectTv = finder.castView(view, R.id.order_expect_city_tv, "field 'mExpectTv'");
    view = finder.findRequiredView(source, R.id.entrust_order_title_et, "field 'entrustOrderTitleEt'");
    target.entrustOrderTitleEt = finder.castView(view, R.id.entrust_order_title_et, "field 'entrustOrderTitleEt'");
    view = finder.findRequiredView(source, R.id.entrust_order_content_des_et, "field 'entrustOrderContentDesEt'");
    target.entrustOrderContentDesEt = finder.castView(view, R.id.entrust_order_content_des_et, "field 'entrustOrderContentDesEt'");
    view = finder.findRequiredView(source, R.id.order_quoted_price_low_et, "field 'orderQuotedPriceLowEt'");
    target.orderQuotedPriceLowEt = finder.castView(view, R.id.order_quoted_price_low_et, "field 'orderQuotedPriceLowEt'");
    view = finder.findRequiredView(source, R.id.order_quoted_price_high_et, "field 'orderQuotedPriceHighEt'");
    target.orderQuotedPriceHighEt = finder.castView(view, R.id.order_quoted_price_high_et, "field 'orderQuotedPriceHighEt'");
    view = finder.findRequiredView(source, R.id.order_suggest_price_tv, "field 'mSuggestPriceTv'");
    target.mSuggestPriceTv = finder.castView(view, R.id.order_suggest_price_tv, "field 'mSuggestPriceTv'");
    // The word counter is cast to the custom WordNumIndicator type that the activity later links
    // to the description field.
    view = finder.findRequiredView(source, R.id.order_content_wni, "field 'mContentWni'");
    target.mContentWni = finder.castView(view, R.id.order_content_wni, "field 'mContentWni'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroy. It nulls every bound field so the activity
   * holds no view references after destruction.
   */
  @Override public void unbind(T target) {
    target.releaseOrderBt = null;
    target.expectCityRl = null;
    target.mExpectTv = null;
    target.entrustOrderTitleEt = null;
    target.entrustOrderContentDesEt = null;
    target.orderQuotedPriceLowEt = null;
    target.orderQuotedPriceHighEt = null;
    target.mSuggestPriceTv = null;
    target.mContentWni = null;
  }
}
