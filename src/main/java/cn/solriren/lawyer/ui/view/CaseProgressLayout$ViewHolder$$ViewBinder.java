/*
 * Binds the five views of a CaseProgressLayout.ViewHolder through ButterKnife. bind looks up each
 * required view by id inside the source view and casts it into the matching holder field. unbind
 * clears those fields again. Each quoted field name is passed along only to say which field a
 * failed lookup or cast belonged to.
 */
package cn.solriren.lawyer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class CaseProgressLayout$ViewHolder$$ViewBinder<T extends CaseProgressLayout.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source view, so every id bound here
    // must exist in the row layout.
    view = finder.findRequiredView(source, R.id.flow_left_top_iv, "field 'mLeftTopIv'");
    target.mLeftTopIv = (ImageView) finder.castView(view, R.id.flow_left_top_iv, "field 'mLeftTopIv'");
    view = finder.findRequiredView(source, R.id.flow_left_center_iv, "field 'mLeftCenterIv'");
    target.mLeftCenterIv = (ImageView) finder.castView(view, R.id.flow_left_center_iv, "field 'mLeftCenterIv'");
    view = finder.findRequiredView(source, R.id.flow_left_bottom_iv, "field 'mLeftBottomIv'");
    target.mLeftBottomIv = (ImageView) finder.castView(view, R.id.flow_left_bottom_iv, "field 'mLeftBottomIv'");
    view = finder.findRequiredView(source, R.id.logs_flow_title_tv, "field 'mFlowTitleTv'");
    target.mFlowTitleTv = (TextView) finder.castView(view, R.id.logs_flow_title_tv, "field 'mFlowTitleTv'");
    view = finder.findRequiredView(source, R.id.logs_flow_time_tv, "field 'mFlowTimeTv'");
    target.mFlowTimeTv = (TextView) finder.castView(view, R.id.logs_flow_time_tv, "field 'mFlowTimeTv'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views, so they are not held past
   * their use.
   */
  @Override public void unbind(T target) {
    target.mLeftTopIv = null;
    target.mLeftCenterIv = null;
    target.mLeftBottomIv = null;
    target.mFlowTitleTv = null;
    target.mFlowTimeTv = null;
  }
}
