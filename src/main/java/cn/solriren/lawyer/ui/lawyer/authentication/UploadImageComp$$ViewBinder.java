/*
 * Butter Knife binder for UploadImageComp. It finds six image views in the source view by resource
 * id, casts them, and stores them in the component's fields. Unbind later clears those fields.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class UploadImageComp$$ViewBinder<T extends UploadImageComp> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error that names the field when the id is absent, so the inflated
   * layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_upload_iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.comp_upload_iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.comp_upload_iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.comp_upload_iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.comp_upload_iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.comp_upload_iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.comp_upload_delete1, "field 'delete1'");
    target.delete1 = finder.castView(view, R.id.comp_upload_delete1, "field 'delete1'");
    view = finder.findRequiredView(source, R.id.comp_upload_delete2, "field 'delete2'");
    target.delete2 = finder.castView(view, R.id.comp_upload_delete2, "field 'delete2'");
    view = finder.findRequiredView(source, R.id.comp_upload_delete3, "field 'delete3'");
    target.delete3 = finder.castView(view, R.id.comp_upload_delete3, "field 'delete3'");
  }

  /**
   * Nulling the fields drops the component's references to the views, so any later use of them
   * before a new bind would fail.
   */
  @Override public void unbind(T target) {
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
  }
}
