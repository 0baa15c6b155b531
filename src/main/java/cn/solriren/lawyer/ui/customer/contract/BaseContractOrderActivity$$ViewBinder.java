/*
 * Binds five views of the contract order screen to fields of the target activity, and releases
 * them again. bind looks up each id in the source, casts the view to the field's type and assigns
 * it. unbind sets the same five fields back to null.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class BaseContractOrderActivity$$ViewBinder<T extends BaseContractOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, so binding fails if the layout lacks any of these
   * ids, and the quoted field name identifies the view in the error. castView then converts the
   * view to the field's declared type, such as FrameLayout, Button or ListView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_order_detail_bottom_layout, "field 'mOrderDetailBtnLayout'");
    target.mOrderDetailBtnLayout = finder.castView(view, R.id.act_order_detail_bottom_layout, "field 'mOrderDetailBtnLayout'");
    view = finder.findRequiredView(source, R.id.cus_contract_draft_detail_order_bargain_bt, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.cus_contract_draft_detail_order_bargain_bt, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.cus_contract_draft_detail_order_cancel_bt, "field 'mCancelBtn'");
    target.mCancelBtn = finder.castView(view, R.id.cus_contract_draft_detail_order_cancel_bt, "field 'mCancelBtn'");
    view = finder.findRequiredView(source, R.id.cus_contract_draft_detail_order_cmpt_bt, "field 'mCompleteBtn'");
    target.mCompleteBtn = finder.castView(view, R.id.cus_contract_draft_detail_order_cmpt_bt, "field 'mCompleteBtn'");
    view = finder.findRequiredView(source, R.id.order_receiver_lv, "field 'mSelectLawyerLv'");
    target.mSelectLawyerLv = finder.castView(view, R.id.order_receiver_lv, "field 'mSelectLawyerLv'");
  }

  /**
   * Nulls exactly the five fields that bind assigned, so the activity no longer holds references
   * to these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mOrderDetailBtnLayout = null;
    target.mSubmit = null;
    target.mCancelBtn = null;
    target.mCompleteBtn = null;
    target.mSelectLawyerLv = null;
  }
}
