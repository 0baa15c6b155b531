/*
 * Looks up each of the ten required views of UploadPictureComp by id inside the given source and
 * casts it into the matching package-visible field: five picture slots and five delete buttons.
 * unbind clears the same ten fields so the component no longer holds its views.
 */
package cn.solriren.lawyer.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class UploadPictureComp$$ViewBinder<T extends UploadPictureComp> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent from the
        // source, so every one of these ids must exist in the inflated layout. castView then
        // converts the view to the field's type, ImageView here.
        view = finder.findRequiredView(source, R.id.comp_upload_pic1, "field 'pic1'");
        target.pic1 = finder.castView(view, R.id.comp_upload_pic1, "field 'pic1'");
        view = finder.findRequiredView(source, R.id.comp_upload_pic2, "field 'pic2'");
        target.pic2 = finder.castView(view, R.id.comp_upload_pic2, "field 'pic2'");
        view = finder.findRequiredView(source, R.id.comp_upload_pic3, "field 'pic3'");
        target.pic3 = finder.castView(view, R.id.comp_upload_pic3, "field 'pic3'");
        view = finder.findRequiredView(source, R.id.comp_upload_pic4, "field 'pic4'");
        target.pic4 = finder.castView(view, R.id.comp_upload_pic4, "field 'pic4'");
        view = finder.findRequiredView(source, R.id.comp_upload_pic5, "field 'pic5'");
        target.pic5 = finder.castView(view, R.id.comp_upload_pic5, "field 'pic5'");
        view = finder.findRequiredView(source, R.id.comp_upload_delete1, "field 'delete1'");
        target.delete1 = finder.castView(view, R.id.comp_upload_delete1, "field 'delete1'");
        view = finder.findRequiredView(source, R.id.comp_upload_delete2, "field 'delete2'");
        target.delete2 = finder.castView(view, R.id.comp_upload_delete2, "field 'delete2'");
        view = finder.findRequiredView(source, R.id.comp_upload_delete3, "field 'delete3'");
        target.delete3 = finder.castView(view, R.id.comp_upload_delete3, "field 'delete3'");
        view = finder.findRequiredView(source, R.id.comp_upload_delete4, "field 'delete4'");
        target.delete4 = finder.castView(view, R.id.comp_upload_delete4, "field 'delete4'");
        view = finder.findRequiredView(source, R.id.comp_upload_delete5, "field 'delete5'");
        target.delete5 = finder.castView(view, R.id.comp_upload_delete5, "field 'delete5'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the references to the view tree. After this, any click
        // or refresh code that touches these fields would meet null.
        target.pic1 = null;
        target.pic2 = null;
        target.pic3 = null;
        target.pic4 = null;
        target.pic5 = null;
        target.delete1 = null;
        target.delete2 = null;
        target.delete3 = null;
        target.delete4 = null;
        target.delete5 = null;
    }
}
