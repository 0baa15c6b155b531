/*
 * Puts the quick-consult screen's views into the activity's fields and sends submit-button clicks
 * to its handler, then clears those fields again on unbind. bind finds each view by id through the
 * ButterKnife finder and casts it to the field's type. The quoted text names the field in any
 * error raised when a required view is missing. unbind nulls the same five fields, so the activity
 * keeps no view references after teardown.
 */
package cn.solriren.lawyer.ui.customer.lawyer.consult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.solriren.lawyer.R;

public class QuickConsultActivity$$ViewBinder<T extends QuickConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quick_consult_user_icon_iv, "field 'mUserIconIv'");
    target.mUserIconIv = finder.castView(view, R.id.quick_consult_user_icon_iv, "field 'mUserIconIv'");
    view = finder.findRequiredView(source, R.id.quick_consult_name_tv, "field 'mLawyerNameTv'");
    target.mLawyerNameTv = finder.castView(view, R.id.quick_consult_name_tv, "field 'mLawyerNameTv'");
    view = finder.findRequiredView(source, R.id.quick_consult_state_tv, "field 'mQuickConsultStateTv'");
    target.mQuickConsultStateTv = finder.castView(view, R.id.quick_consult_state_tv, "field 'mQuickConsultStateTv'");
    view = finder.findRequiredView(source, R.id.quick_consult_question_et, "field 'mQuickConsultQusitionEt'");
    target.mQuickConsultQusitionEt = finder.castView(view, R.id.quick_consult_question_et, "field 'mQuickConsultQusitionEt'");
    // The description names both the field and the method because this one view fills the button
    // field and also triggers the click handler.
    view = finder.findRequiredView(source, R.id.quick_consult_submit_btn, "field 'mQuickConsultSubmitBtn' and method 'submitOnClick'");
    target.mQuickConsultSubmitBtn = finder.castView(view, R.id.quick_consult_submit_btn, "field 'mQuickConsultSubmitBtn'");
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a fast
    // double tap calls submitOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submitOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserIconIv = null;
    target.mLawyerNameTv = null;
    target.mQuickConsultStateTv = null;
    target.mQuickConsultQusitionEt = null;
    target.mQuickConsultSubmitBtn = null;
  }
}
