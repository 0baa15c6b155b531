/*
 * Binds the six view fields of ConsultSelectLawyerAdapter.ViewHolder from a row and clears them
 * again. bind looks up each id in the source view through the ButterKnife Finder and casts the
 * result to the field's type. unbind sets every one of those fields back to null.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class ConsultSelectLawyerAdapter$ViewHolder$$ViewBinder<T extends ConsultSelectLawyerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row,
    // so each listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.item_consult_select_lawyer_cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.item_consult_select_lawyer_cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.item_consult_select_lawyer_head, "field 'head'");
    target.head = finder.castView(view, R.id.item_consult_select_lawyer_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.item_consult_select_lawyer_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_consult_select_lawyer_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_consult_select_lawyer_work_place, "field 'wp'");
    target.wp = finder.castView(view, R.id.item_consult_select_lawyer_work_place, "field 'wp'");
    view = finder.findRequiredView(source, R.id.item_consult_select_lawyer_time, "field 'time'");
    target.time = finder.castView(view, R.id.item_consult_select_lawyer_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.item_consult_select_lawyer_rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.item_consult_select_lawyer_rb, "field 'rb'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views.
    target.cb = null;
    target.head = null;
    target.name = null;
    target.wp = null;
    target.time = null;
    target.rb = null;
  }
}
