/*
 * Looks up each of the ten annotated views of a LawyerAuthenActivity in its layout and stores them
 * in the activity's package-visible fields, then clears the same fields on unbind. For every
 * field, bind runs a find-then-cast pair through the ButterKnife Finder with the same resource id
 * and a field description, so a missing view or a wrong widget type reports which field failed.
 * unbind nulls the same ten fields, and they stay unusable until bind runs again.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerAuthenActivity$$ViewBinder<T extends LawyerAuthenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused for every lookup. Each castView result is assigned to
        // the field's declared type (Button, ImageView, TextView, RelativeLayout or LinearLayout),
        // so changing a field's type in the activity needs a matching widget in the layout.
        View view;
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_to_practice, "field 'validatePracticeLawyerBt'");
        target.validatePracticeLawyerBt = finder.castView(view, R.id.act_lawyer_authen_to_practice, "field 'validatePracticeLawyerBt'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_submit, "field 'submit'");
        target.submit = finder.castView(view, R.id.act_lawyer_authen_submit, "field 'submit'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_image, "field 'statusIv'");
        target.statusIv = finder.castView(view, R.id.act_lawyer_authen_image, "field 'statusIv'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_descri, "field 'descri'");
        target.descri = finder.castView(view, R.id.act_lawyer_authen_descri, "field 'descri'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_name, "field 'lawyerNameEt'");
        target.lawyerNameEt = finder.castView(view, R.id.act_lawyer_authen_name, "field 'lawyerNameEt'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_start_time, "field 'lawyerTimeEt'");
        target.lawyerTimeEt = finder.castView(view, R.id.act_lawyer_authen_start_time, "field 'lawyerTimeEt'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_name_layout, "field 'nameLayout'");
        target.nameLayout = finder.castView(view, R.id.act_lawyer_authen_name_layout, "field 'nameLayout'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_time_layout, "field 'timeLayout'");
        target.timeLayout = finder.castView(view, R.id.act_lawyer_authen_time_layout, "field 'timeLayout'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_button_layout, "field 'buttonLayout'");
        target.buttonLayout = finder.castView(view, R.id.act_lawyer_authen_button_layout, "field 'buttonLayout'");
        view = finder.findRequiredView(source, R.id.act_lawyer_authen_descri2, "field 'descri2'");
        target.descri2 = finder.castView(view, R.id.act_lawyer_authen_descri2, "field 'descri2'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references drops the activity's hold on the inflated views. Code that
        // touches these fields after unbind gets null.
        target.validatePracticeLawyerBt = null;
        target.submit = null;
        target.statusIv = null;
        target.descri = null;
        target.lawyerNameEt = null;
        target.lawyerTimeEt = null;
        target.nameLayout = null;
        target.timeLayout = null;
        target.buttonLayout = null;
        target.descri2 = null;
    }
}
