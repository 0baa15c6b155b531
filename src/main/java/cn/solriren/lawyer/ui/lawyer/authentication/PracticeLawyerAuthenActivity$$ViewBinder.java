/*
 * Binds the practice-lawyer authentication activity's ten view fields to its layout and clears
 * them again. bind looks up each view by id in the given source through the Finder, casts it to
 * the field's declared type and stores it on the target. The quoted field name goes with each
 * lookup so a missing view can be reported by name. unbind sets the same ten fields back to null.
 */
package cn.solriren.lawyer.ui.lawyer.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

// Generated code from Butter Knife. Do not modify!
public class PracticeLawyerAuthenActivity$$ViewBinder<T extends PracticeLawyerAuthenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout that lacks any of these ids fails here rather than leaving
   * a field null. The shared local view only carries each lookup result into the cast that follows
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.act_practice_lawyer_submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_goto_zs, "field 'toLawyerBt'");
    target.toLawyerBt = finder.castView(view, R.id.act_practice_lawyer_goto_zs, "field 'toLawyerBt'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_authen_image, "field 'statusIv'");
    target.statusIv = finder.castView(view, R.id.act_practice_lawyer_authen_image, "field 'statusIv'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_authen_descri, "field 'descri'");
    target.descri = finder.castView(view, R.id.act_practice_lawyer_authen_descri, "field 'descri'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_authen_name, "field 'lawyerNameEt'");
    target.lawyerNameEt = finder.castView(view, R.id.act_practice_lawyer_authen_name, "field 'lawyerNameEt'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_authen_tname, "field 'masterName'");
    target.masterName = finder.castView(view, R.id.act_practice_lawyer_authen_tname, "field 'masterName'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_authen_name_layout, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.act_practice_lawyer_authen_name_layout, "field 'nameLayout'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_authen_master_layout, "field 'masterLayout'");
    target.masterLayout = finder.castView(view, R.id.act_practice_lawyer_authen_master_layout, "field 'masterLayout'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_descri2, "field 'descri2'");
    target.descri2 = finder.castView(view, R.id.act_practice_lawyer_descri2, "field 'descri2'");
    view = finder.findRequiredView(source, R.id.act_practice_lawyer_descri3, "field 'descri3'");
    target.descri3 = finder.castView(view, R.id.act_practice_lawyer_descri3, "field 'descri3'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target no longer holds references to the
   * views once unbound.
   */
  @Override public void unbind(T target) {
    target.submit = null;
    target.toLawyerBt = null;
    target.statusIv = null;
    target.descri = null;
    target.lawyerNameEt = null;
    target.masterName = null;
    target.nameLayout = null;
    target.masterLayout = null;
    target.descri2 = null;
    target.descri3 = null;
  }
}
