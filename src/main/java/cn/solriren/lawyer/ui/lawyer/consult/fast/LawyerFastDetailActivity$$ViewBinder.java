/*
 * Binds each annotated view field of the fast-consult detail screen to its view in the layout, and
 * clears those fields again on unbind. For every field it looks up the view by resource id in the
 * source, casts it to the field's declared type and assigns it. unbind sets the same sixteen
 * fields to null. The bind step must run before any code of the activity touches these fields.
 */
package cn.solriren.lawyer.ui.lawyer.consult.fast;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerFastDetailActivity$$ViewBinder<T extends LawyerFastDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from ButterKnife.bind with a finder that searches the given source, here the activity
   * passed to bind, for views by id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable reused for every lookup; each found view is cast and stored in its
    // field before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // inflated layout, so a layout missing any of these ids stops the bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.act_lawyer_fast_detail_bottom, "field 'talkLayout'");
    // castView turns the raw View into the field's declared type, for example a FrameLayout for
    // talkLayout; a type mismatch in the layout fails here with the same field name in the
    // message.
    target.talkLayout = finder.castView(view, R.id.act_lawyer_fast_detail_bottom, "field 'talkLayout'");
    view = finder.findRequiredView(source, R.id.act_lawyer_fast_detail_bottom_send, "field 'sendAnswer'");
    target.sendAnswer = finder.castView(view, R.id.act_lawyer_fast_detail_bottom_send, "field 'sendAnswer'");
    view = finder.findRequiredView(source, R.id.act_lawyer_fast_input_et, "field 'talkEt'");
    target.talkEt = finder.castView(view, R.id.act_lawyer_fast_input_et, "field 'talkEt'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_id, "field 'orderIDTv'");
    target.orderIDTv = finder.castView(view, R.id.act_fast_lawyer_order_id, "field 'orderIDTv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_belong_head, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.act_fast_lawyer_order_belong_head, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_belong_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.act_fast_lawyer_order_belong_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.act_fast_lawyer_order_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_create_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.act_fast_lawyer_order_create_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_status, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.act_fast_lawyer_order_status, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_type, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.act_fast_lawyer_order_type, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_picture_layout, "field 'pictureLayout'");
    target.pictureLayout = finder.castView(view, R.id.act_fast_lawyer_order_picture_layout, "field 'pictureLayout'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_pic1, "field 'pic1'");
    target.pic1 = finder.castView(view, R.id.act_fast_lawyer_order_pic1, "field 'pic1'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_pic2, "field 'pic2'");
    target.pic2 = finder.castView(view, R.id.act_fast_lawyer_order_pic2, "field 'pic2'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_pic3, "field 'pic3'");
    target.pic3 = finder.castView(view, R.id.act_fast_lawyer_order_pic3, "field 'pic3'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_pic4, "field 'pic4'");
    target.pic4 = finder.castView(view, R.id.act_fast_lawyer_order_pic4, "field 'pic4'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_pic5, "field 'pic5'");
    target.pic5 = finder.castView(view, R.id.act_fast_lawyer_order_pic5, "field 'pic5'");
  }

  /**
   * Drops every reference bound above so the views can be released; after this any access to these
   * fields on the target sees null.
   */
  @Override
  public void unbind(T target) {
    target.talkLayout = null;
    target.sendAnswer = null;
    target.talkEt = null;
    target.orderIDTv = null;
    target.headIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.typeTv = null;
    target.pictureLayout = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.pic4 = null;
    target.pic5 = null;
  }
}
