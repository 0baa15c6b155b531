/*
 * Binds the two consult buttons of GraphicConsultActivity: bind finds each required view by id in
 * the source and casts it into soonConsult or freeConsult, and unbind sets both fields back to
 * null.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class GraphicConsultActivity$$ViewBinder<T extends GraphicConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_consult_soon, "field 'soonConsult'");
    target.soonConsult = finder.castView(view, R.id.act_consult_soon, "field 'soonConsult'");
    view = finder.findRequiredView(source, R.id.act_consult_free, "field 'freeConsult'");
    target.freeConsult = finder.castView(view, R.id.act_consult_free, "field 'freeConsult'");
  }

  @Override public void unbind(T target) {
    target.soonConsult = null;
    target.freeConsult = null;
  }
}
