/*
 * Binds the settings screen's nine view fields by resource id, looking each one up in source and
 * casting it to the field's declared type, and nulls all nine on unbind.
 */
package cn.solriren.lawyer.ui.settings;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from the layout, so
   * every id here must exist in the inflated view, including rows the activity later hides.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_setting_update_pwd, "field 'updatePwd'");
    target.updatePwd = finder.castView(view, R.id.act_setting_update_pwd, "field 'updatePwd'");
    view = finder.findRequiredView(source, R.id.act_setting_feedback, "field 'feedback'");
    target.feedback = finder.castView(view, R.id.act_setting_feedback, "field 'feedback'");
    view = finder.findRequiredView(source, R.id.act_setting_questions, "field 'questions'");
    target.questions = finder.castView(view, R.id.act_setting_questions, "field 'questions'");
    view = finder.findRequiredView(source, R.id.act_setting_clear_file, "field 'clearFile'");
    target.clearFile = finder.castView(view, R.id.act_setting_clear_file, "field 'clearFile'");
    view = finder.findRequiredView(source, R.id.act_setting_file_size, "field 'fileSize'");
    target.fileSize = finder.castView(view, R.id.act_setting_file_size, "field 'fileSize'");
    view = finder.findRequiredView(source, R.id.act_setting_share, "field 'share'");
    target.share = finder.castView(view, R.id.act_setting_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.act_setting_about_us, "field 'aboutUs'");
    target.aboutUs = finder.castView(view, R.id.act_setting_about_us, "field 'aboutUs'");
    view = finder.findRequiredView(source, R.id.act_setting_logout, "field 'logout'");
    target.logout = finder.castView(view, R.id.act_setting_logout, "field 'logout'");
    view = finder.findRequiredView(source, R.id.act_setting_customer, "field 'customerSetting'");
    target.customerSetting = finder.castView(view, R.id.act_setting_customer, "field 'customerSetting'");
  }

  /**
   * Clears every field set in bind so the activity no longer holds its views; any field read after
   * this is null, so no click or background callback may touch them afterwards.
   */
  @Override public void unbind(T target) {
    target.updatePwd = null;
    target.feedback = null;
    target.questions = null;
    target.clearFile = null;
    target.fileSize = null;
    target.share = null;
    target.aboutUs = null;
    target.logout = null;
    target.customerSetting = null;
  }
}
