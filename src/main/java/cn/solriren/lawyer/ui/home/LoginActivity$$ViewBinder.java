/*
 * Binds LoginActivity's six view fields to their layout views by ID and later clears them. bind
 * must run after the activity's layout is set, because every lookup reads views from that layout.
 * unbind drops the same six references that bind filled.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field is looked up as a required view and then cast to the field's declared type. The
   * quoted field name is the label ButterKnife reports if the ID is missing from the layout or the
   * view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_login_phone_et, "field 'loginName'");
    target.loginName = (EditText) finder.castView(view, R.id.act_login_phone_et, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.act_login_password_et, "field 'loginPassword'");
    target.loginPassword = (EditText) finder.castView(view, R.id.act_login_password_et, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.act_login_submit_bt, "field 'loginBt'");
    target.loginBt = (Button) finder.castView(view, R.id.act_login_submit_bt, "field 'loginBt'");
    view = finder.findRequiredView(source, R.id.act_login_lose_pwd_tv, "field 'losePassword'");
    target.losePassword = (TextView) finder.castView(view, R.id.act_login_lose_pwd_tv, "field 'losePassword'");
    view = finder.findRequiredView(source, R.id.act_login_regist_tv, "field 'registNow'");
    target.registNow = (TextView) finder.castView(view, R.id.act_login_regist_tv, "field 'registNow'");
    view = finder.findRequiredView(source, R.id.act_login_return, "field 'returnIv'");
    target.returnIv = (ImageView) finder.castView(view, R.id.act_login_return, "field 'returnIv'");
  }

  /**
   * Nulling every bound field releases the activity's hold on its views. After this the fields
   * must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.loginName = null;
    target.loginPassword = null;
    target.loginBt = null;
    target.losePassword = null;
    target.registNow = null;
    target.returnIv = null;
  }
}
