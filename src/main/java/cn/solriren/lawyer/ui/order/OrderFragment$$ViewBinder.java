/*
 * Copies fourteen views from the order screen's layout into an OrderFragment's fields, and later
 * clears them. bind looks up seven pairs in a fixed order. Each pair is a clickable RelativeLayout
 * row plus the TextView that holds that row's count. unbind sets the same fourteen fields back to
 * null. Over one lifecycle the two calls must come in that order. The fields are written directly
 * from this package, so OrderFragment declares them without private.
 */
package cn.solriren.lawyer.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * Typed to OrderFragment or a subclass, so every field it writes is declared on that fragment.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView finds the view under source and castView checks it against the
   * field's type. ButterKnife throws, quoting the field description, when a view is absent or has
   * the wrong type. So a layout missing any of these fourteen ids fails here, before initListener
   * or updateUI touch the fields. The one local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_free_consult_rl, "field 'mFreeConsultRl'");
    target.mFreeConsultRl = (RelativeLayout) finder.castView(view, R.id.order_free_consult_rl, "field 'mFreeConsultRl'");
    view = (View) finder.findRequiredView(source, R.id.free_consult_num_tv, "field 'freeConsultNumTv'");
    target.freeConsultNumTv = (TextView) finder.castView(view, R.id.free_consult_num_tv, "field 'freeConsultNumTv'");
    view = (View) finder.findRequiredView(source, R.id.order_fast_consult_rl, "field 'mFastConsultRl'");
    target.mFastConsultRl = (RelativeLayout) finder.castView(view, R.id.order_fast_consult_rl, "field 'mFastConsultRl'");
    view = (View) finder.findRequiredView(source, R.id.fast_consult_num_tv, "field 'fastConsultNumTv'");
    target.fastConsultNumTv = (TextView) finder.castView(view, R.id.fast_consult_num_tv, "field 'fastConsultNumTv'");
    view = (View) finder.findRequiredView(source, R.id.order_phone_consult_rl, "field 'mPhoneConsultRl'");
    target.mPhoneConsultRl = (RelativeLayout) finder.castView(view, R.id.order_phone_consult_rl, "field 'mPhoneConsultRl'");
    view = (View) finder.findRequiredView(source, R.id.phone_consult_num_tv, "field 'phoneConsultNumTv'");
    target.phoneConsultNumTv = (TextView) finder.castView(view, R.id.phone_consult_num_tv, "field 'phoneConsultNumTv'");
    view = (View) finder.findRequiredView(source, R.id.order_draft_contract_rl, "field 'mDraftContractRl'");
    target.mDraftContractRl = (RelativeLayout) finder.castView(view, R.id.order_draft_contract_rl, "field 'mDraftContractRl'");
    view = (View) finder.findRequiredView(source, R.id.draft_contract_num_tv, "field 'draftContractNumTv'");
    target.draftContractNumTv = (TextView) finder.castView(view, R.id.draft_contract_num_tv, "field 'draftContractNumTv'");
    view = (View) finder.findRequiredView(source, R.id.order_check_contract_rl, "field 'mCheckContractRl'");
    target.mCheckContractRl = (RelativeLayout) finder.castView(view, R.id.order_check_contract_rl, "field 'mCheckContractRl'");
    view = (View) finder.findRequiredView(source, R.id.check_contract_num_tv, "field 'checkContractNumTv'");
    target.checkContractNumTv = (TextView) finder.castView(view, R.id.check_contract_num_tv, "field 'checkContractNumTv'");
    view = (View) finder.findRequiredView(source, R.id.order_mine_entrust_rl, "field 'mMineEntrustRl'");
    target.mMineEntrustRl = (RelativeLayout) finder.castView(view, R.id.order_mine_entrust_rl, "field 'mMineEntrustRl'");
    view = (View) finder.findRequiredView(source, R.id.entrust_num_tv, "field 'entrustNumTv'");
    target.entrustNumTv = (TextView) finder.castView(view, R.id.entrust_num_tv, "field 'entrustNumTv'");
    view = (View) finder.findRequiredView(source, R.id.order_legal_adviser_rl, "field 'mLegalAdviserRl'");
    target.mLegalAdviserRl = (RelativeLayout) finder.castView(view, R.id.order_legal_adviser_rl, "field 'mLegalAdviserRl'");
    view = (View) finder.findRequiredView(source, R.id.legal_adviser_num_tv, "field 'legalAdviserNumTv'");
    target.legalAdviserNumTv = (TextView) finder.castView(view, R.id.legal_adviser_num_tv, "field 'legalAdviserNumTv'");
  }

  /**
   * Drops every reference that bind assigned, so the fragment stops holding the old view tree.
   * From here on the fields read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mFreeConsultRl = null;
    target.freeConsultNumTv = null;
    target.mFastConsultRl = null;
    target.fastConsultNumTv = null;
    target.mPhoneConsultRl = null;
    target.phoneConsultNumTv = null;
    target.mDraftContractRl = null;
    target.draftContractNumTv = null;
    target.mCheckContractRl = null;
    target.checkContractNumTv = null;
    target.mMineEntrustRl = null;
    target.entrustNumTv = null;
    target.mLegalAdviserRl = null;
    target.legalAdviserNumTv = null;
  }
}
