/*
 * Fills a LawyerCommentAdapter.ViewHolder's four fields (user icon, phone, time and content views)
 * from one row view, and clears them on unbind. Every lookup is required, so a row layout missing
 * any of the four ids fails during bind. No click listeners are attached here.
 */
package cn.solriren.lawyer.ui.customer.lawyer.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class LawyerCommentAdapter$ViewHolder$$ViewBinder<T extends LawyerCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comment_user_icon_iv, "field 'userIconIv'");
        target.userIconIv = finder.castView(view, R.id.comment_user_icon_iv, "field 'userIconIv'");
        view = finder.findRequiredView(source, R.id.comment_user_phone_tv, "field 'mobileTv'");
        target.mobileTv = finder.castView(view, R.id.comment_user_phone_tv, "field 'mobileTv'");
        view = finder.findRequiredView(source, R.id.comment_time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.comment_time_tv, "field 'timeTv'");
        // comemnt_content_tv must match the R.id constant exactly as it is spelled. Changing it
        // here alone breaks the lookup.
        view = finder.findRequiredView(source, R.id.comemnt_content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.comemnt_content_tv, "field 'contentTv'");
    }

    @Override public void unbind(T target) {
        target.userIconIv = null;
        target.mobileTv = null;
        target.timeTv = null;
        target.contentTv = null;
    }
}
