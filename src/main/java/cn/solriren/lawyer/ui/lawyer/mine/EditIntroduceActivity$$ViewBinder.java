/*
 * Binds EditIntroduceActivity's edit and size fields to the act_edit_introduce_et and
 * act_edit_introduce_size views, casting them to BanImageEditText and TextView, and unbind sets
 * both back to null. Either lookup throws if the layout lacks that id.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

public class EditIntroduceActivity$$ViewBinder<T extends EditIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_edit_introduce_et, "field 'edit'");
    target.edit = finder.<BanImageEditText>castView(view, R.id.act_edit_introduce_et, "field 'edit'");
    view = finder.findRequiredView(source, R.id.act_edit_introduce_size, "field 'size'");
    target.size = finder.<TextView>castView(view, R.id.act_edit_introduce_size, "field 'size'");
  }

  @Override public void unbind(T target) {
    target.edit = null;
    target.size = null;
  }
}
