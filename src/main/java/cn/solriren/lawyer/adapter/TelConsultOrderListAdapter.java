/*
 * Fills entrust_order_item rows from TelConsultList items with the order number, case type, status
 * text, title and creation time, and always hides the platform-receive icon. The receiver-count
 * block is shown only when showReceiverNum is set and the order status is 11; a subclass clears
 * the flag to suppress it. The status text comes from the hosting NActivity, so the Context passed
 * in must be one or the cast fails.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.business.TelConsultList;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;

import java.util.List;

/**
 * 用户的电话咨询订单行，与委托订单共用 entrust_order_item。context 须为 NActivity（订单状态文字）。
 */
public class TelConsultOrderListAdapter extends BasicAdapter {

    /**
     * 待选律师（11）时显示接单律师人数
     */
    boolean showReceiverNum = true;

    public TelConsultOrderListAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.entrust_order_item, parent, false);
        }
        // Each list element must be a TelConsultList, or this cast throws ClassCastException.
        TelConsultList item = (TelConsultList) list.get(position);
        ((TextView) convertView.findViewById(R.id.order_num_tv)).setText(item.orderNumber);
        ((CaseTypeTextView) convertView.findViewById(R.id.entrust_bid_case_type_tv)).setItem(item.caseTypeDesc, item.parentTypeId);
        ((TextView) convertView.findViewById(R.id.order_status_tv)).setText(((NActivity) cxt).switchOrderStatus(item.orderStatus));
        ((TextView) convertView.findViewById(R.id.order_issue_des_tv)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.order_year_time_tv)).setText(item.creDttm);
        // Hidden on every row because this layout is shared with the entrust order list, where the
        // icon can apply.
        convertView.findViewById(R.id.platform_receive_iv).setVisibility(View.GONE);
        View receiverLl = convertView.findViewById(R.id.order_receiver_ll);
        // Both branches set visibility explicitly because a recycled row may still show the block
        // from an earlier item; a row reused from a status-11 order for a status-12 order must be
        // hidden again.
        if (showReceiverNum && item.orderStatus == 11) {
            receiverLl.setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.order_receiver_num_tv)).setText(item.orderNum);
        } else {
            receiverLl.setVisibility(View.GONE);
        }
        return convertView;
    }
}
