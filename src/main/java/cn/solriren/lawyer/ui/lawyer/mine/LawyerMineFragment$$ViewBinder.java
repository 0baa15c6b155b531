/*
 * Connects the views of the lawyer's own account screen to the fields of a LawyerMineFragment and
 * later releases them. bind runs once per view inflation and fills sixteen fields, each by looking
 * up a required view id and then casting it to the field's type. unbind nulls the same sixteen
 * fields, so it must be called with the same target that bind filled.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerMineFragment$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.mine.LawyerMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field takes two calls: find the view, then cast
    // it.
    View view;
    // findRequiredView fails with an error naming "field 'refreshLayout'" when the layout has no
    // view with this id. A layout that drops any of these ids therefore breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_refresh_layout, "field 'refreshLayout'");
    // castView converts the found View to the field's declared type, a SwipeRefreshLayout here. If
    // the layout uses a different widget class for this id, binding fails and the message names
    // the field.
    target.refreshLayout = finder.castView(view, R.id.ft_mine_lawyer_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_head, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.ft_mine_lawyer_head, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_name, "field 'name'");
    target.name = finder.castView(view, R.id.ft_mine_lawyer_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.ft_mine_lawyer_balance, "field 'balance'");
    // The clickable container for pending income is bound separately from its amount text (the
    // next pair), because the fragment listens for clicks on the container.
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_coming_into_account_layout, "field 'comingIntoAccountLayout'");
    target.comingIntoAccountLayout = finder.castView(view, R.id.ft_mine_lawyer_coming_into_account_layout, "field 'comingIntoAccountLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_coming_into_account, "field 'comingIntoMoney'");
    target.comingIntoMoney = finder.castView(view, R.id.ft_mine_lawyer_coming_into_account, "field 'comingIntoMoney'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_authentication, "field 'validateStatus'");
    target.validateStatus = finder.castView(view, R.id.ft_mine_lawyer_authentication, "field 'validateStatus'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_draw_money, "field 'drawMoney'");
    target.drawMoney = finder.castView(view, R.id.ft_mine_lawyer_draw_money, "field 'drawMoney'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_history_order, "field 'historyOrder'");
    target.historyOrder = finder.castView(view, R.id.ft_mine_lawyer_history_order, "field 'historyOrder'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_account, "field 'accountCard'");
    target.accountCard = finder.castView(view, R.id.ft_mine_lawyer_account, "field 'accountCard'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.ft_mine_lawyer_setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_refund, "field 'lawyerRefundTv'");
    target.lawyerRefundTv = finder.castView(view, R.id.ft_mine_lawyer_refund, "field 'lawyerRefundTv'");
    // The login prompt layout and the balance layout (next pair) are alternatives; the fragment
    // shows exactly one of them, depending on login state.
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.ft_mine_lawyer_login_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_balance_layout, "field 'balanceLayout'");
    target.balanceLayout = finder.castView(view, R.id.ft_mine_lawyer_balance_layout, "field 'balanceLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_login, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.ft_mine_lawyer_login, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.ft_mine_lawyer_regist, "field 'registTv'");
    target.registTv = finder.castView(view, R.id.ft_mine_lawyer_regist, "field 'registTv'");
  }

  /**
   * Drops every view reference set in bind, so the fragment does not keep a destroyed view
   * hierarchy alive. After this call, any code that touches these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.headImage = null;
    target.name = null;
    target.balance = null;
    target.comingIntoAccountLayout = null;
    target.comingIntoMoney = null;
    target.validateStatus = null;
    target.drawMoney = null;
    target.historyOrder = null;
    target.accountCard = null;
    target.setting = null;
    target.lawyerRefundTv = null;
    target.loginLayout = null;
    target.balanceLayout = null;
    target.loginTv = null;
    target.registTv = null;
  }
}
