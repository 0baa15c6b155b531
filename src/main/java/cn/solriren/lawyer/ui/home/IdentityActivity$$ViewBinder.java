/*
 * Binds IdentityActivity's three views by id. bind looks each view up as required and casts it
 * into the customer, lawyer and return fields, and unbind sets those fields back to null. The
 * quoted field names appear in the error Butter Knife raises when a view is missing.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class IdentityActivity$$ViewBinder<T extends IdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.identity_customer, "field 'mCustomerBt'");
    target.mCustomerBt = finder.castView(view, R.id.identity_customer, "field 'mCustomerBt'");
    view = finder.findRequiredView(source, R.id.identity_lawyer, "field 'mLawyerBt'");
    target.mLawyerBt = finder.castView(view, R.id.identity_lawyer, "field 'mLawyerBt'");
    view = finder.findRequiredView(source, R.id.identity_return, "field 'returnIv'");
    target.returnIv = finder.castView(view, R.id.identity_return, "field 'returnIv'");
  }

  @Override public void unbind(T target) {
    target.mCustomerBt = null;
    target.mLawyerBt = null;
    target.returnIv = null;
  }
}
