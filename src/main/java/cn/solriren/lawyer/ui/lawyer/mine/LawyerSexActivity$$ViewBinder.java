/*
 * Connects the two option checkboxes of a LawyerSexActivity to its sex0 and sex1 fields. Each id
 * is required, and a missing view or a wrong widget type fails binding. unbind clears both
 * references.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerSexActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.mine.LawyerSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_lawyer_sex_0, "field 'sex0'");
    target.sex0 = finder.castView(view, R.id.act_lawyer_sex_0, "field 'sex0'");
    view = finder.findRequiredView(source, R.id.act_lawyer_sex_1, "field 'sex1'");
    target.sex1 = finder.castView(view, R.id.act_lawyer_sex_1, "field 'sex1'");
  }

  /**
   * Nulls both fields so the activity drops its view references.
   */
  @Override
  public void unbind(T target) {
    target.sex0 = null;
    target.sex1 = null;
  }
}
