/*
 * Binds the component's lawyer ListView and its empty-list layout by id, failing if either is
 * absent, and sets both fields to null on unbind.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class OrderSelectLawyerComp$$ViewBinder<T extends OrderSelectLawyerComp> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_receiver_lv, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.order_receiver_lv, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.order_detail_no_receiver_ll, "field 'mNoLawyerLayout'");
    target.mNoLawyerLayout = finder.castView(view, R.id.order_detail_no_receiver_ll, "field 'mNoLawyerLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this, the component must be bound again before its list is used.
    target.mlist = null;
    target.mNoLawyerLayout = null;
  }
}
