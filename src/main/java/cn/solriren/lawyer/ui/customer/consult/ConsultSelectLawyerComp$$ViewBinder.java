/*
 * Binds the two views of ConsultSelectLawyerComp: bind finds each id in the source as a required
 * view and casts it into the target's mlist or text field, and unbind sets both fields back to
 * null.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.ComputeHeightListView;

public class ConsultSelectLawyerComp$$ViewBinder<T extends ConsultSelectLawyerComp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_consult_lawyer_list, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.comp_consult_lawyer_list, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.comp_consult_no_lawyer_text, "field 'text'");
    target.text = finder.castView(view, R.id.comp_consult_no_lawyer_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.mlist = null;
    target.text = null;
  }
}
