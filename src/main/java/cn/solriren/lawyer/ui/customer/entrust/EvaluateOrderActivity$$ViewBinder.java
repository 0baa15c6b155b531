/*
 * Binds the six views of the order evaluation screen to EvaluateOrderActivity's fields: the
 * lawyer's photo and name, the star rating, the comment box and the two word-count labels. Each
 * view is found by id in the source and cast to the field's declared type, and unbind sets all six
 * fields back to null.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class EvaluateOrderActivity$$ViewBinder<T extends EvaluateOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is missing, so the layout bound to the activity has to
    // contain all six ids.
    view = finder.findRequiredView(source, R.id.evaluate_lawyer_head_iv, "field 'evaluateLawyerHeadIv'");
    target.evaluateLawyerHeadIv = finder.castView(view, R.id.evaluate_lawyer_head_iv, "field 'evaluateLawyerHeadIv'");
    view = finder.findRequiredView(source, R.id.evaluate_lawyer_name_tv, "field 'evaluateLawyerNameTv'");
    target.evaluateLawyerNameTv = finder.castView(view, R.id.evaluate_lawyer_name_tv, "field 'evaluateLawyerNameTv'");
    view = finder.findRequiredView(source, R.id.act_lawyer_evaluate_rating, "field 'actLawyerEvaluateRating'");
    target.actLawyerEvaluateRating = finder.castView(view, R.id.act_lawyer_evaluate_rating, "field 'actLawyerEvaluateRating'");
    view = finder.findRequiredView(source, R.id.suggestion_et, "field 'suggestionEt'");
    target.suggestionEt = finder.castView(view, R.id.suggestion_et, "field 'suggestionEt'");
    view = finder.findRequiredView(source, R.id.word_number_now_tv, "field 'wordNumberNowTv'");
    target.wordNumberNowTv = finder.castView(view, R.id.word_number_now_tv, "field 'wordNumberNowTv'");
    view = finder.findRequiredView(source, R.id.word_number_all_tv, "field 'wordNumberAllTv'");
    target.wordNumberAllTv = finder.castView(view, R.id.word_number_all_tv, "field 'wordNumberAllTv'");
  }

  /**
   * Clearing the fields drops the activity's references to the views once binding ends.
   */
  @Override public void unbind(T target) {
    target.evaluateLawyerHeadIv = null;
    target.evaluateLawyerNameTv = null;
    target.actLawyerEvaluateRating = null;
    target.suggestionEt = null;
    target.wordNumberNowTv = null;
    target.wordNumberAllTv = null;
  }
}
