/*
 * Copies twelve views from a ComponeyInfoActivity's layout into its ButterKnife-bound fields, and
 * clears them again. bind looks up each id in source through the Finder and casts the view to the
 * field's declared type. unbind nulls the same twelve fields, so the activity no longer holds
 * references to those views.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class ComponeyInfoActivity$$ViewBinder<T extends ComponeyInfoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup and cast is independent and reuses the one local view variable. Because
   * findRequiredView is used, a layout lacking any of these ids makes binding fail, and the quoted
   * field description is what appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id passed to castView repeats the one used for the lookup so that a cast error names the
    // same view.
    view = finder.findRequiredView(source, R.id.act_componey_head_layout, "field 'headImageLayout'");
    target.headImageLayout = finder.castView(view, R.id.act_componey_head_layout, "field 'headImageLayout'");
    view = finder.findRequiredView(source, R.id.act_componey_name_layout, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.act_componey_name_layout, "field 'nameLayout'");
    view = finder.findRequiredView(source, R.id.act_componey_contact_layout, "field 'contactLayout'");
    target.contactLayout = finder.castView(view, R.id.act_componey_contact_layout, "field 'contactLayout'");
    view = finder.findRequiredView(source, R.id.act_componey_contact_phone_layout, "field 'contactPhoneLayout'");
    target.contactPhoneLayout = finder.castView(view, R.id.act_componey_contact_phone_layout, "field 'contactPhoneLayout'");
    view = finder.findRequiredView(source, R.id.act_componey_head, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.act_componey_head, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.act_componey_name, "field 'cname'");
    target.cname = finder.castView(view, R.id.act_componey_name, "field 'cname'");
    view = finder.findRequiredView(source, R.id.act_componey_contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.act_componey_contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.act_componey_contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.act_componey_contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.act_componey_phone_layout, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.act_componey_phone_layout, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.act_componey_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.act_componey_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.act_componey_area, "field 'areaTv'");
    target.areaTv = finder.castView(view, R.id.act_componey_area, "field 'areaTv'");
    view = finder.findRequiredView(source, R.id.act_componey_area_layout, "field 'areaLayout'");
    target.areaLayout = finder.castView(view, R.id.act_componey_area_layout, "field 'areaLayout'");
  }

  /**
   * Resets exactly the fields that bind assigned. After this runs, any code that reads them on the
   * target sees null.
   */
  @Override public void unbind(T target) {
    target.headImageLayout = null;
    target.nameLayout = null;
    target.contactLayout = null;
    target.contactPhoneLayout = null;
    target.headImage = null;
    target.cname = null;
    target.contact = null;
    target.contactPhone = null;
    target.phoneLayout = null;
    target.phoneTv = null;
    target.areaTv = null;
    target.areaLayout = null;
  }
}
