/*
 * Wires the feedback screen's two fields to views found by id in the given source, failing on a
 * missing view, and sets both fields back to null on unbind.
 */
package cn.solriren.lawyer.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggestion_et, "field 'mContentEt'");
    target.mContentEt = finder.castView(view, R.id.suggestion_et, "field 'mContentEt'");
    view = finder.findRequiredView(source, R.id.suggestion_size_tv, "field 'mContentSizeTv'");
    target.mContentSizeTv = finder.castView(view, R.id.suggestion_size_tv, "field 'mContentSizeTv'");
  }

  /**
   * Nulling the fields drops the references to the views once the screen is torn down.
   */
  @Override public void unbind(T target) {
    target.mContentEt = null;
    target.mContentSizeTv = null;
  }
}
