/*
 * Binds sixteen view fields of AdvisorDetailComp to views looked up by resource id, and clears
 * them again. bind resolves each id in the given source with findRequiredView, then narrows it to
 * the field's declared type with castView. Each step passes a description naming the field, so a
 * missing view or a view of the wrong type fails with that field's name in the message. bind has
 * to run before the component reads any of these fields. unbind sets the same sixteen fields to
 * null.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.ListViewForScrollView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * The type parameter is bound to AdvisorDetailComp, so subclasses of the component can be bound
 * the same way; the fields are package-private and this binder is in the same package.
 */
public class AdvisorDetailComp$$ViewBinder<T extends AdvisorDetailComp> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind, here the component's root view; finder
   * decides how an id is looked up inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is assigned to its field immediately
    // after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_hint_tv, "field 'orderDetailHintInfoTv'");
    target.orderDetailHintInfoTv = finder.castView(view, R.id.order_detail_hint_tv, "field 'orderDetailHintInfoTv'");
    view = finder.findRequiredView(source, R.id.order_detail_chose_receiver_rl, "field 'orderDetailChoseReceiverRl'");
    target.orderDetailChoseReceiverRl = finder.castView(view, R.id.order_detail_chose_receiver_rl, "field 'orderDetailChoseReceiverRl'");
    view = finder.findRequiredView(source, R.id.order_detail_no_receiver_ll, "field 'orderDetailNoReceiverLl'");
    target.orderDetailNoReceiverLl = finder.castView(view, R.id.order_detail_no_receiver_ll, "field 'orderDetailNoReceiverLl'");
    // castView takes its result type from the assignment target, so this lookup is narrowed to
    // ListViewForScrollView rather than a plain View.
    view = finder.findRequiredView(source, R.id.order_receiver_lv, "field 'mReceiverLv'");
    target.mReceiverLv = finder.castView(view, R.id.order_receiver_lv, "field 'mReceiverLv'");
    view = finder.findRequiredView(source, R.id.order_detail_wait_receiver_update_status_ll, "field 'orderWaiteUpdateLl'");
    target.orderWaiteUpdateLl = finder.castView(view, R.id.order_detail_wait_receiver_update_status_ll, "field 'orderWaiteUpdateLl'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainImgIv'");
    target.orderDetailBargainImgIv = finder.castView(view, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainImgIv'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainNameTv'");
    target.orderDetailBargainNameTv = finder.castView(view, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainNameTv'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_mobile_tv, "field 'orderDetailBargainMobileTv'");
    target.orderDetailBargainMobileTv = finder.castView(view, R.id.order_detail_bargain_receiver_mobile_tv, "field 'orderDetailBargainMobileTv'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_price_tv, "field 'orderDetailBargainPriceTv'");
    target.orderDetailBargainPriceTv = finder.castView(view, R.id.order_detail_bargain_price_tv, "field 'orderDetailBargainPriceTv'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainReceiverTimeTv'");
    target.orderDetailBargainReceiverTimeTv = finder.castView(view, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainReceiverTimeTv'");
    view = finder.findRequiredView(source, R.id.service_start_time_tv, "field 'mStartTimeTv'");
    target.mStartTimeTv = finder.castView(view, R.id.service_start_time_tv, "field 'mStartTimeTv'");
    view = finder.findRequiredView(source, R.id.service_end_time_tv, "field 'mEndTimeTv'");
    target.mEndTimeTv = finder.castView(view, R.id.service_end_time_tv, "field 'mEndTimeTv'");
    view = finder.findRequiredView(source, R.id.advisor_sign_tv, "field 'advisorSignTv'");
    target.advisorSignTv = finder.castView(view, R.id.advisor_sign_tv, "field 'advisorSignTv'");
    view = finder.findRequiredView(source, R.id.order_status_sign_rl, "field 'orderStatusSignRl'");
    target.orderStatusSignRl = finder.castView(view, R.id.order_status_sign_rl, "field 'orderStatusSignRl'");
    view = finder.findRequiredView(source, R.id.order_service_end_time_tv, "field 'orderServiceEndTimeTv'");
    target.orderServiceEndTimeTv = finder.castView(view, R.id.order_service_end_time_tv, "field 'orderServiceEndTimeTv'");
    view = finder.findRequiredView(source, R.id.advisor_service_end_time_ll, "field 'advisorServiceEndTimeLl'");
    target.advisorServiceEndTimeLl = finder.castView(view, R.id.advisor_service_end_time_ll, "field 'advisorServiceEndTimeLl'");
  }

  /**
   * unbind only drops the field references; it does not touch the views themselves, their
   * listeners or any event-bus registration.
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
    target.orderDetailBargainPriceTv = null;
    target.orderDetailBargainReceiverTimeTv = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.advisorSignTv = null;
    target.orderStatusSignRl = null;
    target.orderServiceEndTimeTv = null;
    target.advisorServiceEndTimeLl = null;
  }
}
