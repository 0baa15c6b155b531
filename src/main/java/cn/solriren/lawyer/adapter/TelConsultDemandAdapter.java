/*
 * Shows each phone-consult demand as a row with the employer photo, masked user name, title, time,
 * case type and a progress bar of the bid count. It also has a take-order button whose text,
 * background and clickability follow the demand's state. A tap on an open button passes the row's
 * item and position to the registered OnBidClickListener. setBidAlready then marks that item as
 * bid on and refreshes the list.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.response.business.BaseDemandResult;
import cn.solriren.lawyer.model.response.business.TelDemandList;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

/**
 * 电话咨询适配器
 */
public class TelConsultDemandAdapter extends BasicAdapter {

    private OnBidClickListener listener;
    /**
     * This field holds only the item from the latest getView call and is overwritten as other rows
     * draw.
     */
    private TelDemandList item;
    public TelConsultDemandAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tel_consult_demand_item, viewGroup, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        item = (TelDemandList) list.get(position);
        vh.orderConfirmBidTv.setTag(item);
        // A recycled button may still be disabled or carry an old row's listener, so its state is
        // reset before the branches below set it again.
        vh.orderConfirmBidTv.setEnabled(true);
        vh.orderConfirmBidTv.setOnClickListener(null);
        vh.orderConfirmBidTv.setClickable(false);
        // Branch order sets the priority: status 21, then 17, then the user's own bid, then a
        // count of 5 shown as full. Only the last case shows the take-order text.
        if (item.orderStatus==21){
        	vh.orderConfirmBidTv.setText("已完成");
        	vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_already);
		}else if (item.orderStatus==17){
			vh.orderConfirmBidTv.setText("进行中");
			vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_already);
		}else if (item.isBided == 1) {// 已投标
            vh.orderConfirmBidTv.setText("已接单");
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_already);
		} else if (item.biddingNum == 5) {
            vh.orderConfirmBidTv.setText("已满标");
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_full);
        } else {
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_selector);
            vh.orderConfirmBidTv.setText(R.string.button_receive);
            // With at least one bid the button is only disabled. With 0 bids it gets a listener,
            // which also makes it clickable again after the reset above.
            if (item.biddingNum > 0) {
                vh.orderConfirmBidTv.setEnabled(false);
            } else {
                vh.orderConfirmBidTv.setEnabled(true);
                vh.orderConfirmBidTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The item is read from the clicked view's tag, so it is the item this
                            // button was bound to and not the shared field.
                            BaseDemandResult item = (BaseDemandResult) v.getTag();
                            listener.onBidClick(item, position);
                        }
                    }
                });
            }
        }
        // Progress is the raw bid count; for example, 3 bids sets progress 3 out of the bar's
        // maximum.
        vh.telConsultDemandBidPb.setProgress(item.biddingNum);
        UniversalImageLoad.getInstance().displayImage(item.userPhoto, vh.employerImgIv, UniversalDisplayOptions
                .createUserOption());
        vh.entrustBidEmployerIdTv.setText(StringUtils.encryptPhoneNumber(item.userName));
        vh.orderIssueDesTv.setText(item.title);
        vh.orderYearTimeTv.setText(item.creDttm);
        vh.entrustBidCaseTypeTv.setItem(item.caseTypeDesc, item.parentTypeId);
        return convertView;
    }

    public void setOnBidClickListener(OnBidClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the item in place. isBided 1 selects the bid-on branch on the next draw unless
     * status 21 or 17 comes first, and the count rises by one, for example from 0 to 1, which
     * moves the progress bar.
     */
    public void setBidAlready(int position) {
        TelDemandList item = (TelDemandList) list.get(position);
        item.isBided = 1;
        item.biddingNum++;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @Bind(R.id.employer_img_iv)
        RoundedImageView employerImgIv;
        @Bind(R.id.entrust_bid_employer_id_tv)
        TextView entrustBidEmployerIdTv;
        @Bind(R.id.order_confirm_bid_tv)
        TextView orderConfirmBidTv;
        @Bind(R.id.order_issue_des_tv)
        TextView orderIssueDesTv;
        @Bind(R.id.tel_consult_demand_bid_progress_pb)
        ProgressBar telConsultDemandBidPb;
        @Bind(R.id.entrust_bid_case_type_tv)
        CaseTypeTextView entrustBidCaseTypeTv;
        @Bind(R.id.order_year_time_tv)
        TextView orderYearTimeTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
