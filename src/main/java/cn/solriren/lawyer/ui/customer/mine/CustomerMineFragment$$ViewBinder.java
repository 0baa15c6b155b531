/*
 * Connects each view field of CustomerMineFragment to the view with the matching ID under source,
 * and clears those fields again. bind looks up every view with findRequiredView, which fails with
 * an error naming the field when the ID is absent. castView then converts the view to the field's
 * declared type. unbind sets the same seventeen fields back to null so the fragment no longer
 * holds views once its layout is gone. Both methods must name the same set of fields.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * T is bounded to CustomerMineFragment so these writes reach its fields directly; that only
 * compiles because those fields are package-private and this class sits in the same package.
 */
public class CustomerMineFragment$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.mine.CustomerMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to ButterKnife.bind. Each pair of calls resolves one ID and assigns
   * it, so a layout that lacks any of these IDs, or holds a view of another type, makes the whole
   * bind fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is used only in error messages, where it names the field whose lookup or
    // cast failed.
    view = finder.findRequiredView(source, R.id.ft_mine_customer_refresh_layout, "field 'mCustomerSrl'");
    target.mCustomerSrl = finder.castView(view, R.id.ft_mine_customer_refresh_layout, "field 'mCustomerSrl'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_head, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.ft_mine_customer_head, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_phonenum, "field 'phonenum'");
    target.phonenum = finder.castView(view, R.id.ft_mine_customer_phonenum, "field 'phonenum'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_attention, "field 'attentionLayout'");
    target.attentionLayout = finder.castView(view, R.id.ft_mine_customer_attention, "field 'attentionLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_preferential, "field 'preferentialLayout'");
    target.preferentialLayout = finder.castView(view, R.id.ft_mine_customer_preferential, "field 'preferentialLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_integrate, "field 'integrateLayout'");
    target.integrateLayout = finder.castView(view, R.id.ft_mine_customer_integrate, "field 'integrateLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_attention_num, "field 'attentionNum'");
    target.attentionNum = finder.castView(view, R.id.ft_mine_customer_attention_num, "field 'attentionNum'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_preferential_num, "field 'preferentialNum'");
    target.preferentialNum = finder.castView(view, R.id.ft_mine_customer_preferential_num, "field 'preferentialNum'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_integrate_num, "field 'integrateNum'");
    target.integrateNum = finder.castView(view, R.id.ft_mine_customer_integrate_num, "field 'integrateNum'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_history_order, "field 'historyOrder'");
    target.historyOrder = finder.castView(view, R.id.ft_mine_customer_history_order, "field 'historyOrder'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_refund, "field 'refundMoney'");
    target.refundMoney = finder.castView(view, R.id.ft_mine_customer_refund, "field 'refundMoney'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_expense_tv, "field 'expenseTv'");
    target.expenseTv = finder.castView(view, R.id.ft_mine_customer_expense_tv, "field 'expenseTv'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_setting, "field 'systemSetting'");
    target.systemSetting = finder.castView(view, R.id.ft_mine_customer_setting, "field 'systemSetting'");
    // The login IDs use the ft_mine_custom_ prefix rather than ft_mine_customer_; each ID must
    // match the layout exactly as written.
    view = finder.findRequiredView(source, R.id.ft_mine_custom_login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.ft_mine_custom_login_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_customer_number_layout, "field 'numLayout'");
    target.numLayout = finder.castView(view, R.id.ft_mine_customer_number_layout, "field 'numLayout'");
    view = finder.findRequiredView(source, R.id.ft_mine_custom_login, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.ft_mine_custom_login, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.ft_mine_custom_regist, "field 'registTv'");
    target.registTv = finder.castView(view, R.id.ft_mine_custom_regist, "field 'registTv'");
  }

  /**
   * Nulls every field assigned in bind, and no others, so the fragment drops its view references.
   */
  @Override public void unbind(T target) {
    target.mCustomerSrl = null;
    target.headImage = null;
    target.phonenum = null;
    target.attentionLayout = null;
    target.preferentialLayout = null;
    target.integrateLayout = null;
    target.attentionNum = null;
    target.preferentialNum = null;
    target.integrateNum = null;
    target.historyOrder = null;
    target.refundMoney = null;
    target.expenseTv = null;
    target.systemSetting = null;
    target.loginLayout = null;
    target.numLayout = null;
    target.loginTv = null;
    target.registTv = null;
  }
}
