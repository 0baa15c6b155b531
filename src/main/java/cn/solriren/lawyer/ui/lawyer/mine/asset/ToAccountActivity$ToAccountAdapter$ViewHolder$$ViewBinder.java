/*
 * Fills the three row TextViews of a ViewHolder from one inflated row view. Each id is looked up
 * as a required view, cast to TextView and stored in its field, and unbind sets all three fields
 * back to null.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class ToAccountActivity$ToAccountAdapter$ViewHolder$$ViewBinder<T extends ToAccountActivity.ToAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.to_account_order_no_tv, "field 'orderNoTv'");
    target.orderNoTv = (TextView) finder.castView(view, R.id.to_account_order_no_tv, "field 'orderNoTv'");
    // The message id feeds orderTypeTv, so the row's message slot is the one that shows the order
    // type.
    view = (View) finder.findRequiredView(source, R.id.to_account_msg_tv, "field 'orderTypeTv'");
    target.orderTypeTv = (TextView) finder.castView(view, R.id.to_account_msg_tv, "field 'orderTypeTv'");
    view = (View) finder.findRequiredView(source, R.id.to_account_money_tv, "field 'orderMoneyTv'");
    target.orderMoneyTv = (TextView) finder.castView(view, R.id.to_account_money_tv, "field 'orderMoneyTv'");
  }

  @Override public void unbind(T target) {
    target.orderNoTv = null;
    target.orderTypeTv = null;
    target.orderMoneyTv = null;
  }
}
