/*
 * Binds the eleven views of the telephone consultation detail screen to fields of the target
 * activity, and clears them again. bind makes two ButterKnife calls for each view.
 * findRequiredView looks the id up in the source and fails if the view is absent. castView then
 * casts the view to the field's declared type. The quoted field name only appears in error
 * messages. unbind nulls the same eleven fields, so the activity keeps no view references after it
 * is unbound.
 */
package cn.solriren.lawyer.ui.lawyer.consult.tel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * Typed on T rather than the concrete activity, so a subclass of the detail activity can reuse
 * these bindings. The fields it writes must stay non-private so this class can reach them.
 */
public class LawyerTelConsultDetailActivity$$ViewBinder<T extends LawyerTelConsultDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here must exist in the inflated layout. One missing view stops bind before the later
   * fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_status, "field 'mTelConsultOrderStatus'");
    target.mTelConsultOrderStatus = finder.castView(view, R.id.act_fast_lawyer_order_status, "field 'mTelConsultOrderStatus'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_id, "field 'mTelConsultOrderId'");
    target.mTelConsultOrderId = finder.castView(view, R.id.act_fast_lawyer_order_id, "field 'mTelConsultOrderId'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_type, "field 'mCaseTypeCtv'");
    target.mCaseTypeCtv = finder.castView(view, R.id.act_fast_lawyer_order_type, "field 'mCaseTypeCtv'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_belong_head, "field 'mTelConsultOrderBelongHead'");
    target.mTelConsultOrderBelongHead = finder.castView(view, R.id.act_fast_lawyer_order_belong_head, "field 'mTelConsultOrderBelongHead'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_belong_name, "field 'mTelConsultOrderBelongName'");
    target.mTelConsultOrderBelongName = finder.castView(view, R.id.act_fast_lawyer_order_belong_name, "field 'mTelConsultOrderBelongName'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_content, "field 'mTelConsultOrderContent'");
    target.mTelConsultOrderContent = finder.castView(view, R.id.act_fast_lawyer_order_content, "field 'mTelConsultOrderContent'");
    view = finder.findRequiredView(source, R.id.act_fast_lawyer_order_create_time, "field 'mTelConsultOrderCreateTime'");
    target.mTelConsultOrderCreateTime = finder.castView(view, R.id.act_fast_lawyer_order_create_time, "field 'mTelConsultOrderCreateTime'");
    view = finder.findRequiredView(source, R.id.tel_consult_call_duration_tv, "field 'mTelConsultCallDurationTv'");
    target.mTelConsultCallDurationTv = finder.castView(view, R.id.tel_consult_call_duration_tv, "field 'mTelConsultCallDurationTv'");
    view = finder.findRequiredView(source, R.id.tel_consult_call_duration_ll, "field 'mTelConsultCallDurationLl'");
    target.mTelConsultCallDurationLl = finder.castView(view, R.id.tel_consult_call_duration_ll, "field 'mTelConsultCallDurationLl'");
    view = finder.findRequiredView(source, R.id.tel_consult_hint_info_tv, "field 'mTelConsultHintInfoTv'");
    target.mTelConsultHintInfoTv = finder.castView(view, R.id.tel_consult_hint_info_tv, "field 'mTelConsultHintInfoTv'");
    // The bottom button is bound from a release-order id, but it is the field the activity uses as
    // its call button.
    view = finder.findRequiredView(source, R.id.release_order_bt, "field 'bottomBt'");
    target.bottomBt = finder.castView(view, R.id.release_order_bt, "field 'bottomBt'");
  }

  /**
   * Must clear exactly the fields that bind sets. A field added to bind but not here would keep
   * its view alive after unbind.
   */
  @Override public void unbind(T target) {
    target.mTelConsultOrderStatus = null;
    target.mTelConsultOrderId = null;
    target.mCaseTypeCtv = null;
    target.mTelConsultOrderBelongHead = null;
    target.mTelConsultOrderBelongName = null;
    target.mTelConsultOrderContent = null;
    target.mTelConsultOrderCreateTime = null;
    target.mTelConsultCallDurationTv = null;
    target.mTelConsultCallDurationLl = null;
    target.mTelConsultHintInfoTv = null;
    target.bottomBt = null;
  }
}
