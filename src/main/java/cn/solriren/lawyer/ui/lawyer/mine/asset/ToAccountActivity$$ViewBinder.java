/*
 * Looks up the total-amount TextView in the activity's view tree and stores it in mTotalMoneyTv
 * when bind runs. unbind sets that field back to null, so the activity must call unbind once its
 * views are gone.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class ToAccountActivity$$ViewBinder<T extends ToAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.to_account_total_money_tv, "field 'mTotalMoneyTv'");
    target.mTotalMoneyTv = (TextView) finder.castView(view, R.id.to_account_total_money_tv, "field 'mTotalMoneyTv'");
  }

  @Override public void unbind(T target) {
    target.mTotalMoneyTv = null;
  }
}
