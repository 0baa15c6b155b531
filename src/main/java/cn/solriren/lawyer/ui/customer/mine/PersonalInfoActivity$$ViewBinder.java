/*
 * Wires the eight views of the personal-info screen into PersonalInfoActivity's fields by resource
 * id, then clears them again. bind looks up each id in the source with findRequiredView and casts
 * the result to the field's declared type with castView. unbind nulls the same eight fields, so
 * the activity stops holding those view references. bind has to run before the activity reads any
 * of these fields; PersonalInfoActivity triggers it with ButterKnife.bind(this) in initComp.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error raised when an id is absent, so a
        // layout missing any of these ids makes binding fail instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.act_personal_head_layout, "field 'headLayout'");
        target.headLayout = finder.castView(view, R.id.act_personal_head_layout, "field 'headLayout'");
        view = finder.findRequiredView(source, R.id.act_personal_phone_layout, "field 'phoneLayout'");
        target.phoneLayout = finder.castView(view, R.id.act_personal_phone_layout, "field 'phoneLayout'");
        view = finder.findRequiredView(source, R.id.act_personal_name_layout, "field 'nameLayout'");
        target.nameLayout = finder.castView(view, R.id.act_personal_name_layout, "field 'nameLayout'");
        view = finder.findRequiredView(source, R.id.act_personal_area_layout, "field 'areaLayout'");
        target.areaLayout = finder.castView(view, R.id.act_personal_area_layout, "field 'areaLayout'");
        view = finder.findRequiredView(source, R.id.act_personal_head, "field 'headImage'");
        target.headImage = finder.castView(view, R.id.act_personal_head, "field 'headImage'");
        view = finder.findRequiredView(source, R.id.act_personal_phone, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.act_personal_phone, "field 'phoneTv'");
        view = finder.findRequiredView(source, R.id.act_personal_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.act_personal_name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.act_personal_area, "field 'areaTv'");
        target.areaTv = finder.castView(view, R.id.act_personal_area, "field 'areaTv'");
    }

    @Override
    public void unbind(T target) {
        // After this each field is null, so any later listener or callback that still touches
        // these views would throw NullPointerException.
        target.headLayout = null;
        target.phoneLayout = null;
        target.nameLayout = null;
        target.areaLayout = null;
        target.headImage = null;
        target.phoneTv = null;
        target.nameTv = null;
        target.areaTv = null;
    }
}
