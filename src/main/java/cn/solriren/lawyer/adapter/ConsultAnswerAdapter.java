/*
 * Supplies rows for a consult answer list whose context is a FreeConsultReceiverDetailActivity.
 * getView inflates or reuses a row with its ViewHolder. It then hooks the row's comment view to
 * the activity's showCommentLayout for that position. Finally it sets the name text and option bar
 * by whether the position is even or odd.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultReceiverDetailActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

import java.util.List;

public class ConsultAnswerAdapter extends BasicAdapter {

    public ConsultAnswerAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reused rows carry their holder in the tag, so the view lookups run only once per
        // inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_free_consult, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set on every call, so a recycled row reports its current position
        // rather than the one it first showed. The context must be a
        // FreeConsultReceiverDetailActivity, or the cast fails when the comment view is tapped.
        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FreeConsultReceiverDetailActivity) cxt).showCommentLayout(position, "回复***律师:");
            }
        });

        // Even positions (0, 2, 4 and so on) show the option layout and a lawyer-style name. Odd
        // positions hide the layout and show a masked phone-style name. Both branches set both
        // views, so recycled rows never keep stale state.
        if (position % 2 == 0) {
            viewHolder.optionLayout.setVisibility(View.VISIBLE);
            viewHolder.name.setText("***律师");
        } else {
            viewHolder.name.setText("132****1234");
            viewHolder.optionLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Its fields are filled by ConsultAnswerAdapter$ViewHolder$$ViewBinder when the constructor
     * calls ButterKnife.bind.
     */
    class ViewHolder {

        @Bind(R.id.item_free_consult_image)
        RoundedImageView head;
        @Bind(R.id.item_free_consult_name)
        TextView name;
        @Bind(R.id.item_free_consult_time)
        TextView time;
        @Bind(R.id.item_free_consult_content)
        TextView content;
        @Bind(R.id.item_free_consult_comment)
        TextView comment;
        @Bind(R.id.item_free_consult_zan)
        CheckBox zan;
        @Bind(R.id.item_free_consult_reward)
        TextView reward;
        @Bind(R.id.item_free_consult_adopt)
        TextView adopt;
        @Bind(R.id.item_free_consult_option_layout)
        LinearLayout optionLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
