/*
 * Connects each view field of EntrustDetailComp to its widget in the component's layout and later
 * releases those references. bind looks up one view per field by resource id through the
 * ButterKnife finder, casts it to the field's declared widget type and assigns it directly to the
 * target; unbind sets the same fourteen fields back to null. The two methods must stay in step, so
 * a field added to or removed from one list needs the same change in the other. bind must run
 * before the component touches any of these widgets.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseProgressLayout;
import cn.solriren.lawyer.ui.view.ListViewForScrollView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class EntrustDetailComp$$ViewBinder<T extends EntrustDetailComp> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids stops binding with an
   * exception whose message names the field from the quoted description. castView likewise fails
   * when the widget found is not of the field's type, for example a TextView under an id whose
   * field expects a RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every pair of calls: it holds the found widget only until
    // castView stores it in the matching field, so the order of the pairs does not matter.
    view = (View) finder.findRequiredView(source, R.id.order_detail_hint_tv, "field 'orderDetailHintInfoTv'");
    target.orderDetailHintInfoTv = (TextView) finder.castView(view, R.id.order_detail_hint_tv, "field 'orderDetailHintInfoTv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_chose_receiver_rl, "field 'orderDetailChoseReceiverRl'");
    target.orderDetailChoseReceiverRl = (RelativeLayout) finder.castView(view, R.id.order_detail_chose_receiver_rl, "field 'orderDetailChoseReceiverRl'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_no_receiver_ll, "field 'orderDetailNoReceiverLl'");
    target.orderDetailNoReceiverLl = (LinearLayout) finder.castView(view, R.id.order_detail_no_receiver_ll, "field 'orderDetailNoReceiverLl'");
    view = (View) finder.findRequiredView(source, R.id.order_receiver_lv, "field 'mReceiverLv'");
    target.mReceiverLv = (ListViewForScrollView) finder.castView(view, R.id.order_receiver_lv, "field 'mReceiverLv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_wait_receiver_update_status_ll, "field 'orderWaiteUpdateLl'");
    target.orderWaiteUpdateLl = (LinearLayout) finder.castView(view, R.id.order_detail_wait_receiver_update_status_ll, "field 'orderWaiteUpdateLl'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainImgIv'");
    target.orderDetailBargainImgIv = (RoundedImageView) finder.castView(view, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainImgIv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainNameTv'");
    target.orderDetailBargainNameTv = (TextView) finder.castView(view, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainNameTv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_receiver_mobile_tv, "field 'orderDetailBargainMobileTv'");
    target.orderDetailBargainMobileTv = (TextView) finder.castView(view, R.id.order_detail_bargain_receiver_mobile_tv, "field 'orderDetailBargainMobileTv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainTimeTv'");
    target.orderDetailBargainTimeTv = (TextView) finder.castView(view, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_bargain_price_tv, "field 'orderDetailBargainPriceTv'");
    target.orderDetailBargainPriceTv = (TextView) finder.castView(view, R.id.order_detail_bargain_price_tv, "field 'orderDetailBargainPriceTv'");
    view = (View) finder.findRequiredView(source, R.id.order_status_sign_rl, "field 'orderWaitForSignRl'");
    target.orderWaitForSignRl = (RelativeLayout) finder.castView(view, R.id.order_status_sign_rl, "field 'orderWaitForSignRl'");
    view = (View) finder.findRequiredView(source, R.id.order_status_sign_time_tv, "field 'orderStatusSingTimeTv'");
    target.orderStatusSingTimeTv = (TextView) finder.castView(view, R.id.order_status_sign_time_tv, "field 'orderStatusSingTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.case_status_ll, "field 'caseStatusLl'");
    target.caseStatusLl = (LinearLayout) finder.castView(view, R.id.case_status_ll, "field 'caseStatusLl'");
    // mReceiverLv and caseStatusCpl have the app's own widget types, so their ids must point at
    // those exact custom views in the layout, not at a plain list or container.
    view = (View) finder.findRequiredView(source, R.id.case_status_cpl, "field 'caseStatusCpl'");
    target.caseStatusCpl = (CaseProgressLayout) finder.castView(view, R.id.case_status_cpl, "field 'caseStatusCpl'");
  }

  /**
   * Clearing the fields lets the widgets be released with the view while the component object
   * lives on; after this call, any code on the target that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.orderDetailHintInfoTv = null;
    target.orderDetailChoseReceiverRl = null;
    target.orderDetailNoReceiverLl = null;
    target.mReceiverLv = null;
    target.orderWaiteUpdateLl = null;
    target.orderDetailBargainImgIv = null;
    target.orderDetailBargainNameTv = null;
    target.orderDetailBargainMobileTv = null;
    target.orderDetailBargainTimeTv = null;
    target.orderDetailBargainPriceTv = null;
    target.orderWaitForSignRl = null;
    target.orderStatusSingTimeTv = null;
    target.caseStatusLl = null;
    target.caseStatusCpl = null;
  }
}
