/*
 * Shows FastOrderResult orders as rows built by getView. Each row gets the order number, a status
 * text from the hosting NActivity, the case type, the title and the creation time. A receiver
 * marker is shown only for one status and count. The row's ViewHolder is bound with ButterKnife,
 * so the layout must provide every bound id.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.graphic.FastOrderResult;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

import java.util.List;

public class CustomFastAdapter extends BasicAdapter {
    public CustomFastAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_lawyer_fast, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //隐藏等待信息
        holder.info.setVisibility(View.GONE);
        //隐藏倒计时
        holder.layout.setVisibility(View.GONE);
        holder.status.setVisibility(View.VISIBLE);

        // Each list element must be a FastOrderResult, otherwise this cast throws.
        FastOrderResult fastDetail = (FastOrderResult) list.get(position);

        holder.orderID.setText("" + fastDetail.orderNumber);
        // The status text comes from NActivity.switchOrderStatus, so the context must be an
        // NActivity.
        holder.status.setText(((NActivity) cxt).switchOrderStatus(fastDetail.orderStatus));
        // CaseTypeTextView receives both the description and the parent type id.
        holder.type.setItem(fastDetail.caseTypeDesc, fastDetail.parentTypeId);

        // Concatenating with an empty string turns the value into text; a null title appears as
        // the word null.
        holder.content.setText("" + fastDetail.title);
        holder.time.setText("" + fastDetail.creDttm);

        // The num marker shows only when orderStatus is 11 and orderNum is 1. For example, status
        // 11 with orderNum 2, or status 5 with orderNum 1, hides it.
        if (fastDetail.orderStatus == 11) {
            if (fastDetail.orderNum == 1) {
                holder.num.setVisibility(View.VISIBLE);
            } else {
                holder.num.setVisibility(View.GONE);
            }
        } else {
            holder.num.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor from the row passed in.
     */
    class ViewHolder {
        @Bind(R.id.item_lawyer_fast_order_id)
        TextView orderID;
        @Bind(R.id.item_lawyer_fast_order_type)
        CaseTypeTextView type;
        @Bind(R.id.item_lawyer_fast_down_time_layout)
        LinearLayout layout;
        @Bind(R.id.item_lawyer_fast_down_time_min)
        TextView min;
        @Bind(R.id.item_lawyer_fast_down_time_second)
        TextView second;
        @Bind(R.id.item_lawyer_fast_status)
        TextView status;
        @Bind(R.id.item_lawyer_fast_name)
        TextView name;
        @Bind(R.id.item_lawyer_fast_head)
        RoundedImageView head;
        @Bind(R.id.item_lawyer_fast_content)
        TextView content;
        @Bind(R.id.item_lawyer_fast_create_time)
        TextView time;
        @Bind(R.id.item_lawyer_fast_receiver_num)
        ImageView num;
        @Bind(R.id.item_lawyer_fast_people_information)
        FrameLayout info;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
