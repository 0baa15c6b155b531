/*
 * Copies the five views of the order-release screen from the inflated layout into the activity's
 * fields, looking each up as a required view and casting it to the field's type. unbind later
 * nulls the same five fields, so the two lists must stay in step.
 */
package cn.solriren.lawyer.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class OrderReleaseActivity$$ViewBinder<T extends OrderReleaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes ButterKnife fail with the quoted field name
   * instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.release_order_id_tv, "field 'releaseOrderIdTv'");
    target.releaseOrderIdTv = finder.castView(view, R.id.release_order_id_tv, "field 'releaseOrderIdTv'");
    view = finder.findRequiredView(source, R.id.release_order_type_tv, "field 'releaseOrderTypeTv'");
    target.releaseOrderTypeTv = finder.castView(view, R.id.release_order_type_tv, "field 'releaseOrderTypeTv'");
    view = finder.findRequiredView(source, R.id.release_order_time_tv, "field 'releaseOrderTimeTv'");
    target.releaseOrderTimeTv = finder.castView(view, R.id.release_order_time_tv, "field 'releaseOrderTimeTv'");
    view = finder.findRequiredView(source, R.id.check_order_bt, "field 'checkOrderBt'");
    target.checkOrderBt = finder.castView(view, R.id.check_order_bt, "field 'checkOrderBt'");
    view = finder.findRequiredView(source, R.id.waite_check_hint_info_tv, "field 'waiteCheckHintInfoTv'");
    target.waiteCheckHintInfoTv = finder.castView(view, R.id.waite_check_hint_info_tv, "field 'waiteCheckHintInfoTv'");
  }

  /**
   * Called through ButterKnife.unbind from the activity's onDestroy, after which none of these
   * fields may be touched.
   */
  @Override public void unbind(T target) {
    target.releaseOrderIdTv = null;
    target.releaseOrderTypeTv = null;
    target.releaseOrderTimeTv = null;
    target.checkOrderBt = null;
    target.waiteCheckHintInfoTv = null;
  }
}
