/*
 * Binds the activity's layout views into its annotated fields and releases them again, in the form
 * ButterKnife's ViewBinder interface expects. bind searches the given source for each field's id
 * and casts the view to that field's declared type, so the custom edit texts, word counter and
 * split text view arrive already typed. unbind clears those same fields afterwards. The two
 * methods must be kept in step whenever a bound field is added to or removed from the activity.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.AutoSplitTextView;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.WordNumIndicator;

public class SendContractActivity$$ViewBinder<T extends SendContractActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails with the quoted field description if the id
   * is absent from source. castView then fails with the same description if the view has the wrong
   * type. A layout change therefore shows up at bind time rather than as a later null or cast
   * error. Fields are assigned directly, so the activity cannot declare them private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_contract_content_et, "field 'mContentEt'");
    target.mContentEt = (BanImageEditText) finder.castView(view, R.id.act_contract_content_et, "field 'mContentEt'");
    view = finder.findRequiredView(source, R.id.order_quoted_price_low_et, "field 'mContractMinPriceEt'");
    target.mContractMinPriceEt = (EditText) finder.castView(view, R.id.order_quoted_price_low_et, "field 'mContractMinPriceEt'");
    view = finder.findRequiredView(source, R.id.order_quoted_price_high_et, "field 'mContractMaxPriceEt'");
    target.mContractMaxPriceEt = (EditText) finder.castView(view, R.id.order_quoted_price_high_et, "field 'mContractMaxPriceEt'");
    view = finder.findRequiredView(source, R.id.order_contract_suggest_tv, "field 'mSuggestContractPrictTv'");
    target.mSuggestContractPrictTv = (AutoSplitTextView) finder.castView(view, R.id.order_contract_suggest_tv, "field 'mSuggestContractPrictTv'");
    view = finder.findRequiredView(source, R.id.order_suggestion_layout, "field 'mOrderSuggestionLayout'");
    target.mOrderSuggestionLayout = (LinearLayout) finder.castView(view, R.id.order_suggestion_layout, "field 'mOrderSuggestionLayout'");
    view = finder.findRequiredView(source, R.id.order_contract_suggest_layout, "field 'mOrderContractSuggestionLayout'");
    target.mOrderContractSuggestionLayout = (LinearLayout) finder.castView(view, R.id.order_contract_suggest_layout, "field 'mOrderContractSuggestionLayout'");
    view = finder.findRequiredView(source, R.id.act_contract_draft_pay_date_tv, "field 'mSelectDateTv'");
    target.mSelectDateTv = (TextView) finder.castView(view, R.id.act_contract_draft_pay_date_tv, "field 'mSelectDateTv'");
    view = finder.findRequiredView(source, R.id.act_contract_check_title_layout, "field 'mOrderCheckTitleLayout'");
    target.mOrderCheckTitleLayout = (LinearLayout) finder.castView(view, R.id.act_contract_check_title_layout, "field 'mOrderCheckTitleLayout'");
    view = finder.findRequiredView(source, R.id.order_check_title_et, "field 'mOrderCheckTitleEt'");
    target.mOrderCheckTitleEt = (BanImageEditText) finder.castView(view, R.id.order_check_title_et, "field 'mOrderCheckTitleEt'");
    view = finder.findRequiredView(source, R.id.act_contract_type_layout, "field 'mOrderDraftTitleLayout'");
    target.mOrderDraftTitleLayout = (FrameLayout) finder.castView(view, R.id.act_contract_type_layout, "field 'mOrderDraftTitleLayout'");
    view = finder.findRequiredView(source, R.id.act_contract_type_tv, "field 'mSelectContractTv'");
    target.mSelectContractTv = (TextView) finder.castView(view, R.id.act_contract_type_tv, "field 'mSelectContractTv'");
    view = finder.findRequiredView(source, R.id.act_draft_contrct_pay_date_layout, "field 'mDateLayout'");
    target.mDateLayout = (FrameLayout) finder.castView(view, R.id.act_draft_contrct_pay_date_layout, "field 'mDateLayout'");
    view = finder.findRequiredView(source, R.id.release_order_bt, "field 'mSentContractBtn'");
    target.mSentContractBtn = (Button) finder.castView(view, R.id.release_order_bt, "field 'mSentContractBtn'");
    view = finder.findRequiredView(source, R.id.order_content_wni, "field 'mContentWni'");
    target.mContentWni = (WordNumIndicator) finder.castView(view, R.id.order_content_wni, "field 'mContentWni'");
  }

  /**
   * Sets each of the fourteen fields bound above back to null so the target no longer holds its
   * views. A field bound in bind but left out here would keep its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.mContentEt = null;
    target.mContractMinPriceEt = null;
    target.mContractMaxPriceEt = null;
    target.mSuggestContractPrictTv = null;
    target.mOrderSuggestionLayout = null;
    target.mOrderContractSuggestionLayout = null;
    target.mSelectDateTv = null;
    target.mOrderCheckTitleLayout = null;
    target.mOrderCheckTitleEt = null;
    target.mOrderDraftTitleLayout = null;
    target.mSelectContractTv = null;
    target.mDateLayout = null;
    target.mSentContractBtn = null;
    target.mContentWni = null;
  }
}
