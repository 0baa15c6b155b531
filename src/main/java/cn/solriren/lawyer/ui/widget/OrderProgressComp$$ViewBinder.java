/*
 * Connects the eleven views of the order progress layout to an OrderProgressComp and releases
 * them. bind finds each view by id in the source and stores it in the matching field, casting
 * where the field has a narrower type. unbind sets the same eleven fields back to null.
 */
package cn.solriren.lawyer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class OrderProgressComp$$ViewBinder<T extends OrderProgressComp> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids makes the finder throw, with the
   * quoted field name in its message. A view of the wrong class fails in castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_progress_1_iv, "field 'progress_1_iv'");
    target.progress_1_iv = finder.castView(view, R.id.comp_progress_1_iv, "field 'progress_1_iv'");
    view = finder.findRequiredView(source, R.id.comp_progress_2_iv, "field 'progress_2_iv'");
    target.progress_2_iv = finder.castView(view, R.id.comp_progress_2_iv, "field 'progress_2_iv'");
    view = finder.findRequiredView(source, R.id.comp_progress_3_iv, "field 'progress_3_iv'");
    target.progress_3_iv = finder.castView(view, R.id.comp_progress_3_iv, "field 'progress_3_iv'");
    view = finder.findRequiredView(source, R.id.comp_progress_4_iv, "field 'progress_4_iv'");
    target.progress_4_iv = finder.castView(view, R.id.comp_progress_4_iv, "field 'progress_4_iv'");
    view = finder.findRequiredView(source, R.id.comp_progress_1_tv, "field 'progress_1_tv'");
    target.progress_1_tv = finder.castView(view, R.id.comp_progress_1_tv, "field 'progress_1_tv'");
    view = finder.findRequiredView(source, R.id.comp_progress_2_tv, "field 'progress_2_tv'");
    target.progress_2_tv = finder.castView(view, R.id.comp_progress_2_tv, "field 'progress_2_tv'");
    view = finder.findRequiredView(source, R.id.comp_progress_3_tv, "field 'progress_3_tv'");
    target.progress_3_tv = finder.castView(view, R.id.comp_progress_3_tv, "field 'progress_3_tv'");
    view = finder.findRequiredView(source, R.id.comp_progress_4_tv, "field 'progress_4_tv'");
    target.progress_4_tv = finder.castView(view, R.id.comp_progress_4_tv, "field 'progress_4_tv'");
    view = finder.findRequiredView(source, R.id.comp_progress_3_view, "field 'progress_view_3'");
    // The connector view is stored without a cast because its field is typed as plain View.
    target.progress_view_3 = view;
    view = finder.findRequiredView(source, R.id.comp_progress_finish_ll, "field 'progressFinishLl'");
    target.progressFinishLl = finder.castView(view, R.id.comp_progress_finish_ll, "field 'progressFinishLl'");
    view = finder.findRequiredView(source, R.id.comp_progress_ll, "field 'progressLl'");
    target.progressLl = finder.castView(view, R.id.comp_progress_ll, "field 'progressLl'");
  }

  /**
   * Nulls each field bind assigned, leaving the component without references to the inflated
   * views.
   */
  @Override public void unbind(T target) {
    target.progress_1_iv = null;
    target.progress_2_iv = null;
    target.progress_3_iv = null;
    target.progress_4_iv = null;
    target.progress_1_tv = null;
    target.progress_2_tv = null;
    target.progress_3_tv = null;
    target.progress_4_tv = null;
    target.progress_view_3 = null;
    target.progressFinishLl = null;
    target.progressLl = null;
  }
}
