/*
 * Binds the nine view fields of ConsultLawyerAnswerComp to views in its layout and clears them
 * again. In bind, each field is handled in turn: findRequiredView looks up the view by id in the
 * source, and castView casts it to the field's declared type. If an id is absent, binding stops,
 * and the quoted field description appears in the error message. unbind sets the same nine fields
 * back to null, so the component stops holding references to the layout's views.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class ConsultLawyerAnswerComp$$ViewBinder<T extends ConsultLawyerAnswerComp> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs lookups in field order; the description strings only serve error messages and do not
   * affect which view is chosen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_head, "field 'head'");
    target.head = finder.castView(view, R.id.comp_consult_answer_lawyer_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_name, "field 'name'");
    target.name = finder.castView(view, R.id.comp_consult_answer_lawyer_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_status, "field 'status'");
    target.status = finder.castView(view, R.id.comp_consult_answer_lawyer_status, "field 'status'");
    // The minute field is bound to the view whose id is the "hour" one; the description still
    // names downMinute.
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_hour, "field 'downMinute'");
    target.downMinute = finder.castView(view, R.id.comp_consult_answer_lawyer_hour, "field 'downMinute'");
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_second, "field 'downSecond'");
    target.downSecond = finder.castView(view, R.id.comp_consult_answer_lawyer_second, "field 'downSecond'");
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_descri, "field 'descri'");
    target.descri = finder.castView(view, R.id.comp_consult_answer_lawyer_descri, "field 'descri'");
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_layout, "field 'answerLayout'");
    target.answerLayout = finder.castView(view, R.id.comp_consult_answer_lawyer_layout, "field 'answerLayout'");
    view = finder.findRequiredView(source, R.id.comp_consult_answer_lawyer_info_layout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.comp_consult_answer_lawyer_info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.comp_consult_answer_used, "field 'usedIv'");
    target.usedIv = finder.castView(view, R.id.comp_consult_answer_used, "field 'usedIv'");
  }

  /**
   * Clears every field that bind assigned and no others, so a bound field left unset here would
   * keep the old view alive.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.status = null;
    target.downMinute = null;
    target.downSecond = null;
    target.descri = null;
    target.answerLayout = null;
    target.infoLayout = null;
    target.usedIv = null;
  }
}
