/*
 * Looks up each view that KitingActivity needs by its resource id, casts it to the type of the
 * matching field, and stores it there. Each call carries a text naming the field, so a missing
 * view or one of the wrong type fails with an error that says which field broke. unbind sets the
 * same nine fields back to null, so both methods must change together when a field is added or
 * removed.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class KitingActivity$$ViewBinder<T extends KitingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in KitingActivity.initComp, with the activity as both
   * target and source. Every view is required, so the layout activity_kiting must contain all nine
   * ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kiting_money_num_tv, "field 'mCanKitingMoneyTv'");
    target.mCanKitingMoneyTv = finder.castView(view, R.id.kiting_money_num_tv, "field 'mCanKitingMoneyTv'");
    view = finder.findRequiredView(source, R.id.kiting_money_input_et, "field 'mInputMoneyEt'");
    target.mInputMoneyEt = finder.castView(view, R.id.kiting_money_input_et, "field 'mInputMoneyEt'");
    view = finder.findRequiredView(source, R.id.label_logo_iv, "field 'mSelectLogoIv'");
    target.mSelectLogoIv = finder.castView(view, R.id.label_logo_iv, "field 'mSelectLogoIv'");
    view = finder.findRequiredView(source, R.id.bank_card_name_tv, "field 'mBankCardNameTv'");
    target.mBankCardNameTv = finder.castView(view, R.id.bank_card_name_tv, "field 'mBankCardNameTv'");
    view = finder.findRequiredView(source, R.id.bank_card_end_num_tv, "field 'mBankCardNumTv'");
    target.mBankCardNumTv = finder.castView(view, R.id.bank_card_end_num_tv, "field 'mBankCardNumTv'");
    view = finder.findRequiredView(source, R.id.bank_card_layout, "field 'mBankCardLayout'");
    target.mBankCardLayout = finder.castView(view, R.id.bank_card_layout, "field 'mBankCardLayout'");
    view = finder.findRequiredView(source, R.id.bank_formation_layout, "field 'mBankFormationLayout'");
    target.mBankFormationLayout = finder.castView(view, R.id.bank_formation_layout, "field 'mBankFormationLayout'");
    // The submit button uses the id release_order_bt, and initComp replaces its text with the
    // withdrawal label.
    view = finder.findRequiredView(source, R.id.release_order_bt, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.release_order_bt, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.kiting_card_select_tv, "field 'mSelectBankLabelTv'");
    target.mSelectBankLabelTv = finder.castView(view, R.id.kiting_card_select_tv, "field 'mSelectBankLabelTv'");
  }

  /**
   * Clears the same fields that bind assigned, in the same order, so the activity stops holding
   * its views.
   */
  @Override public void unbind(T target) {
    target.mCanKitingMoneyTv = null;
    target.mInputMoneyEt = null;
    target.mSelectLogoIv = null;
    target.mBankCardNameTv = null;
    target.mBankCardNumTv = null;
    target.mBankCardLayout = null;
    target.mBankFormationLayout = null;
    target.mSubmitBtn = null;
    target.mSelectBankLabelTv = null;
  }
}
