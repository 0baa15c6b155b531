/*
 * Binds three required views of the answer screen into the activity's answerEt, sendBt and
 * answerLayout fields, casting each found view to that field's type, and clears them again on
 * unbind. Each lookup uses findRequiredView, so a layout lacking any of the three ids fails at
 * bind time instead of leaving a null field.
 */
package cn.solriren.lawyer.ui.lawyer.consult.free;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

public class AnswerFreeConsultActivity$$ViewBinder<T extends AnswerFreeConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_answer_free_consult_edit, "field 'answerEt'");
    target.answerEt = finder.castView(view, R.id.act_answer_free_consult_edit, "field 'answerEt'");
    view = finder.findRequiredView(source, R.id.act_answer_free_consult_send, "field 'sendBt'");
    target.sendBt = finder.castView(view, R.id.act_answer_free_consult_send, "field 'sendBt'");
    view = finder.findRequiredView(source, R.id.act_answer_free_consult_bottom, "field 'answerLayout'");
    target.answerLayout = finder.castView(view, R.id.act_answer_free_consult_bottom, "field 'answerLayout'");
  }

  /**
   * Nulls the same three fields that bind filled, so the target keeps no references to the views.
   */
  @Override public void unbind(T target) {
    target.answerEt = null;
    target.sendBt = null;
    target.answerLayout = null;
  }
}
