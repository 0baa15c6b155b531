/*
 * Looks up the four views of the withdrawal log detail screen by resource id and stores each in
 * the matching field of the target activity, and unbind clears those fields again. Every lookup is
 * required, so a layout without any of these ids fails binding instead of leaving a field null.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class KitingLogsDetailActivity$$ViewBinder<T extends KitingLogsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView and then cast to the field's type, and the quoted
   * field name is used in the error if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logs_flow_money_tv, "field 'mLogsFlowMoneyTv'");
    target.mLogsFlowMoneyTv = (TextView) finder.castView(view, R.id.logs_flow_money_tv, "field 'mLogsFlowMoneyTv'");
    view = finder.findRequiredView(source, R.id.logs_flow_title_tv, "field 'mLogsFlowTitleTv'");
    target.mLogsFlowTitleTv = (TextView) finder.castView(view, R.id.logs_flow_title_tv, "field 'mLogsFlowTitleTv'");
    view = finder.findRequiredView(source, R.id.logs_flow_time_tv, "field 'mLogsFlowTimeTv'");
    target.mLogsFlowTimeTv = (TextView) finder.castView(view, R.id.logs_flow_time_tv, "field 'mLogsFlowTimeTv'");
    view = finder.findRequiredView(source, R.id.logs_detail_folws_layout, "field 'mFlowsLayout'");
    target.mFlowsLayout = (LinearLayout) finder.castView(view, R.id.logs_detail_folws_layout, "field 'mFlowsLayout'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mLogsFlowMoneyTv = null;
    target.mLogsFlowTitleTv = null;
    target.mLogsFlowTimeTv = null;
    target.mFlowsLayout = null;
  }
}
