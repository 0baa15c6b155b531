/*
 * Connects the four views of an evaluation row to the head, name, time and evaluate fields of an
 * EvaluateAdapter.ViewHolder. `bind` requires each id to be present and casts the view found to
 * the field's type. `unbind` clears the same four fields to null.
 */
package cn.solriren.lawyer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class EvaluateAdapter$ViewHolder$$ViewBinder<T extends EvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The head view must be a RoundedImageView, or the cast step fails.
    view = (View) finder.findRequiredView(source, R.id.item_evaluate_image, "field 'head'");
    target.head = (RoundedImageView) finder.castView(view, R.id.item_evaluate_image, "field 'head'");
    view = (View) finder.findRequiredView(source, R.id.item_evaluate_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.item_evaluate_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.item_evaluate_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.item_evaluate_time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.item_evaluate_content, "field 'evaluate'");
    target.evaluate = (TextView) finder.castView(view, R.id.item_evaluate_content, "field 'evaluate'");
  }

  /**
   * Undoes `bind`, leaving all four fields null.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.time = null;
    target.evaluate = null;
  }
}
