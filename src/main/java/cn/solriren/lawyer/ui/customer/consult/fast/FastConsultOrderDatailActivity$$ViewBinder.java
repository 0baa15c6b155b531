/*
 * Binds the detail screen's views into its activity's fields and releases them again. bind looks
 * up each layout id with the finder, casts the view to the field's declared type and assigns it.
 * unbind sets the same fields back to null. Each field here matches one @Bind field in the
 * activity. The id, field name and type must change together in both places. bind must run before
 * the activity touches any of these fields.
 */
package cn.solriren.lawyer.ui.customer.consult.fast;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

/**
 * The type bound makes the binder usable for the activity and any subclass, because every field it
 * writes is declared there.
 */
public class FastConsultOrderDatailActivity$$ViewBinder<T extends FastConsultOrderDatailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups doesn't matter, since each pair of calls handles one field on its own.
   * findRequiredView fails with an error that carries the field description when the id is missing
   * from the inflated layout. castView then checks that the view fits the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is whatever root the finder searches, here the activity's content view. The quoted
    // text only labels the field in error messages.
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.act_fast_custom_order_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_bt1, "field 'button1'");
    target.button1 = finder.castView(view, R.id.act_fast_custom_order_bt1, "field 'button1'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_bt2, "field 'button2'");
    target.button2 = finder.castView(view, R.id.act_fast_custom_order_bt2, "field 'button2'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_bt3, "field 'button3'");
    target.button3 = finder.castView(view, R.id.act_fast_custom_order_bt3, "field 'button3'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.act_fast_custom_order_bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.act_custom_order_detail_input_layout, "field 'inputLayout'");
    target.inputLayout = finder.castView(view, R.id.act_custom_order_detail_input_layout, "field 'inputLayout'");
    view = finder.findRequiredView(source, R.id.act_custom_order_detail_input_et, "field 'inputEt'");
    target.inputEt = finder.castView(view, R.id.act_custom_order_detail_input_et, "field 'inputEt'");
    view = finder.findRequiredView(source, R.id.act_custom_order_detail_send_bt, "field 'sentBt'");
    target.sentBt = finder.castView(view, R.id.act_custom_order_detail_send_bt, "field 'sentBt'");
    view = finder.findRequiredView(source, R.id.act_custom_order_detail_button_layout, "field 'buttonLayout'");
    target.buttonLayout = finder.castView(view, R.id.act_custom_order_detail_button_layout, "field 'buttonLayout'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_status, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.act_fast_custom_order_status, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_id, "field 'orderIDTv'");
    target.orderIDTv = finder.castView(view, R.id.act_fast_custom_order_id, "field 'orderIDTv'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_type, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.act_fast_custom_order_type, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.act_fast_custom_order_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_create_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.act_fast_custom_order_create_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_picture_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.act_fast_custom_order_picture_layout, "field 'imageLayout'");
    // The five thumbnails are bound one by one. The activity fills them by child index of the
    // picture layout, so this ordering of ids is mirrored in the layout.
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_pic1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.act_fast_custom_order_pic1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_pic2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.act_fast_custom_order_pic2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_pic3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.act_fast_custom_order_pic3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_pic4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.act_fast_custom_order_pic4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.act_fast_custom_order_pic5, "field 'image5'");
    target.image5 = finder.castView(view, R.id.act_fast_custom_order_pic5, "field 'image5'");
    view = finder.findRequiredView(source, R.id.order_complete_remind_tv, "field 'remindTv'");
    target.remindTv = finder.castView(view, R.id.order_complete_remind_tv, "field 'remindTv'");
  }

  /**
   * Clears exactly the fields bind set. After this, reading any of them gives null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.bottomLayout = null;
    target.inputLayout = null;
    target.inputEt = null;
    target.sentBt = null;
    target.buttonLayout = null;
    target.statusTv = null;
    target.orderIDTv = null;
    target.typeTv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.imageLayout = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.remindTv = null;
  }
}
