/*
 * Binds the five TextViews of a list-row ViewHolder to views found by id in the row layout, and
 * clears them again on unbind.
 */
package cn.solriren.lawyer.ui.customer.contract.check;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class CusCheckOrderListActivity$CheckOrderListAdapter$ViewHolder$$ViewBinder<T extends CusCheckOrderListActivity.CheckOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the row, naming the quoted field in its
   * message; castView then converts the found view to the field's type before assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cus_contact_order_no_tv, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.cus_contact_order_no_tv, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.cus_contract_order_state_tv, "field 'orderStateTv'");
    target.orderStateTv = finder.castView(view, R.id.cus_contract_order_state_tv, "field 'orderStateTv'");
    view = finder.findRequiredView(source, R.id.cus_contract_order_title_tv, "field 'orderTypeTv'");
    target.orderTypeTv = finder.castView(view, R.id.cus_contract_order_title_tv, "field 'orderTypeTv'");
    view = finder.findRequiredView(source, R.id.cus_contract_order_create_time_tv, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = finder.castView(view, R.id.cus_contract_order_create_time_tv, "field 'orderCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.cus_contract_order_accept_num_tv, "field 'acceptOrderNumTv'");
    target.acceptOrderNumTv = finder.castView(view, R.id.cus_contract_order_accept_num_tv, "field 'acceptOrderNumTv'");
  }

  /**
   * Nulls every bound field so the holder keeps no view references after unbinding; this list must
   * stay in step with the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.mOrderNoTv = null;
    target.orderStateTv = null;
    target.orderTypeTv = null;
    target.orderCreateTimeTv = null;
    target.acceptOrderNumTv = null;
  }
}
