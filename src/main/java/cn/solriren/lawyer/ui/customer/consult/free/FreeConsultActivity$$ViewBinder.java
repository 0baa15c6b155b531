/*
 * Connects the free consultation screen's five annotated fields to their views. bind looks each
 * view up by resource ID in the given source and casts it to the field's declared type, and unbind
 * sets the same five fields back to null. The fields stay null until bind has run.
 */
package cn.solriren.lawyer.ui.customer.consult.free;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

public class FreeConsultActivity$$ViewBinder<T extends FreeConsultActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the ID is absent from the source, and
    // the quoted field name is what its error message reports.
    view = (View) finder.findRequiredView(source, R.id.act_free_consult_submit, "field 'submit'");
    target.submit = (Button) finder.castView(view, R.id.act_free_consult_submit, "field 'submit'");
    view = (View) finder.findRequiredView(source, R.id.act_free_consult_question, "field 'questionEt'");
    target.questionEt = (BanImageEditText) finder.castView(view, R.id.act_free_consult_question, "field 'questionEt'");
    view = (View) finder.findRequiredView(source, R.id.act_free_consult_select_type_layout, "field 'typeLayout'");
    target.typeLayout = (FrameLayout) finder.castView(view, R.id.act_free_consult_select_type_layout, "field 'typeLayout'");
    view = (View) finder.findRequiredView(source, R.id.act_free_consult_type, "field 'typeTv'");
    target.typeTv = (TextView) finder.castView(view, R.id.act_free_consult_type, "field 'typeTv'");
    view = (View) finder.findRequiredView(source, R.id.act_free_consult_question_size, "field 'questionLength'");
    target.questionLength = (TextView) finder.castView(view, R.id.act_free_consult_question_size, "field 'questionLength'");
  }

  /**
   * Drops every view reference so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.submit = null;
    target.questionEt = null;
    target.typeLayout = null;
    target.typeTv = null;
    target.questionLength = null;
  }
}
