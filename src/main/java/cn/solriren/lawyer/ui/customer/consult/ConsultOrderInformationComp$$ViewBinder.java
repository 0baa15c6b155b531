/*
 * Binds the eleven view fields of ConsultOrderInformationComp to views in its layout and clears
 * them again. bind follows the same two steps for each field: findRequiredView locates the view by
 * id inside the source, and castView casts it to the field's declared type. If any id is missing,
 * binding stops, and the field description appears in the error message. The five picture slots
 * map one to one from the pic1 to pic5 ids onto image1 to image5, and type becomes a
 * CaseTypeTextView. unbind sets all eleven fields back to null so the component releases its
 * views.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class ConsultOrderInformationComp$$ViewBinder<T extends ConsultOrderInformationComp> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns fields in the order they appear; the description strings are used only when a lookup
   * or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_head, "field 'head'");
    target.head = finder.castView(view, R.id.comp_consult_order_information_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_name, "field 'name'");
    target.name = finder.castView(view, R.id.comp_consult_order_information_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_time, "field 'time'");
    target.time = finder.castView(view, R.id.comp_consult_order_information_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_content, "field 'content'");
    target.content = finder.castView(view, R.id.comp_consult_order_information_content, "field 'content'");
    // pictureLayout is the container that hiddenPics hides; the five image slots bound below sit
    // under their own ids.
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_picture_layout, "field 'pictureLayout'");
    target.pictureLayout = finder.castView(view, R.id.comp_consult_order_information_picture_layout, "field 'pictureLayout'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_pic1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.comp_consult_order_information_pic1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_pic2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.comp_consult_order_information_pic2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_pic3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.comp_consult_order_information_pic3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_pic4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.comp_consult_order_information_pic4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_pic5, "field 'image5'");
    target.image5 = finder.castView(view, R.id.comp_consult_order_information_pic5, "field 'image5'");
    // castView returns the view as the field's declared CaseTypeTextView type.
    view = finder.findRequiredView(source, R.id.comp_consult_order_information_type, "field 'type'");
    target.type = finder.castView(view, R.id.comp_consult_order_information_type, "field 'type'");
  }

  /**
   * Mirrors bind field for field; a new binding must also be cleared here, or the component keeps
   * a reference to that view.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.pictureLayout = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.type = null;
  }
}
