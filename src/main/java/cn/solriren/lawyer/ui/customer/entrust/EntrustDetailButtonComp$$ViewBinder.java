/*
 * Looks up the three required views by id in the given source and assigns them to the component's
 * package-visible fields. unbind clears them again. findRequiredView fails with the given field
 * description if an id is absent from the layout.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class EntrustDetailButtonComp$$ViewBinder<T extends EntrustDetailButtonComp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_bt, "field 'leftBt'");
    target.leftBt = finder.castView(view, R.id.left_bt, "field 'leftBt'");
    view = finder.findRequiredView(source, R.id.right_bt, "field 'rightBt'");
    target.rightBt = finder.castView(view, R.id.right_bt, "field 'rightBt'");
    view = finder.findRequiredView(source, R.id.bottom_button2_ll, "field 'bottomButton2Ll'");
    target.bottomButton2Ll = finder.castView(view, R.id.bottom_button2_ll, "field 'bottomButton2Ll'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the view references so the component no longer holds the layout.
    target.leftBt = null;
    target.rightBt = null;
    target.bottomButton2Ll = null;
  }
}
