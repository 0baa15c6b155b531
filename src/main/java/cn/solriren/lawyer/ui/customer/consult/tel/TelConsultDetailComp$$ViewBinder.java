/*
 * Binds the view fields of TelConsultDetailComp and clears them again. bind looks up each view by
 * its resource id in the source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null. bind has to run before the component reads any
 * of these fields. ButterKnife throws when a required id is missing, and the quoted field name
 * appears in that error.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class TelConsultDetailComp$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.consult.tel.TelConsultDetailComp> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever was passed to ButterKnife.bind; TelConsultDetailComp passes its root
   * view, so every id must exist inside that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because each view is stored on the target right after
    // it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.order_detail_hint_tv, "field 'orderDetailHintInfoTv'");
    // castView converts to the field's type, so a layout element of a different widget class fails
    // here rather than later in the component.
    target.orderDetailHintInfoTv = finder.castView(view, R.id.order_detail_hint_tv, "field 'orderDetailHintInfoTv'");
    view = finder.findRequiredView(source, R.id.order_detail_chose_receiver_rl, "field 'orderDetailChoseReceiverRl'");
    target.orderDetailChoseReceiverRl = finder.castView(view, R.id.order_detail_chose_receiver_rl, "field 'orderDetailChoseReceiverRl'");
    view = finder.findRequiredView(source, R.id.order_detail_no_receiver_ll, "field 'orderDetailNoReceiverLl'");
    target.orderDetailNoReceiverLl = finder.castView(view, R.id.order_detail_no_receiver_ll, "field 'orderDetailNoReceiverLl'");
    view = finder.findRequiredView(source, R.id.order_receiver_lv, "field 'mReceiverLv'");
    target.mReceiverLv = finder.castView(view, R.id.order_receiver_lv, "field 'mReceiverLv'");
    view = finder.findRequiredView(source, R.id.order_detail_wait_receiver_update_status_ll, "field 'orderWaiteUpdateLl'");
    target.orderWaiteUpdateLl = finder.castView(view, R.id.order_detail_wait_receiver_update_status_ll, "field 'orderWaiteUpdateLl'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainImgIv'");
    target.orderDetailBargainImgIv = finder.castView(view, R.id.order_detail_bargain_receiver_img_iv, "field 'orderDetailBargainImgIv'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainNameTv'");
    target.orderDetailBargainNameTv = finder.castView(view, R.id.order_detail_bargain_receiver_name_tv, "field 'orderDetailBargainNameTv'");
    view = finder.findRequiredView(source, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainReceiverTimeTv'");
    target.orderDetailBargainReceiverTimeTv = finder.castView(view, R.id.order_detail_bargain_receiver_time_tv, "field 'orderDetailBargainReceiverTimeTv'");
    view = finder.findRequiredView(source, R.id.tel_consult_time_tv, "field 'telConsultTimeTv'");
    target.telConsultTimeTv = finder.castView(view, R.id.tel_consult_time_tv, "field 'telConsultTimeTv'");
    view = finder.findRequiredView(source, R.id.tel_consult_record_download_layout, "field 'downloadLayout'");
    target.downloadLayout = finder.castView(view, R.id.tel_consult_record_download_layout, "field 'downloadLayout'");
  }

  /**
   * Nulls all ten fields that bind assigned, so the target stops holding references to the view
   * tree; any later access to these fields would throw.
   */
  @Override public void unbind(T target) {
    target.orderDetailHintInfoTv = null;
    target.orderDetailChoseReceiverRl = null;
    target.orderDetailNoReceiverLl = null;
    target.mReceiverLv = null;
    target.orderWaiteUpdateLl = null;
    target.orderDetailBargainImgIv = null;
    target.orderDetailBargainNameTv = null;
    target.orderDetailBargainReceiverTimeTv = null;
    target.telConsultTimeTv = null;
    target.downloadLayout = null;
  }
}
