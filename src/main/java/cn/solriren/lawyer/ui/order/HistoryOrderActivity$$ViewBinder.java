/*
 * Connects HistoryOrderActivity's seven row layouts and seven count TextViews to views in the
 * inflated layout, and disconnects them again. bind resolves each id against the source with the
 * finder, casts the found view to the field's type and stores it on the target. unbind sets the
 * same fourteen fields back to null. The activity starts bind through ButterKnife.bind in initComp
 * and unbind through ButterKnife.unbind in onDestroy, so the fields hold views only between those
 * two calls.
 */
package cn.solriren.lawyer.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * The type bound T lets one binder serve HistoryOrderActivity and any subclass of it, because it
 * only touches fields declared on that activity.
 */
public class HistoryOrderActivity$$ViewBinder<T extends HistoryOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single view local is reused for every lookup and only lives until the following
        // castView consumes it.
        View view;
        // Each pair of calls looks up one view and then assigns it. findRequiredView fails with an
        // error naming the quoted field when the id is absent from the source, so a layout missing
        // one of these ids stops binding there and leaves the later fields unset.
        view = finder.findRequiredView(source, R.id.act_history_order_free_consult_rl, "field 'mFreeConsultLayout'");
        // castView converts the found View to the field's declared type, RelativeLayout for the
        // row fields and TextView for the count fields below, and fails if the view in the layout
        // has another class.
        target.mFreeConsultLayout = finder.castView(view, R.id.act_history_order_free_consult_rl, "field 'mFreeConsultLayout'");
        view = finder.findRequiredView(source, R.id.act_history_order_fast_consult_rl, "field 'mFastConsultLayout'");
        target.mFastConsultLayout = finder.castView(view, R.id.act_history_order_fast_consult_rl, "field 'mFastConsultLayout'");
        view = finder.findRequiredView(source, R.id.act_history_order_phone_consult_rl, "field 'mPhoneConsultLayout'");
        target.mPhoneConsultLayout = finder.castView(view, R.id.act_history_order_phone_consult_rl, "field 'mPhoneConsultLayout'");
        view = finder.findRequiredView(source, R.id.act_history_order_draft_contract_rl, "field 'mContractDraftLayout'");
        target.mContractDraftLayout = finder.castView(view, R.id.act_history_order_draft_contract_rl, "field 'mContractDraftLayout'");
        view = finder.findRequiredView(source, R.id.act_history_order_check_contract_rl, "field 'mContactCheckLayout'");
        target.mContactCheckLayout = finder.castView(view, R.id.act_history_order_check_contract_rl, "field 'mContactCheckLayout'");
        view = finder.findRequiredView(source, R.id.act_history_order_mine_entrust_rl, "field 'mMineEntrustLayout'");
        target.mMineEntrustLayout = finder.castView(view, R.id.act_history_order_mine_entrust_rl, "field 'mMineEntrustLayout'");
        view = finder.findRequiredView(source, R.id.act_history_order_legal_adviser_rl, "field 'mLegalAdviserLayout'");
        target.mLegalAdviserLayout = finder.castView(view, R.id.act_history_order_legal_adviser_rl, "field 'mLegalAdviserLayout'");
        view = finder.findRequiredView(source, R.id.act_history_free_consult_num_tv, "field 'mFreeConsultNumTv'");
        target.mFreeConsultNumTv = finder.castView(view, R.id.act_history_free_consult_num_tv, "field 'mFreeConsultNumTv'");
        view = finder.findRequiredView(source, R.id.act_history_fast_consult_num_tv, "field 'mFastConsultNumTv'");
        target.mFastConsultNumTv = finder.castView(view, R.id.act_history_fast_consult_num_tv, "field 'mFastConsultNumTv'");
        view = finder.findRequiredView(source, R.id.act_history_phone_consult_num_tv, "field 'mPhoneConsultNumTv'");
        target.mPhoneConsultNumTv = finder.castView(view, R.id.act_history_phone_consult_num_tv, "field 'mPhoneConsultNumTv'");
        view = finder.findRequiredView(source, R.id.act_history_draft_contract_num_tv, "field 'mDraftContractNumTv'");
        target.mDraftContractNumTv = finder.castView(view, R.id.act_history_draft_contract_num_tv, "field 'mDraftContractNumTv'");
        view = finder.findRequiredView(source, R.id.act_history_check_contract_num_tv, "field 'mCheckContractNumTv'");
        target.mCheckContractNumTv = finder.castView(view, R.id.act_history_check_contract_num_tv, "field 'mCheckContractNumTv'");
        // The entrust count uses the id act_history_entrust_tv, which lacks the num segment the
        // other count ids carry, so the layout must use this exact id.
        view = finder.findRequiredView(source, R.id.act_history_entrust_tv, "field 'mEntrustNumTv'");
        target.mEntrustNumTv = finder.castView(view, R.id.act_history_entrust_tv, "field 'mEntrustNumTv'");
        view = finder.findRequiredView(source, R.id.act_history_legal_adviser_num_tv, "field 'mLegalAdviserNumTv'");
        target.mLegalAdviserNumTv = finder.castView(view, R.id.act_history_legal_adviser_num_tv, "field 'mLegalAdviserNumTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to its views. The fields cleared
        // here must stay in step with those bound above, or a view reference would outlive unbind.
        target.mFreeConsultLayout = null;
        target.mFastConsultLayout = null;
        target.mPhoneConsultLayout = null;
        target.mContractDraftLayout = null;
        target.mContactCheckLayout = null;
        target.mMineEntrustLayout = null;
        target.mLegalAdviserLayout = null;
        target.mFreeConsultNumTv = null;
        target.mFastConsultNumTv = null;
        target.mPhoneConsultNumTv = null;
        target.mDraftContractNumTv = null;
        target.mCheckContractNumTv = null;
        target.mEntrustNumTv = null;
        target.mLegalAdviserNumTv = null;
    }
}
