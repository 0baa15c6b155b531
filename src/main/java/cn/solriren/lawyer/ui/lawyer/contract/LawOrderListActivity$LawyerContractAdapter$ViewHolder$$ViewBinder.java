/*
 * Connects each row ViewHolder's six TextView fields to views in a row layout, and clears them
 * again. bind looks up every view by resource id through the finder, which fails when one is
 * absent, and then casts it into the matching field. unbind sets the same fields back to null so
 * the holder drops its views.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawOrderListActivity$LawyerContractAdapter$ViewHolder$$ViewBinder<T extends LawOrderListActivity.LawyerContractAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the target field, so a missing or wrongly typed view
   * can be reported against it; source is the row view the holder is bound to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lawyer_contact_order_no_tv, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.lawyer_contact_order_no_tv, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.lawyer_contract_order_state_tv, "field 'orderStateTv'");
    target.orderStateTv = finder.castView(view, R.id.lawyer_contract_order_state_tv, "field 'orderStateTv'");
    view = finder.findRequiredView(source, R.id.lawyer_order_contract_title_tv, "field 'orderTitleTv'");
    target.orderTitleTv = finder.castView(view, R.id.lawyer_order_contract_title_tv, "field 'orderTitleTv'");
    view = finder.findRequiredView(source, R.id.lawyer_contract_order_create_time_tv, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = finder.castView(view, R.id.lawyer_contract_order_create_time_tv, "field 'orderCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.lawyer_contract_order_money_tv, "field 'orderMoneyTv'");
    target.orderMoneyTv = finder.castView(view, R.id.lawyer_contract_order_money_tv, "field 'orderMoneyTv'");
    view = finder.findRequiredView(source, R.id.cus_contract_order_time_count_down_tv, "field 'countDownTv'");
    target.countDownTv = finder.castView(view, R.id.cus_contract_order_time_count_down_tv, "field 'countDownTv'");
  }

  /**
   * Clears exactly the six fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.mOrderNoTv = null;
    target.orderStateTv = null;
    target.orderTitleTv = null;
    target.orderCreateTimeTv = null;
    target.orderMoneyTv = null;
    target.countDownTv = null;
  }
}
