/*
 * Connects the required image grid of the preview layout to the mImageGv field and clears that
 * field again on unbind.
 */
package cn.solriren.lawyer.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.NiuniuGridView;

public class PreViewImageComp$$ViewBinder<T extends PreViewImageComp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_iamges_gv, "field 'mImageGv'");
    target.mImageGv = finder.castView(view, R.id.order_iamges_gv, "field 'mImageGv'");
  }

  @Override public void unbind(T target) {
    target.mImageGv = null;
  }
}
