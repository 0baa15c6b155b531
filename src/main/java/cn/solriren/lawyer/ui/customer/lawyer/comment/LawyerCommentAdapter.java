/*
 * Adapter for the comment list that reuses row views through a ViewHolder stored in each view's
 * tag. It inflates lawyer_comment_item only when no recycled view is passed in. Items come from
 * BasicAdapter's list and are cast to LawyerEvaluateResult.
 */
package cn.solriren.lawyer.ui.customer.lawyer.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.lawyer.LawyerEvaluateResult;

import java.util.List;

/**
 * @  Description: 律师评论adapter
 */
public class LawyerCommentAdapter extends BasicAdapter {

    public LawyerCommentAdapter(
            Context context,
            List<?> list
    ) {
        super(context, list);
    }

    /**
     * Binds its four views once per inflated row through ButterKnife, so a recycled row needs no
     * new lookups.
     */
    static class ViewHolder {
        @ Bind(R.id.comment_user_icon_iv)
        ImageView userIconIv;
        @ Bind(R.id.comment_user_phone_tv)
        TextView mobileTv;
        @ Bind(R.id.comment_time_tv)
        TextView timeTv;
        @ Bind(R.id.comemnt_content_tv)
        TextView contentTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @ Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view carries a holder because the branch below sets the tag right after it
        // inflates a new row.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Passing parent with attachToRoot false applies the item's layout params without
            // adding the row; the ListView attaches it itself.
            view = mInflater.inflate(R.layout.lawyer_comment_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // The constructor accepts List<?>, so this cast throws ClassCastException if the list
        // holds anything other than LawyerEvaluateResult.
        LawyerEvaluateResult item = (LawyerEvaluateResult) list.get(position);

        return view;
    }

}
