/*
 * Binds the change-password screen's three edit boxes and confirm button by resource id, casting
 * each found view to its field's type, and nulls all four on unbind.
 */
package cn.solriren.lawyer.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with a message naming the field if the id is missing from source, so the
   * layout must contain all four.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_update_old_password, "field 'actUpdateOldPassword'");
    target.actUpdateOldPassword = finder.castView(view, R.id.act_update_old_password, "field 'actUpdateOldPassword'");
    view = finder.findRequiredView(source, R.id.act_update_new_password, "field 'actUpdateNewPassword'");
    target.actUpdateNewPassword = finder.castView(view, R.id.act_update_new_password, "field 'actUpdateNewPassword'");
    view = finder.findRequiredView(source, R.id.act_update_new_password_validate, "field 'actUpdateNewPasswordValidate'");
    target.actUpdateNewPasswordValidate = finder.castView(view, R.id.act_update_new_password_validate, "field 'actUpdateNewPasswordValidate'");
    view = finder.findRequiredView(source, R.id.act_update_password_bt, "field 'actUpdatePasswordBt'");
    target.actUpdatePasswordBt = finder.castView(view, R.id.act_update_password_bt, "field 'actUpdatePasswordBt'");
  }

  /**
   * After this the activity's fields are null, so click handling that reads them must not run.
   */
  @Override public void unbind(T target) {
    target.actUpdateOldPassword = null;
    target.actUpdateNewPassword = null;
    target.actUpdateNewPasswordValidate = null;
    target.actUpdatePasswordBt = null;
  }
}
