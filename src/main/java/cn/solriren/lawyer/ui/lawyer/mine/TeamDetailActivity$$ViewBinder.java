/*
 * Looks up nine views by id in the source, casts each one to the type of its field, and assigns it
 * to the TeamDetailActivity target. unbind sets the same nine fields back to null. If any required
 * id is missing, the finder raises an error that names the field, and bind stops at that point.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CircleImageView;

public class TeamDetailActivity$$ViewBinder<T extends TeamDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_lawyer_head, "field 'actLawyerHead'");
    target.actLawyerHead = finder.castView(view, R.id.act_lawyer_head, "field 'actLawyerHead'");
    view = finder.findRequiredView(source, R.id.act_lawyer_authentication, "field 'actLawyerAuthentication'");
    target.actLawyerAuthentication = finder.castView(view, R.id.act_lawyer_authentication, "field 'actLawyerAuthentication'");
    view = finder.findRequiredView(source, R.id.act_lawyer_evaluate_rb, "field 'actLawyerEvaluateRb'");
    target.actLawyerEvaluateRb = finder.castView(view, R.id.act_lawyer_evaluate_rb, "field 'actLawyerEvaluateRb'");
    view = finder.findRequiredView(source, R.id.act_lawyer_location, "field 'actLawyerLocation'");
    target.actLawyerLocation = finder.castView(view, R.id.act_lawyer_location, "field 'actLawyerLocation'");
    view = finder.findRequiredView(source, R.id.act_lawyer_receive_order_num, "field 'actLawyerReceiveOrderNum'");
    target.actLawyerReceiveOrderNum = finder.castView(view, R.id.act_lawyer_receive_order_num, "field 'actLawyerReceiveOrderNum'");
    view = finder.findRequiredView(source, R.id.act_lawyer_evaluate_num, "field 'actLawyerEvaluateNum'");
    target.actLawyerEvaluateNum = finder.castView(view, R.id.act_lawyer_evaluate_num, "field 'actLawyerEvaluateNum'");
    view = finder.findRequiredView(source, R.id.ft_lawyer_introduce_tv, "field 'ftLawyerIntroduceTv'");
    target.ftLawyerIntroduceTv = finder.castView(view, R.id.ft_lawyer_introduce_tv, "field 'ftLawyerIntroduceTv'");
    view = finder.findRequiredView(source, R.id.act_lawyer_refresh_layout, "field 'actLawyerRefreshLayout'");
    target.actLawyerRefreshLayout = finder.castView(view, R.id.act_lawyer_refresh_layout, "field 'actLawyerRefreshLayout'");
    // The field is named mYearTv, but it binds to the year-count view.
    view = finder.findRequiredView(source, R.id.act_lawyer_year_num, "field 'mYearTv'");
    target.mYearTv = finder.castView(view, R.id.act_lawyer_year_num, "field 'mYearTv'");
  }

  /**
   * Clears every field set in bind so the activity holds no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.actLawyerHead = null;
    target.actLawyerAuthentication = null;
    target.actLawyerEvaluateRb = null;
    target.actLawyerLocation = null;
    target.actLawyerReceiveOrderNum = null;
    target.actLawyerEvaluateNum = null;
    target.ftLawyerIntroduceTv = null;
    target.actLawyerRefreshLayout = null;
    target.mYearTv = null;
  }
}
