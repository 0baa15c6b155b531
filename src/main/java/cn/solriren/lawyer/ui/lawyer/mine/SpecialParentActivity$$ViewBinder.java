/*
 * Connects SpecialParentActivity's list field to its view by id when binding and sets it back to
 * null when unbinding. If no view with that id is found, findRequiredView raises an error that
 * names field 'mlist'.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class SpecialParentActivity$$ViewBinder<T extends SpecialParentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_special_parent_list, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.act_special_parent_list, "field 'mlist'");
  }

  @Override public void unbind(T target) {
    // Clears the view reference so it is not used after unbind.
    target.mlist = null;
  }
}
