/*
 * Connects each of the activity's twelve view fields to its layout view by resource id. bind looks
 * up every view in the given source, casts it to the field's declared type and assigns it: first
 * the six clickable row layouts, then the avatar image and the five value text views. unbind sets
 * the same twelve fields back to null. Each quoted field name is passed along only as the
 * description used in lookup and cast messages.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerInformationActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.lawyer.mine.LawyerInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for an absent id; binding fails with the quoted field
    // name instead, so after bind returns normally none of these fields is null.
    view = finder.findRequiredView(source, R.id.act_lawyer_head_layout, "field 'headImageLayout'");
    target.headImageLayout = finder.castView(view, R.id.act_lawyer_head_layout, "field 'headImageLayout'");
    view = finder.findRequiredView(source, R.id.act_lawyer_phone_layout, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.act_lawyer_phone_layout, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.act_lawyer_sex_layout, "field 'sexLayout'");
    target.sexLayout = finder.castView(view, R.id.act_lawyer_sex_layout, "field 'sexLayout'");
    view = finder.findRequiredView(source, R.id.act_lawyer_area_layout, "field 'areaLayout'");
    target.areaLayout = finder.castView(view, R.id.act_lawyer_area_layout, "field 'areaLayout'");
    view = finder.findRequiredView(source, R.id.act_lawyer_work_place_layout, "field 'workPlaceLayout'");
    target.workPlaceLayout = finder.castView(view, R.id.act_lawyer_work_place_layout, "field 'workPlaceLayout'");
    view = finder.findRequiredView(source, R.id.act_lawyer_name_validate_layout, "field 'validateLayout'");
    target.validateLayout = finder.castView(view, R.id.act_lawyer_name_validate_layout, "field 'validateLayout'");
    view = finder.findRequiredView(source, R.id.act_lawyer_head, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.act_lawyer_head, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.act_lawyer_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.act_lawyer_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.act_lawyer_sex, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.act_lawyer_sex, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.act_lawyer_area, "field 'areaTv'");
    target.areaTv = finder.castView(view, R.id.act_lawyer_area, "field 'areaTv'");
    view = finder.findRequiredView(source, R.id.act_lawyer_work_place, "field 'workPalceTv'");
    target.workPalceTv = finder.castView(view, R.id.act_lawyer_work_place, "field 'workPalceTv'");
    view = finder.findRequiredView(source, R.id.act_lawyer_name_validate, "field 'validateTv'");
    target.validateTv = finder.castView(view, R.id.act_lawyer_name_validate, "field 'validateTv'");
  }

  /**
   * Clears exactly the twelve fields that bind assigned, so the target drops its view references;
   * any later use of these fields in the activity reads null.
   */
  @Override public void unbind(T target) {
    target.headImageLayout = null;
    target.phoneLayout = null;
    target.sexLayout = null;
    target.areaLayout = null;
    target.workPlaceLayout = null;
    target.validateLayout = null;
    target.headImage = null;
    target.phoneTv = null;
    target.sexTv = null;
    target.areaTv = null;
    target.workPalceTv = null;
    target.validateTv = null;
  }
}
