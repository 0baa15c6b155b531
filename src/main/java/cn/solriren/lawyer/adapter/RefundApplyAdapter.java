/*
 * Fills each row of a refund list from a RefundApplyResult with the order number, formatted
 * creation time, order-type label and a status line whose text depends on the stored user type.
 * Rows are recycled through a ViewHolder kept in the view tag, so inflation and view lookup happen
 * once per row view, not on every redraw.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyResult;

import java.util.List;

/**
 * 退款列表数据的适配器
 */
public class RefundApplyAdapter extends BasicAdapter {

    private Resources res;
    private int user_type;

    public RefundApplyAdapter(Context context, List<?> list) {
        super(context, list);
        // The user type is read once, under the package name plus ".userType" with a default of 0,
        // so a later change to that preference does not reach an adapter that already exists.
        user_type = SharedPrefManager.getInt(context.getPackageName() + ".userType", 0);
        res = context.getResources();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_refund_apply, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        RefundApplyResult item = (RefundApplyResult) list.get(position);
        if (item != null) {
            holder.orderId.setText(item.orderNumber);
            holder.date.setText(item.formatCretTime());
            // The item writes into the status view itself, using the user type and resources
            // passed here.
            item.setRefundMsg(holder.status, user_type, res);
            holder.orderTypeTv.setText(item.switchOrderType(item.orderType));
        }
        return view;
    }

    class ViewHolder {
        @Bind(R.id.item_refund_order_type_tv)
        TextView orderTypeTv;
        @Bind(R.id.item_refund_id)
        TextView orderId;
        @Bind(R.id.item_refund_status)
        TextView status;
        @Bind(R.id.item_refund_date)
        TextView date;

        public ViewHolder(View view1) {
            ButterKnife.bind(this, view1);
        }

    }
}
