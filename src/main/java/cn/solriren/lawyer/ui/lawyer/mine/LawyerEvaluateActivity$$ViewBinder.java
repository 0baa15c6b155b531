/*
 * Binds LawyerEvaluateActivity's rating bar and its all, good and bad filter labels, casting each
 * view to RatingBar or TextView, and unbind nulls all four. The review list is not bound here; the
 * activity finds its container itself in initComp.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerEvaluateActivity$$ViewBinder<T extends LawyerEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is absent, so the layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_lawyer_evaluate_rating, "field 'actLawyerEvaluateRating'");
    target.actLawyerEvaluateRating = finder.<RatingBar>castView(view, R.id.act_lawyer_evaluate_rating, "field 'actLawyerEvaluateRating'");
    view = finder.findRequiredView(source, R.id.act_lawyer_evaluate_all, "field 'actLawyerEvaluateAll'");
    target.actLawyerEvaluateAll = finder.<TextView>castView(view, R.id.act_lawyer_evaluate_all, "field 'actLawyerEvaluateAll'");
    view = finder.findRequiredView(source, R.id.act_lawyer_evaluate_good, "field 'actLawyerEvaluateGood'");
    target.actLawyerEvaluateGood = finder.<TextView>castView(view, R.id.act_lawyer_evaluate_good, "field 'actLawyerEvaluateGood'");
    view = finder.findRequiredView(source, R.id.act_lawyer_evaluate_bad, "field 'actLawyerEvaluateBad'");
    target.actLawyerEvaluateBad = finder.<TextView>castView(view, R.id.act_lawyer_evaluate_bad, "field 'actLawyerEvaluateBad'");
  }

  @Override public void unbind(T target) {
    target.actLawyerEvaluateRating = null;
    target.actLawyerEvaluateAll = null;
    target.actLawyerEvaluateGood = null;
    target.actLawyerEvaluateBad = null;
  }
}
