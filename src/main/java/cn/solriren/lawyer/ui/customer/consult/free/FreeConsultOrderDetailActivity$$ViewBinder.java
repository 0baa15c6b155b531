/*
 * Binds the comment box views of the free consultation order detail screen to the activity's
 * fields, and releases them again. bind looks up each view by its resource id in the given source
 * and casts it to the field's type, here BanImageEditText for the input. The quoted field name is
 * only used in the error ButterKnife raises when a required view is missing or has the wrong type.
 */
package cn.solriren.lawyer.ui.customer.consult.free;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

public class FreeConsultOrderDetailActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.consult.free.FreeConsultOrderDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.act_free_consult_detail_comment_layout, "field 'commentLayout'");
        target.commentLayout = (FrameLayout) finder.castView(view, R.id.act_free_consult_detail_comment_layout, "field 'commentLayout'");
        view = (View) finder.findRequiredView(source, R.id.act_free_consult_detail_comment_et, "field 'commentEt'");
        target.commentEt = (BanImageEditText) finder.castView(view, R.id.act_free_consult_detail_comment_et, "field 'commentEt'");
        view = (View) finder.findRequiredView(source, R.id.act_free_consult_detail_comment_bt, "field 'commentBt'");
        target.commentBt = (Button) finder.castView(view, R.id.act_free_consult_detail_comment_bt, "field 'commentBt'");
    }

    /**
     * Sets the same three fields back to null, so the activity no longer holds the views once
     * unbinding is requested.
     */
    @Override public void unbind(T target) {
        target.commentLayout = null;
        target.commentEt = null;
        target.commentBt = null;
    }
}
