/*
 * Binds and unbinds the three views of the first phone-change screen. bind looks each required
 * view up by its id in the given source and casts it into the matching field of the target. unbind
 * nulls those same fields so the activity no longer holds its views.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class UpdatePhoneOneActivity$$ViewBinder<T extends UpdatePhoneOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_update_phone_one_next_bt, "field 'nextBt'");
    target.nextBt = (Button) finder.castView(view, R.id.act_update_phone_one_next_bt, "field 'nextBt'");
    view = finder.findRequiredView(source, R.id.act_update_phone_one_phone_et, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.act_update_phone_one_phone_et, "field 'phone'");
    view = finder.findRequiredView(source, R.id.act_update_phone_one_code_et, "field 'code'");
    target.code = (EditText) finder.castView(view, R.id.act_update_phone_one_code_et, "field 'code'");
  }

  /**
   * Must mirror bind field for field; a field set in bind but not cleared here would keep its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.nextBt = null;
    target.phone = null;
    target.code = null;
  }
}
