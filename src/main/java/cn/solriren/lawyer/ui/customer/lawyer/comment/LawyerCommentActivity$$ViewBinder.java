/*
 * Binds the comment screen's three filter rows into LawyerCommentActivity's fields, and sends a
 * tap on each row to its own handler. unbind clears the same three fields. bind must run after the
 * activity's layout is set, because every lookup needs its view to be present.
 */
package cn.solriren.lawyer.ui.customer.lawyer.comment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.solriren.lawyer.R;

public class LawyerCommentActivity$$ViewBinder<T extends LawyerCommentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is missing from source. The quoted description names the
     * field and method in that error, so a layout without one of these rows fails at bind time
     * instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_comment_rl, "field 'mAllCommentsLayout' and method 'allCommentOnClick'");
        target.mAllCommentsLayout = finder.castView(view, R.id.all_comment_rl, "field 'mAllCommentsLayout'");
        // DebouncingOnClickListener ignores taps that arrive before the previous tap's reset has
        // been posted. A very fast double tap therefore calls allCommentOnClick once; the good and
        // bad rows below behave the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.allCommentOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.good_comment_rl, "field 'mGoodCommentsLayout' and method 'goodCommentOnClick'");
        target.mGoodCommentsLayout = finder.castView(view, R.id.good_comment_rl, "field 'mGoodCommentsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goodCommentOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bad_comment_rl, "field 'mBadCommentsLayout' and method 'badCommentOnClick'");
        target.mBadCommentsLayout = finder.castView(view, R.id.bad_comment_rl, "field 'mBadCommentsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.badCommentOnClick();
            }
        });
    }

    /**
     * Nulls the three fields that bind set, so the activity no longer holds the views. The click
     * listeners attached to those views are not removed here.
     */
    @Override public void unbind(T target) {
        target.mAllCommentsLayout = null;
        target.mGoodCommentsLayout = null;
        target.mBadCommentsLayout = null;
    }
}
