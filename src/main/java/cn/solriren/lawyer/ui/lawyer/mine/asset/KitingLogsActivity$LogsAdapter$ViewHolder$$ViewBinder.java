/*
 * Binds the four text views of one withdrawal log row to a LogsAdapter.ViewHolder by resource id,
 * failing with the field's name if a view is missing or has the wrong type. unbind sets the same
 * four fields back to null.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class KitingLogsActivity$LogsAdapter$ViewHolder$$ViewBinder<T extends KitingLogsActivity.LogsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view passed to the ViewHolder constructor, so each lookup searches only
   * within that row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logs_money_tv, "field 'mLogsMoneyTv'");
    target.mLogsMoneyTv = finder.castView(view, R.id.logs_money_tv, "field 'mLogsMoneyTv'");
    view = finder.findRequiredView(source, R.id.logs_title_tv, "field 'mLogsTitleTv'");
    target.mLogsTitleTv = finder.castView(view, R.id.logs_title_tv, "field 'mLogsTitleTv'");
    view = finder.findRequiredView(source, R.id.logs_time_tv, "field 'mLogsTimeTv'");
    target.mLogsTimeTv = finder.castView(view, R.id.logs_time_tv, "field 'mLogsTimeTv'");
    view = finder.findRequiredView(source, R.id.logs_state_tv, "field 'mLogsStateTv'");
    target.mLogsStateTv = finder.castView(view, R.id.logs_state_tv, "field 'mLogsStateTv'");
  }

  @Override public void unbind(T target) {
    target.mLogsMoneyTv = null;
    target.mLogsTitleTv = null;
    target.mLogsTimeTv = null;
    target.mLogsStateTv = null;
  }
}
