/*
 * Binds the twelve view fields of CustomFastAdapter.ViewHolder to views in an inflated row and
 * clears them again. bind finds each id in the source through the ButterKnife Finder, requiring
 * every id to be present. It then casts the found view to the field's declared type, such as
 * CaseTypeTextView for type or FrameLayout for info. unbind nulls all twelve fields, so the holder
 * no longer points at the row's views after it is called.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class CustomFastAdapter$ViewHolder$$ViewBinder<T extends CustomFastAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair finds the view by id and casts it to the field's declared type. A missing id stops
    // binding with an error naming the quoted field, and a view of the wrong class fails at the
    // cast.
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
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_receiver_num, "field 'num'");
    target.num = finder.castView(view, R.id.item_lawyer_fast_receiver_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.item_lawyer_fast_people_information, "field 'info'");
    target.info = finder.castView(view, R.id.item_lawyer_fast_people_information, "field 'info'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is reset here, so a field added to bind also needs a line in this
    // method.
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
    target.num = null;
    target.info = null;
  }
}
