/*
 * Shows a lawyer's bid list of entrust orders. Each row gives the order number, case type, lawyer
 * price, title and creation time of an EntrustOrderList item. getView recycles row views through a
 * holder stored in each view's tag.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.response.business.EntrustOrderList;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

/**
 * 律师竞标列表适配器
 */
public class OrderListLawyerAdapter extends BasicAdapter {

    private OnBidClickListener listener;

    public OrderListLawyerAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Passing the parent without attaching keeps the row's layout parameters from the
            // parent, while leaving it to the list to add the view.
            convertView = mInflater.inflate(R.layout.order_list_lawyer_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each item must be an EntrustOrderList; any other type fails here with a
        // ClassCastException.
        EntrustOrderList orderList = (EntrustOrderList) getItem(position);
        vh.orderNumTv.setText(orderList.orderNumber);
        vh.bidCaseTypeTv.setItem(orderList.caseTypeDesc,orderList.parentTypeId);
        // lawyerAmt is shown only after passing through StringUtils.formatDoubleStr2IntStr, not in
        // its raw form.
        vh.orderPriceTv.setText(StringUtils.formatDoubleStr2IntStr(orderList.lawyerAmt));
        vh.orderIssueDesTv.setText(orderList.title);
        vh.orderYearTimeTv.setText(orderList.creDttm);

        return convertView;
    }

    /**
     * A static class, so holders keep no reference to the adapter; ButterKnife fills the fields
     * from the row view given to the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.order_num_tv) TextView orderNumTv;
        @Bind(R.id.entrust_bid_case_type_tv) CaseTypeTextView bidCaseTypeTv;
        @Bind(R.id.order_price_tv) TextView orderPriceTv;
        @Bind(R.id.order_issue_des_tv) TextView orderIssueDesTv;
        @Bind(R.id.order_year_time_tv) TextView orderYearTimeTv;
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
