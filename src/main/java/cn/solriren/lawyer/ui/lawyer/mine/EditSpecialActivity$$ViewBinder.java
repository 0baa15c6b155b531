/*
 * Binds EditSpecialActivity's specialList field to the act_special_list ListView, throwing if the
 * layout lacks that id, and unbind clears the field.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class EditSpecialActivity$$ViewBinder<T extends EditSpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_special_list, "field 'specialList'");
    target.specialList = finder.<ListView>castView(view, R.id.act_special_list, "field 'specialList'");
  }

  @Override public void unbind(T target) {
    target.specialList = null;
  }
}
