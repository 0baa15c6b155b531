/*
 * Binds the comment box views of the free consultation reply detail screen to the activity's
 * fields, and releases them again. bind finds each view by resource id and casts it, with a plain
 * EditText for the input. The quoted field name only appears in ButterKnife's error when a view is
 * missing or mistyped.
 */
package cn.solriren.lawyer.ui.customer.consult.free;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class FreeConsultReceiverDetailActivity$$ViewBinder<T extends cn.solriren.lawyer.ui.customer.consult.free.FreeConsultReceiverDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.act_free_receiver_detail_comment_layout, "field 'commentLayout'");
        target.commentLayout = (FrameLayout) finder.castView(view, R.id.act_free_receiver_detail_comment_layout, "field 'commentLayout'");
        view = (View) finder.findRequiredView(source, R.id.act_free_receiver_detail_comment_et, "field 'commentEt'");
        target.commentEt = (EditText) finder.castView(view, R.id.act_free_receiver_detail_comment_et, "field 'commentEt'");
        view = (View) finder.findRequiredView(source, R.id.act_free_receiver_detail_comment_bt, "field 'commentBt'");
        target.commentBt = (Button) finder.castView(view, R.id.act_free_receiver_detail_comment_bt, "field 'commentBt'");
    }

    /**
     * Nulls the three fields so the activity stops holding the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.commentLayout = null;
        target.commentEt = null;
        target.commentBt = null;
    }
}
