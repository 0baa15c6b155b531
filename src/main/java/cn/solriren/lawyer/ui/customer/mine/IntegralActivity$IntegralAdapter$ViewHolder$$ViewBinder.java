/*
 * Connects the three text views of a points list row to
 * IntegralActivity.IntegralAdapter.ViewHolder and clears them again. findRequiredView fails with
 * the quoted field name if a row layout lacks an ID, and unbind nulls the same three fields.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * T's bound gives direct access to the holder's package-private fields, which is why those fields
 * cannot be private.
 */
public class IntegralActivity$IntegralAdapter$ViewHolder$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.mine.IntegralActivity.IntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integral_label_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.integral_label_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.integral_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.integral_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.integral_num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.integral_num_tv, "field 'numTv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.timeTv = null;
    target.numTv = null;
  }
}
