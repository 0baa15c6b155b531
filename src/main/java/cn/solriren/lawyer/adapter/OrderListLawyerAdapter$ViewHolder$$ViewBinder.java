/*
 * Connects the five view fields of an OrderListLawyerAdapter row holder to views in the row, and
 * clears them again. bind finds each view by resource ID under source, casts it to the field's
 * type and assigns it. unbind sets the same five fields to null.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class OrderListLawyerAdapter$ViewHolder$$ViewBinder<T extends OrderListLawyerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing ID or a view of another type makes the finder throw while the holder is built, and
   * the quoted field name appears in the message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
    target.orderNumTv = finder.castView(view, R.id.order_num_tv, "field 'orderNumTv'");
    view = finder.findRequiredView(source, R.id.entrust_bid_case_type_tv, "field 'bidCaseTypeTv'");
    target.bidCaseTypeTv = finder.castView(view, R.id.entrust_bid_case_type_tv, "field 'bidCaseTypeTv'");
    view = finder.findRequiredView(source, R.id.order_price_tv, "field 'orderPriceTv'");
    target.orderPriceTv = finder.castView(view, R.id.order_price_tv, "field 'orderPriceTv'");
    view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
    view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
    target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
  }

  @Override public void unbind(T target) {
    target.orderNumTv = null;
    target.bidCaseTypeTv = null;
    target.orderPriceTv = null;
    target.orderIssueDesTv = null;
    target.orderYearTimeTv = null;
  }
}
