/*
 * Finds the five views of the quick-consultation form in the source and assigns them to the
 * package-private fields of a FastConsultActivity, casting each one to its field type. unbind
 * clears them again. A missing id or a type mismatch makes the finder fail and name the quoted
 * field, rather than leaving a field null.
 */
package cn.solriren.lawyer.ui.customer.consult.fast;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

public class FastConsultActivity$$ViewBinder<T extends FastConsultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.act_fast_consult_submit, "field 'submit'");
        target.submit = (Button) finder.castView(view, R.id.act_fast_consult_submit, "field 'submit'");
        view = (View) finder.findRequiredView(source, R.id.act_fast_consult_question, "field 'questionEt'");
        target.questionEt = (BanImageEditText) finder.castView(view, R.id.act_fast_consult_question, "field 'questionEt'");
        view = (View) finder.findRequiredView(source, R.id.act_fast_consult_select_type_layout, "field 'typeLayout'");
        target.typeLayout = (FrameLayout) finder.castView(view, R.id.act_fast_consult_select_type_layout, "field 'typeLayout'");
        view = (View) finder.findRequiredView(source, R.id.act_fast_consult_type, "field 'typeTv'");
        target.typeTv = (TextView) finder.castView(view, R.id.act_fast_consult_type, "field 'typeTv'");
        view = (View) finder.findRequiredView(source, R.id.act_fast_consult_question_size, "field 'textLength'");
        target.textLength = (TextView) finder.castView(view, R.id.act_fast_consult_question_size, "field 'textLength'");
    }

    @Override
    public void unbind(T target) {
        target.submit = null;
        target.questionEt = null;
        target.typeLayout = null;
        target.typeTv = null;
        target.textLength = null;
    }
}
