/*
 * Binds a message-row ViewHolder to one inflated row view. The time, content and title TextViews
 * are fetched by id as required views, cast and stored in their fields, and unbind clears all
 * three.
 */
package cn.solriren.lawyer.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class MessageActivity$MsgAdapter$ViewHolder$$ViewBinder<T extends MessageActivity.MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.msg_time_tv, "field 'mMsgTimeTv'");
    target.mMsgTimeTv = (TextView) finder.castView(view, R.id.msg_time_tv, "field 'mMsgTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.msg_content_tv, "field 'mMsgContentTv'");
    target.mMsgContentTv = (TextView) finder.castView(view, R.id.msg_content_tv, "field 'mMsgContentTv'");
    // The title field takes the notice title id rather than a msg-prefixed one, so the row layout
    // must contain that id.
    view = (View) finder.findRequiredView(source, R.id.notice_title_tv, "field 'mMsgTitleTv'");
    target.mMsgTitleTv = (TextView) finder.castView(view, R.id.notice_title_tv, "field 'mMsgTitleTv'");
  }

  @Override public void unbind(T target) {
    target.mMsgTimeTv = null;
    target.mMsgContentTv = null;
    target.mMsgTitleTv = null;
  }
}
