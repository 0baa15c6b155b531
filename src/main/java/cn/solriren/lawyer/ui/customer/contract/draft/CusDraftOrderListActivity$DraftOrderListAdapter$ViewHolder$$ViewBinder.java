/*
 * Connects each order-list row's ViewHolder to its five TextViews. bind looks up each id in the
 * source view through the finder and casts the result to TextView before storing it in the
 * matching field. findRequiredView fails when an id is missing from the layout, and the quoted
 * field name identifies that field in the error. unbind sets the same five fields back to null, so
 * the holder no longer references the row's views.
 */
package cn.solriren.lawyer.ui.customer.contract.draft;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class CusDraftOrderListActivity$DraftOrderListAdapter$ViewHolder$$ViewBinder<T extends CusDraftOrderListActivity.DraftOrderListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>
{
	
	
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) { 

    View view;
    // The string argument names the target field only for the error message; it does not affect
    // which view is found.
    view = (View) finder.findRequiredView(source, R.id.cus_contact_order_no_tv, "field 'mOrderNoTv'");
    target.mOrderNoTv = (android.widget.TextView) finder.castView(view, R.id.cus_contact_order_no_tv, "field 'mOrderNoTv'");
    view = (View) finder.findRequiredView(source, R.id.cus_contract_order_state_tv, "field 'orderStateTv'");
    target.orderStateTv = (android.widget.TextView) finder.castView(view, R.id.cus_contract_order_state_tv, "field 'orderStateTv'");
    view = (View) finder.findRequiredView(source, R.id.cus_contract_order_title_tv, "field 'orderTypeTv'");
    target.orderTypeTv = (android.widget.TextView) finder.castView(view, R.id.cus_contract_order_title_tv, "field 'orderTypeTv'");
    view = (View) finder.findRequiredView(source, R.id.cus_contract_order_create_time_tv, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = (android.widget.TextView) finder.castView(view, R.id.cus_contract_order_create_time_tv, "field 'orderCreateTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.cus_contract_order_accept_num_tv, "field 'acceptOrderNumTv'");
    target.acceptOrderNumTv = (android.widget.TextView) finder.castView(view, R.id.cus_contract_order_accept_num_tv, "field 'acceptOrderNumTv'");
} 

	@Override public void unbind(T target) { 

    target.mOrderNoTv = null;
    target.orderStateTv = null;
    target.orderTypeTv = null;
    target.orderCreateTimeTv = null;
    target.acceptOrderNumTv = null;
}
}
