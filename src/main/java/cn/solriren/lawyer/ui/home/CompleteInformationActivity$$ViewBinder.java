/*
 * Binds the company form's contact, name and phone inputs and its save button to the activity's
 * fields for ButterKnife. Each view is looked up by id as a required view and cast to the field
 * type. unbind sets all four fields back to null.
 */
package cn.solriren.lawyer.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class CompleteInformationActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.home.CompleteInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, so the layout must provide every one of these four
    // ids.
    view = finder.findRequiredView(source, R.id.act_company_contact, "field 'contactEt'");
    target.contactEt = finder.castView(view, R.id.act_company_contact, "field 'contactEt'");
    view = finder.findRequiredView(source, R.id.act_company_name, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.act_company_name, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.act_company_tel, "field 'telEt'");
    target.telEt = finder.castView(view, R.id.act_company_tel, "field 'telEt'");
    view = finder.findRequiredView(source, R.id.act_company_save_bt, "field 'saveBt'");
    target.saveBt = finder.castView(view, R.id.act_company_save_bt, "field 'saveBt'");
  }

  @Override public void unbind(T target) {
    target.contactEt = null;
    target.nameEt = null;
    target.telEt = null;
    target.saveBt = null;
  }
}
