/*
 * Binds the four views of the identity-choice screen to the activity's fields for ButterKnife.
 * bind looks up each view by id through the finder as a required view, casts it to the field's
 * type and passes the field name for the error message. unbind sets the same four fields back to
 * null, so the activity stops holding the views.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class ChooseIdentityActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.home.ChooseIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from source, so each of these four ids must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.act_choose_identity_lawyer, "field 'lawyerBt'");
    target.lawyerBt = finder.castView(view, R.id.act_choose_identity_lawyer, "field 'lawyerBt'");
    view = finder.findRequiredView(source, R.id.act_choose_identity_personal, "field 'personalBt'");
    target.personalBt = finder.castView(view, R.id.act_choose_identity_personal, "field 'personalBt'");
    view = finder.findRequiredView(source, R.id.act_choose_identity_company, "field 'companyBt'");
    target.companyBt = finder.castView(view, R.id.act_choose_identity_company, "field 'companyBt'");
    view = finder.findRequiredView(source, R.id.act_choose_identity_return, "field 'returnIv'");
    target.returnIv = finder.castView(view, R.id.act_choose_identity_return, "field 'returnIv'");
  }

  /**
   * Nulls every field that bind assigned, so the activity keeps no references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.lawyerBt = null;
    target.personalBt = null;
    target.companyBt = null;
    target.returnIv = null;
  }
}
