/*
 * Binds the six views of the AddCardActivity layout into the activity's fields, and clears them
 * again. bind looks up each id in the given source with findRequiredView and casts the view to the
 * field's declared type with castView. The quoted field name goes into the error raised when a
 * lookup or cast fails. unbind sets the same six fields back to null.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class AddCardActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.mine.asset.AddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines resolves one id, and the view variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.add_card_bank_layout, "field 'mAddSelectBankLayout'");
    target.mAddSelectBankLayout = finder.<LinearLayout>castView(view, R.id.add_card_bank_layout, "field 'mAddSelectBankLayout'");
    view = finder.findRequiredView(source, R.id.add_card_username_et, "field 'mUserNameEt'");
    target.mUserNameEt = finder.<EditText>castView(view, R.id.add_card_username_et, "field 'mUserNameEt'");
    view = finder.findRequiredView(source, R.id.add_user_identity_no_et, "field 'mUserIdentityNoEt'");
    target.mUserIdentityNoEt = finder.<EditText>castView(view, R.id.add_user_identity_no_et, "field 'mUserIdentityNoEt'");
    view = finder.findRequiredView(source, R.id.add_card_no_input_et, "field 'mBankNoEt'");
    target.mBankNoEt = finder.<EditText>castView(view, R.id.add_card_no_input_et, "field 'mBankNoEt'");
    view = finder.findRequiredView(source, R.id.add_bank_type_tv, "field 'mBankNameTv'");
    target.mBankNameTv = finder.<TextView>castView(view, R.id.add_bank_type_tv, "field 'mBankNameTv'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn'");
    target.mSureBtn = finder.<Button>castView(view, R.id.sure_btn, "field 'mSureBtn'");
  }

  @Override public void unbind(T target) {
    target.mAddSelectBankLayout = null;
    target.mUserNameEt = null;
    target.mUserIdentityNoEt = null;
    target.mBankNoEt = null;
    target.mBankNameTv = null;
    target.mSureBtn = null;
  }
}
