/*
 * Binds the text field and clear button of the information-editing screen into the activity's
 * fields by id, casting each view to the field's type, and sets both fields back to null on
 * unbind.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

public class UpdateInformationActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.mine.UpdateInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the source, so
    // the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.act_update_information_et, "field 'content'");
    target.content = (BanImageEditText) finder.castView(view, R.id.act_update_information_et, "field 'content'");
    view = finder.findRequiredView(source, R.id.act_update_information_clear, "field 'clear'");
    target.clear = (ImageView) finder.castView(view, R.id.act_update_information_clear, "field 'clear'");
  }

  /**
   * After unbind, content and clear are null, so the activity must not touch them again.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.clear = null;
  }
}
