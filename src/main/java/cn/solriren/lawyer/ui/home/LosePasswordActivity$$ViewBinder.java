/*
 * Binds LosePasswordActivity's four view fields to their layout views by ID and later clears them.
 * bind requires the activity's layout to be set already, since each lookup reads from that layout,
 * and unbind empties the same fields.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LosePasswordActivity$$ViewBinder<T extends LosePasswordActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Every field is looked up as a required view and cast to its declared type. The quoted name is
   * the label ButterKnife reports if the ID is absent or has the wrong view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_lose_password_next_bt, "field 'nextBt'");
    target.nextBt = (Button) finder.castView(view, R.id.act_lose_password_next_bt, "field 'nextBt'");
    view = finder.findRequiredView(source, R.id.act_lose_password_phone_et, "field 'phone'");
    target.phone = (EditText) finder.castView(view, R.id.act_lose_password_phone_et, "field 'phone'");
    view = finder.findRequiredView(source, R.id.act_lose_password_code_et, "field 'code'");
    target.code = (EditText) finder.castView(view, R.id.act_lose_password_code_et, "field 'code'");
    view = finder.findRequiredView(source, R.id.act_lose_password_send_tv, "field 'sendCode'");
    target.sendCode = (TextView) finder.castView(view, R.id.act_lose_password_send_tv, "field 'sendCode'");
  }

  /**
   * Clearing the fields releases the activity's references to its views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.nextBt = null;
    target.phone = null;
    target.code = null;
    target.sendCode = null;
  }
}
