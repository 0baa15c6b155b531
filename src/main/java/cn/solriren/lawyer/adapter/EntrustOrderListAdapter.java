/*
 * Fills each row of a list of entrust orders from an EntrustOrderList item. `getView` inflates the
 * row layout only when no recycled view is given and keeps the bound views in a ViewHolder stored
 * as the view's tag. It then writes the number, case type, status text, title and creation time
 * into that holder. The status text is produced by the hosting activity, so the context given to
 * the constructor must be an NActivity. The order status and the platform flag together choose
 * whether the receiver count, the platform image or neither is shown.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.business.EntrustOrderList;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;

import java.util.List;

public class EntrustOrderListAdapter extends BasicAdapter {

    public EntrustOrderListAdapter(Context cxt, List<?> list) {
        super(cxt, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false applies the parent's layout params to the row without
            // attaching it, since the list view attaches the row itself.
            convertView = mInflater.inflate(R.layout.entrust_order_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every element of the list must be an EntrustOrderList, or this cast throws.
        EntrustOrderList entrustBidList = (EntrustOrderList) list.get(position);
        holder.orderNumTv.setText(entrustBidList.orderNumber);
        holder.entrustBidCaseTypeTv.setItem(entrustBidList.caseTypeDesc, entrustBidList.parentTypeId);
        // Casting the context fails unless the adapter was built with an NActivity.
        holder.orderStatusTv.setText(((NActivity) cxt).switchOrderStatus(entrustBidList.orderStatus));
        holder.orderIssueDesTv.setText(entrustBidList.title);
        // Each branch sets the visibility of both views because recycled rows keep the last state.
        // For example, status 11 with isPlatform 1 shows only the image, status 11 with isPlatform
        // 0 shows only the count, and any other status hides both.
        if(entrustBidList.orderStatus==11){
            if(entrustBidList.isPlatform==1){
                holder.orderReceiverLl.setVisibility(View.GONE);
                holder.receiveIv.setVisibility(View.VISIBLE);
            }else{
                holder.receiveIv.setVisibility(View.GONE);
                holder.orderReceiverLl.setVisibility(View.VISIBLE);
                // The count is converted to a string so it is shown as text.
                holder.orderReceiverNumTv.setText(String.valueOf(entrustBidList.orderNum));
            }
        }else{
            holder.orderReceiverLl.setVisibility(View.GONE);
            holder.receiveIv.setVisibility(View.GONE);
        }
        holder.orderYearTimeTv.setText(entrustBidList.creDttm);

        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter. Its annotated fields are filled by the
     * matching ViewBinder.
     */
    static class ViewHolder {

        @Bind(R.id.order_num_tv)
        TextView orderNumTv;
        @Bind(R.id.entrust_bid_case_type_tv)
        CaseTypeTextView entrustBidCaseTypeTv;
        @Bind(R.id.order_status_tv)
        TextView orderStatusTv;
        @Bind(R.id.order_issue_des_tv)
        TextView orderIssueDesTv;
        @Bind(R.id.order_receiver_num_tv)
        TextView orderReceiverNumTv;
        @Bind(R.id.order_year_time_tv)
        TextView orderYearTimeTv;
        @Bind(R.id.order_receiver_ll)
        LinearLayout orderReceiverLl;
        @Bind(R.id.platform_receive_iv)
        ImageView receiveIv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
