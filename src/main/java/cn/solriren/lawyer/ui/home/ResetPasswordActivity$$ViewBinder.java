/*
 * Binds ResetPasswordActivity's two password inputs and submit button by resource id, failing with
 * an error naming the field if the layout lacks one. unbind nulls the same fields.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_reset_password__et, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.act_reset_password__et, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.act_reset_password_validate_et, "field 'checkPwd'");
    target.checkPwd = finder.castView(view, R.id.act_reset_password_validate_et, "field 'checkPwd'");
    view = finder.findRequiredView(source, R.id.act_reset_password_bt, "field 'resetBt'");
    target.resetBt = finder.castView(view, R.id.act_reset_password_bt, "field 'resetBt'");
  }

  /**
   * Clearing these drops the activity's references to the views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.pwd = null;
    target.checkPwd = null;
    target.resetBt = null;
  }
}
