/*
 * Shows advisor orders with their number, status text, creation time and service length, plus a
 * receiver area that depends on status. getView reuses the ViewHolder kept in the row tag and
 * casts the entry to AdvisorOrderList. It asks the NActivity context to turn the status code and
 * the service months into text. For status 11 only, it shows either the platform image or the
 * receiver count.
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
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.response.business.AdvisorOrderList;

import java.util.List;

public class AdvisorOrderListAdapter extends BasicAdapter {
    private OnBidClickListener listener;

    public AdvisorOrderListAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The holder is created once per inflated row and then recovered from the tag when the row
        // is recycled.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.advisor_order_list_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        AdvisorOrderList item = (AdvisorOrderList) getItem(position);
        vh.orderNumTv.setText(item.orderNumber);
        // Status text comes from the activity, so the context must be an NActivity or this cast
        // throws.
        vh.orderStatusTv.setText(((NActivity) cxt).switchOrderStatus(item.orderStatus));
        // In every branch each of the two views gets an explicit visibility, so a recycled row
        // never keeps a state from its previous entry. For example, status 11 with isPlatform 0
        // and orderNum 3 shows the receiver layout reading 3 and hides the image.
        if (item.orderStatus == 11) {
            if (item.isPlatform == 1) {
                vh.orderReceiverLl.setVisibility(View.GONE);
                vh.receiveIv.setVisibility(View.VISIBLE);
            } else {
                vh.receiveIv.setVisibility(View.GONE);
                vh.orderReceiverLl.setVisibility(View.VISIBLE);
                vh.orderReceiverNumTv.setText(String.valueOf(item.orderNum));
            }
        } else {
            vh.orderReceiverLl.setVisibility(View.GONE);
            vh.receiveIv.setVisibility(View.GONE);
        }

        vh.orderYearTimeTv.setText(item.creDttm);
        // Service months are converted to display text by the activity.
        vh.orderServiceTimeTv.setText(((NActivity) cxt).transMonthToYear(item.serviceMonth));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.order_num_tv)
        TextView orderNumTv;
        @Bind(R.id.order_status_tv)
        TextView orderStatusTv;
        @Bind(R.id.order_service_time_tv)
        TextView orderServiceTimeTv;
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
