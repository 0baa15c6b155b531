/*
 * Shows each entrust demand as a list row with employer photo, title, case type, province, city,
 * creation date and a single status label. getView recycles row views through a ViewHolder kept in
 * the view tag. setBidAlready changes one item in place after a bid and refreshes the list, so
 * that row's label changes on the next draw.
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
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.business.EntrustDemandList;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

import java.util.List;

/**
 * 委托需求列表适配器
 */
public class SearchEntrustAdapter extends BasicAdapter {

    public SearchEntrustAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflating against the parent without attaching it keeps the row layout's own layout
            // parameters.
            convertView = mInflater.inflate(R.layout.entrust_demand_item, viewGroup, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final EntrustDemandList item = (EntrustDemandList) list.get(i);
        // The label follows a fixed priority: status 21, then 17, then the user's own bid, then a
        // count of 5 shown as full, else the count itself; for example, status 3, not bid on and 2
        // bids shows "2人竞标".
        if (item.orderStatus==21){
        	vh.entrustDemandBidNumTv.setText("已完成");
		}else if (item.orderStatus==17){
			vh.entrustDemandBidNumTv.setText("已成交");
		}else if (item.isBided == 1) {// 已投标
            vh.entrustDemandBidNumTv.setText("已投标");
		} else if (item.biddingNum == 5) {
            vh.entrustDemandBidNumTv.setText("已满标");
        } else {
            vh.entrustDemandBidNumTv.setText(item.biddingNum + "人竞标");
        }
        UniversalImageLoad.getInstance().displayImage(item.userPhoto, vh.employerIv, UniversalDisplayOptions
                .create(R.mipmap.ic_identity_customer));
        vh.entrustDemandTitleTv.setText(item.title);
        vh.orderDetailCaseTypeTv.setItem(item.caseTypeDesc, item.parentTypeId);
        vh.entrustDemandLocationProvinceTv.setText(item.provinceName);
        vh.entrustDemandLocationCityTv.setText(item.cityName);
        // Only the text before the first space of creDttm is shown, so a date-and-time string
        // keeps just its date part.
        vh.entrustDemandItemTimeTv.setText(item.creDttm.split(" ")[0]);
        return convertView;
    }


    /**
     * Marks the item as bid on and adds one to its count, so the next getView shows the bid-on
     * label unless status 21 or 17 takes priority.
     */
    public void setBidAlready(int position) {
        EntrustDemandList advisor = (EntrustDemandList) list.get(position);
        advisor.isBided = 1;
        advisor.biddingNum++;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.entrust_employer_img_iv)
        RoundedImageView employerIv;
        @Bind(R.id.entrust_demand_title_tv)
        TextView entrustDemandTitleTv;
        @Bind(R.id.entrust_demand_bid_num_tv)
        TextView entrustDemandBidNumTv;
        @Bind(R.id.entrust_demand_location_province_tv)
        TextView entrustDemandLocationProvinceTv;//地点
        @Bind(R.id.entrust_demand_location_city_tv)
        TextView entrustDemandLocationCityTv;//地点
        @Bind(R.id.order_detail_case_type_tv)
        CaseTypeTextView orderDetailCaseTypeTv;
        @Bind(R.id.entrust_demand_item_time_tv)
        TextView entrustDemandItemTimeTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
