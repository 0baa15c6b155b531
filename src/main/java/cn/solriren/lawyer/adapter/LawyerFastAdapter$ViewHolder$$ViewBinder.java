/*
 * Connects each view field of a LawyerFastAdapter row holder to its view in the row layout, and
 * can drop those links again. ButterKnife.bind in the holder's constructor reaches this class by
 * its name. bind covers ten fields: for each, it finds the view by resource ID under source, casts
 * it to the field's declared type and stores it on the target. unbind clears the same ten fields,
 * so both methods must match the holder's @Bind annotations.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerFastAdapter$ViewHolder$$ViewBinder<T extends LawyerFastAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing ID or a view of the wrong type makes the finder throw, and
   * the quoted field description appears in the message. A layout that drops one of these IDs
   * therefore fails as soon as a row is built.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_order_id, "field 'orderID'");
    target.orderID = finder.castView(view, R.id.item_lawyer_fast_order_id, "field 'orderID'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_order_type, "field 'type'");
    target.type = finder.castView(view, R.id.item_lawyer_fast_order_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_down_time_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.item_lawyer_fast_down_time_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_down_time_min, "field 'min'");
    target.min = finder.castView(view, R.id.item_lawyer_fast_down_time_min, "field 'min'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_down_time_second, "field 'second'");
    target.second = finder.castView(view, R.id.item_lawyer_fast_down_time_second, "field 'second'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_status, "field 'status'");
    target.status = finder.castView(view, R.id.item_lawyer_fast_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_lawyer_fast_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_head, "field 'head'");
    target.head = finder.castView(view, R.id.item_lawyer_fast_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_content, "field 'content'");
    target.content = finder.castView(view, R.id.item_lawyer_fast_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_create_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_lawyer_fast_create_time, "field 'time'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views; downTimer is not a
   * bound view and is left as it is.
   */
  @Override public void unbind(T target) {
    target.orderID = null;
    target.type = null;
    target.layout = null;
    target.min = null;
    target.second = null;
    target.status = null;
    target.name = null;
    target.head = null;
    target.content = null;
    target.time = null;
  }
}
