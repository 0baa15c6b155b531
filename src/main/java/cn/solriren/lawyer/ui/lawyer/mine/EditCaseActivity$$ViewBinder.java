/*
 * Connects EditCaseActivity's six annotated fields to the views in its layout and detaches them
 * again. bind looks up each id in the source with findRequiredView, which throws an exception
 * naming the field when the layout lacks that view. It then casts the view to the field's declared
 * type. unbind clears the same six fields, so the activity holds no view references after
 * ButterKnife.unbind runs in onDestroy.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class EditCaseActivity$$ViewBinder<T extends EditCaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names only feed error messages. The assignments need the target fields to be
   * visible from this package, so the fields in EditCaseActivity cannot be private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_add_case_title, "field 'actAddCaseTitle'");
    target.actAddCaseTitle = finder.castView(view, R.id.act_add_case_title, "field 'actAddCaseTitle'");
    view = finder.findRequiredView(source, R.id.act_add_case_type, "field 'actAddCaseType'");
    target.actAddCaseType = finder.castView(view, R.id.act_add_case_type, "field 'actAddCaseType'");
    view = finder.findRequiredView(source, R.id.act_add_case_start_time, "field 'actAddCaseStartTime'");
    target.actAddCaseStartTime = finder.castView(view, R.id.act_add_case_start_time, "field 'actAddCaseStartTime'");
    view = finder.findRequiredView(source, R.id.act_add_case_end_time, "field 'actAddCaseEndTime'");
    target.actAddCaseEndTime = finder.castView(view, R.id.act_add_case_end_time, "field 'actAddCaseEndTime'");
    view = finder.findRequiredView(source, R.id.act_add_case_descri, "field 'actAddCaseDescri'");
    target.actAddCaseDescri = finder.castView(view, R.id.act_add_case_descri, "field 'actAddCaseDescri'");
    view = finder.findRequiredView(source, R.id.act_add_case_font_number, "field 'actAddCaseFontNumber'");
    target.actAddCaseFontNumber = finder.castView(view, R.id.act_add_case_font_number, "field 'actAddCaseFontNumber'");
  }

  @Override public void unbind(T target) {
    target.actAddCaseTitle = null;
    target.actAddCaseType = null;
    target.actAddCaseStartTime = null;
    target.actAddCaseEndTime = null;
    target.actAddCaseDescri = null;
    target.actAddCaseFontNumber = null;
  }
}
