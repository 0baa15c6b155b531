/*
 * Wires the grid and list views of EntrustTypeActivity to its fields when ButterKnife binds it,
 * and sets them back to null on unbind.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.DragGridLayout;

public class EntrustTypeActivity$$ViewBinder<T extends EntrustTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name only
    // labels that failure.
    view = finder.findRequiredView(source, R.id.entrust_type_common_gl, "field 'mCommonTypeGl'");
    target.mCommonTypeGl = finder.castView(view, R.id.entrust_type_common_gl, "field 'mCommonTypeGl'");
    view = finder.findRequiredView(source, R.id.entrust_type_all_lv, "field 'mAllTypeLv'");
    target.mAllTypeLv = finder.castView(view, R.id.entrust_type_all_lv, "field 'mAllTypeLv'");
  }

  @Override public void unbind(T target) {
    target.mCommonTypeGl = null;
    target.mAllTypeLv = null;
  }
}
