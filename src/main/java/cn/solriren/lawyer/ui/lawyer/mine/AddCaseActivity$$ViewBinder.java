/*
 * ButterKnife view binder for AddCaseActivity. bind looks up each of the nine @Bind views by id in
 * the source, casts it to the field's type and stores it on the activity; unbind clears the same
 * nine fields. It runs when the activity calls ButterKnife.bind(this) and
 * ButterKnife.unbind(this).
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class AddCaseActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.mine.AddCaseActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required. findRequiredView fails with the given field description if the id is
   * not in the layout, and castView fails the same way if the view is not of the field's class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the target field and appear only in the error raised for a
    // missing or mistyped view.
    view = finder.findRequiredView(source, R.id.act_add_case_title, "field 'caseTitleEt'");
    target.caseTitleEt = (EditText) finder.castView(view, R.id.act_add_case_title, "field 'caseTitleEt'");
    view = finder.findRequiredView(source, R.id.act_add_case_type_layout, "field 'caseType'");
    target.caseType = (FrameLayout) finder.castView(view, R.id.act_add_case_type_layout, "field 'caseType'");
    view = finder.findRequiredView(source, R.id.act_add_case_start_time_layout, "field 'caseStartTime'");
    target.caseStartTime = (FrameLayout) finder.castView(view, R.id.act_add_case_start_time_layout, "field 'caseStartTime'");
    view = finder.findRequiredView(source, R.id.act_add_case_end_time_layout, "field 'caseEndTime'");
    target.caseEndTime = (FrameLayout) finder.castView(view, R.id.act_add_case_end_time_layout, "field 'caseEndTime'");
    view = finder.findRequiredView(source, R.id.act_add_case_type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.act_add_case_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.act_add_case_start_time, "field 'startTimeTv'");
    target.startTimeTv = (TextView) finder.castView(view, R.id.act_add_case_start_time, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.act_add_case_end_time, "field 'endTimeTv'");
    target.endTimeTv = (TextView) finder.castView(view, R.id.act_add_case_end_time, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.act_add_case_descri, "field 'descri'");
    target.descri = (EditText) finder.castView(view, R.id.act_add_case_descri, "field 'descri'");
    view = finder.findRequiredView(source, R.id.act_add_case_font_number, "field 'fontNumber'");
    target.fontNumber = (TextView) finder.castView(view, R.id.act_add_case_font_number, "field 'fontNumber'");
  }

  /**
   * Drops every view reference so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.caseTitleEt = null;
    target.caseType = null;
    target.caseStartTime = null;
    target.caseEndTime = null;
    target.type = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.descri = null;
    target.fontNumber = null;
  }
}
