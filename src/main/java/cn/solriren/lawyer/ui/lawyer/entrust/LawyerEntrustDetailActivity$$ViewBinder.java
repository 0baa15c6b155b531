/*
 * Copies the views of the order detail layout into the matching fields of
 * LawyerEntrustDetailActivity, and clears those fields again. bind runs when the activity calls
 * ButterKnife.bind(this) in initComp, and unbind runs from ButterKnife.unbind(this) in onDestroy.
 * Each entry looks up one resource id in source and casts the result to the declared field type
 * before storing it on target. The field set in bind and the one cleared in unbind are the same 22
 * fields, so the two methods must be changed together.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

/**
 * Generic over T so any subclass of the activity can use the same binder; the fields are written
 * directly from another class, so they must stay non-private in the activity and keep these exact
 * names.
 */
public class LawyerEntrustDetailActivity$$ViewBinder<T extends LawyerEntrustDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the assigned fields keep references to the
        // views.
        View view;
        view = finder.findRequiredView(source, R.id.order_status_tv, "field 'orderStatusTv'");
        target.orderStatusTv = finder.castView(view, R.id.order_status_tv, "field 'orderStatusTv'");

        view = finder.findRequiredView(source, R.id.order_detail_id_tv, "field 'orderDetailIdTv'");
        target.orderDetailIdTv = finder.castView(view, R.id.order_detail_id_tv, "field 'orderDetailIdTv'");

        view = finder.findRequiredView(source, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");
        target.orderDetailCaseTypeTv = finder.castView(view, R.id.order_detail_case_type_tv, "field 'orderDetailCaseTypeTv'");

        view = finder.findRequiredView(source, R.id.order_quote_price_low_tv, "field 'orderQuotePriceLowTv'");
        target.orderQuotePriceLowTv = finder.castView(view, R.id.order_quote_price_low_tv, "field 'orderQuotePriceLowTv'");

        view = finder.findRequiredView(source, R.id.order_quote_price_height_tv, "field 'orderQuotePriceHeightTv'");
        target.orderQuotePriceHeightTv = finder.castView(view, R.id.order_quote_price_height_tv, "field 'orderQuotePriceHeightTv'");

        view = finder.findRequiredView(source, R.id.employer_img_iv, "field 'employerImgIv'");
        target.employerImgIv = finder.castView(view, R.id.employer_img_iv, "field 'employerImgIv'");

        view = finder.findRequiredView(source, R.id.entrust_bid_employer_id_tv, "field 'entrustBidEmployerIdTv'");
        target.entrustBidEmployerIdTv = finder.castView(view, R.id.entrust_bid_employer_id_tv, "field 'entrustBidEmployerIdTv'");

        view = finder.findRequiredView(source, R.id.order_detail_title_tv, "field 'orderDetailTitleTv'");
        target.orderDetailTitleTv = finder.castView(view, R.id.order_detail_title_tv, "field 'orderDetailTitleTv'");

        view = finder.findRequiredView(source, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");
        target.orderIssueDesTv = finder.castView(view, R.id.order_issue_des_tv, "field 'orderIssueDesTv'");

        view = finder.findRequiredView(source, R.id.order_year_time_tv, "field 'orderYearTimeTv'");
        target.orderYearTimeTv = finder.castView(view, R.id.order_year_time_tv, "field 'orderYearTimeTv'");

        view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainReceiverImgIv'");
        target.orderDetailBargainReceiverImgIv = finder.castView(view, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainReceiverImgIv'");

        view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainReceiverNameTv'");
        target.orderDetailBargainReceiverNameTv = finder.castView(view, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainReceiverNameTv'");

        view = finder.findRequiredView(source, R.id.order_detail_bargain_price_tv, "field 'orderDetailBargainPriceTv'");
        target.orderDetailBargainPriceTv = finder.castView(view, R.id.order_detail_bargain_price_tv, "field 'orderDetailBargainPriceTv'");

        view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainReceiverTimeTv'");
        target.orderDetailBargainReceiverTimeTv = finder.castView(view, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainReceiverTimeTv'");

        view = finder.findRequiredView(source, R.id.sign_contract_time_rl, "field 'signContractTimeRl'");
        target.signContractTimeRl = finder.castView(view, R.id.sign_contract_time_rl, "field 'signContractTimeRl'");

        // The description string quotes the field name exactly as declared, signContrctTimeTv, so
        // any failure message points at the real field.
        view = finder.findRequiredView(source, R.id.sign_contract_time_rl_tv, "field 'signContrctTimeTv'");
        target.signContrctTimeTv = finder.castView(view, R.id.sign_contract_time_rl_tv, "field 'signContrctTimeTv'");

        view = finder.findRequiredView(source, R.id.case_progress_module_ll, "field 'caseProgressModulLl'");
        target.caseProgressModulLl = finder.castView(view, R.id.case_progress_module_ll, "field 'caseProgressModulLl'");

        // mCpv receives the progress view whose icons and texts initComp sets right after binding.
        view = finder.findRequiredView(source, R.id.entrust_business_detail_cpv, "field 'mCpv'");
        target.mCpv = finder.castView(view, R.id.entrust_business_detail_cpv, "field 'mCpv'");

        view = finder.findRequiredView(source, R.id.business_detail_hint_tv, "field 'businessDetailHintTv'");
        target.businessDetailHintTv = finder.castView(view, R.id.business_detail_hint_tv, "field 'businessDetailHintTv'");

        view = finder.findRequiredView(source, R.id.entrust_order_detail_sv, "field 'mDetailSv'");
        target.mDetailSv = finder.castView(view, R.id.entrust_order_detail_sv, "field 'mDetailSv'");

        // The view under this id is stored as lawyerInfoLl, which hideProcessView hides for the
        // statuses that drop the progress sections.
        view = finder.findRequiredView(source, R.id.order_detail_wait_receiver_update_status_ll, "field 'lawyerInfoLl'");
        target.lawyerInfoLl = finder.castView(view, R.id.order_detail_wait_receiver_update_status_ll, "field 'lawyerInfoLl'");

        // bottomButtonFl is the container that EntrustDetailButtonComp is built on in initComp, so
        // binding has to finish before that constructor runs.
        view = finder.findRequiredView(source, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
        target.bottomButtonFl = finder.castView(view, R.id.bottom_button2_fl, "field 'bottomButtonFl'");
    }

    @Override
    public void unbind(T target) {
        target.orderStatusTv = null;
        target.orderDetailIdTv = null;
        target.orderDetailCaseTypeTv = null;
        target.orderQuotePriceLowTv = null;
        target.orderQuotePriceHeightTv = null;
        target.employerImgIv = null;
        target.entrustBidEmployerIdTv = null;
        target.orderDetailTitleTv = null;
        target.orderIssueDesTv = null;
        target.orderYearTimeTv = null;
        target.orderDetailBargainReceiverImgIv = null;
        target.orderDetailBargainReceiverNameTv = null;
        target.orderDetailBargainPriceTv = null;
        target.orderDetailBargainReceiverTimeTv = null;
        target.signContractTimeRl = null;
        target.signContrctTimeTv = null;
        target.caseProgressModulLl = null;
        target.mCpv = null;
        target.businessDetailHintTv = null;
        target.mDetailSv = null;
        target.lawyerInfoLl = null;
        target.bottomButtonFl = null;
    }
}
