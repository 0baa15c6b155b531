/*
 * Binds the registration screen's seven views into RegistActivity's package-visible fields and
 * clears them again. bind looks up each view by resource id under the given source and casts it to
 * the field's declared type. unbind nulls the same seven fields so the activity no longer holds
 * those views.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw an
   * error naming the field; the description string serves that message. The cast target is
   * inferred from the field type, e.g. sendBt gets a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_regist_phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.act_regist_phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.act_regist_code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.act_regist_code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.act_regist_send_tv, "field 'sendBt'");
    target.sendBt = finder.castView(view, R.id.act_regist_send_tv, "field 'sendBt'");
    view = finder.findRequiredView(source, R.id.act_regist_password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.act_regist_password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.act_regist_bt, "field 'registBt'");
    target.registBt = finder.castView(view, R.id.act_regist_bt, "field 'registBt'");
    view = finder.findRequiredView(source, R.id.register_protocol_cb, "field 'mProtocolCb'");
    target.mProtocolCb = finder.castView(view, R.id.register_protocol_cb, "field 'mProtocolCb'");
    view = finder.findRequiredView(source, R.id.register_protocol_tv, "field 'mProtocolTv'");
    target.mProtocolTv = finder.castView(view, R.id.register_protocol_tv, "field 'mProtocolTv'");
  }

  @Override public void unbind(T target) {
    target.phoneEt = null;
    target.codeEt = null;
    target.sendBt = null;
    target.passwordEt = null;
    target.registBt = null;
    target.mProtocolCb = null;
    target.mProtocolTv = null;
  }
}
