/*
 * Looks up the three views of TelConsultOrderActivity by id and stores them in its bound fields,
 * then clears those fields again on unbind.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.WordNumIndicator;

public class TelConsultOrderActivity$$ViewBinder<T extends TelConsultOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent from the layout; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.act_fast_consult_question, "field 'actFastConsultQuestion'");
    target.actFastConsultQuestion = finder.castView(view, R.id.act_fast_consult_question, "field 'actFastConsultQuestion'");
    view = finder.findRequiredView(source, R.id.act_fast_consult_submit, "field 'actFastConsultSubmit'");
    target.actFastConsultSubmit = finder.castView(view, R.id.act_fast_consult_submit, "field 'actFastConsultSubmit'");
    view = finder.findRequiredView(source, R.id.order_content_wni, "field 'mContentWni'");
    target.mContentWni = finder.castView(view, R.id.order_content_wni, "field 'mContentWni'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.actFastConsultQuestion = null;
    target.actFastConsultSubmit = null;
    target.mContentWni = null;
  }
}
