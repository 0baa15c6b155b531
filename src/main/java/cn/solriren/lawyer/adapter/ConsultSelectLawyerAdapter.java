/*
 * Lists candidate lawyers as OrderReceiverResponse rows, each with a single-choice checkbox and a
 * clickable avatar. The selected row is kept as a position in selectedId, which starts at -1 for
 * none. setOnSelectReceiver changes the selection and redraws, and getView checks only the
 * matching row. Avatar clicks go to an OnClickLawyerListener, except for rows with lawyerType 4,
 * which open TeamDetailActivity instead.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.ui.lawyer.mine.TeamDetailActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.Utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ConsultSelectLawyerAdapter extends BasicAdapter {
    private OnClickLawyerListener listener;

    //默认未选中收单人
    private int selectedId = -1;

    public ConsultSelectLawyerAdapter(Context context, List<?> list) {
        super(context, list);
        options = new DisplayImageOptions.Builder().
                showImageOnFail(R.mipmap.ic_default_head).
                showImageForEmptyUri(R.mipmap.ic_default_head).
                build();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_consult_select_lawyer, null);
            // The ViewHolder constructor binds its fields through ButterKnife, so the row must
            // contain every bound id.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OrderReceiverResponse lawyer = (OrderReceiverResponse) list.get(position);

        UniversalImageLoad.getInstance().
                displayImage(lawyer.lawyerPhoto, holder.head);

        holder.name.setText(Utils.obtainLawyerName(lawyer.lawyerType, lawyer.realName));
        holder.rb.setRating(lawyer.score);
        holder.time.setText(lawyer.barginDttm);
        holder.wp.setText(lawyer.lawFirms);
        // The position is stored on the avatar so that the shared click handler reads the row's
        // current position from the view rather than from the recycled closure.
        holder.head.setTag(position);
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list item is looked up again at click time; nothing is sent when no listener
                // has been set.
                int position = (int) view.getTag();
                if (listener != null) {
                    listener.onClickLawyerImg((OrderReceiverResponse) list.get(position), position);
                }
            }
        });
        // Exactly one row is checked when selectedId matches a position; with the default -1 no
        // row is checked.
        holder.cb.setChecked(position == selectedId);

        // For lawyerType 4 this second listener replaces the one above, so the
        // OnClickLawyerListener is not called for team rows. Other rows get the callback listener
        // back on the next getView.
        if (lawyer.lawyerType == 4) {
            holder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Lg.print(TAG, "查看团队详情");
                    cxt.startActivity(new Intent(cxt, TeamDetailActivity.class));
                }
            });
        }

        return view;
    }

    /**
     * Returns the selected position, or -1 when nothing has been chosen.
     */
    public int getSelectedLawuer() {
        return selectedId;
    }

    public void setOnClickLawyerListener(OnClickLawyerListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the selected position and redraws the list, so the previous checkbox clears and the new
     * one is checked.
     */
    public void setOnSelectReceiver(int onSelectReceiver) {
        this.selectedId = onSelectReceiver;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.item_consult_select_lawyer_cb)
        CheckBox cb;
        @Bind(R.id.item_consult_select_lawyer_head)
        RoundedImageView head;
        @Bind(R.id.item_consult_select_lawyer_name)
        TextView name;
        @Bind(R.id.item_consult_select_lawyer_work_place)
        TextView wp;
        @Bind(R.id.item_consult_select_lawyer_time)
        TextView time;
        @Bind(R.id.item_consult_select_lawyer_rb)
        RatingBar rb;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the tapped row's item and its position from avatar clicks on rows that are not
     * lawyerType 4.
     */
    public interface OnClickLawyerListener {
        //点击律师头像
        void onClickLawyerImg(OrderReceiverResponse lawyer, int position);
    }

    private static final String TAG = "ConsultSelectLawyerAdapter";
}
