/*
 * Fills list rows for advisor demands and drives one action button per row. getView reuses a row's
 * ViewHolder, casts the list entry to AdvisorDemandList and picks the button's label, background
 * and clickability from the entry's status fields. Only the open-for-bidding case attaches a click
 * handler, and that handler passes the tagged entry and its position to the registered
 * OnBidClickListener. After a bid succeeds, setBidAlready updates the entry in place and redraws,
 * so the next getView shows it as bid.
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
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.response.business.AdvisorDemandList;
import cn.solriren.lawyer.model.response.business.BaseDemandResult;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;

import java.util.List;

public class AdvisorDemandAdapter extends BasicAdapter {
    /**
     * Overwritten on every getView call, so it only ever holds the most recently drawn entry and
     * must not be read from click handlers.
     */
    private AdvisorDemandList item;
    private OnBidClickListener listener;
    /**
     * User type is read once at construction. A value of 4 switches the button to receive wording
     * and a time-window rule, and any other value uses bidding wording.
     */
    private final int lawyerType;

    public AdvisorDemandAdapter(Context context, List<?> list) {
        super(context, list);
        // Falls back to 1 when no user type is stored under the package-prefixed key, which puts
        // the adapter in bidding mode.
        lawyerType = SharedPrefManager.getInt(context.getPackageName() + ".userType", 1);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.advisor_demand_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Assumes every list element is an AdvisorDemandList; any other type throws
        // ClassCastException here.
        item = (AdvisorDemandList) list.get(position);
        // The entry is stored on the button itself so the click handler reads the entry for this
        // row rather than whatever the shared item field holds later.
        vh.orderConfirmBidTv.setTag(item);
        // A recycled row may still carry the previous entry's listener; clearing it and
        // clickability first means only the last branch makes the button act.
        vh.orderConfirmBidTv.setOnClickListener(null);
        vh.orderConfirmBidTv.setClickable(false);
        // Branches are checked in order: status 21, then status 17, then already bid, then five
        // bids. An entry with status 17 and isBided 1 therefore shows the in-progress label.
        if (item.orderStatus == 21) {
            vh.orderConfirmBidTv.setText("已完成");
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_already);
        } else if (item.orderStatus == 17) {
            vh.orderConfirmBidTv.setText("进行中");
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_already);
        } else if (item.isBided == 1) {
            if (lawyerType == 4) {
                vh.orderConfirmBidTv.setText("已接单");
            } else {
                vh.orderConfirmBidTv.setText("已投标");
            }
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_already);
        } else if (item.biddingNum == 5) {
            vh.orderConfirmBidTv.setText("已满标");
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_full);
        } else {
            vh.orderConfirmBidTv.setBackgroundResource(R.drawable.button_round_bid_selector);
            // For user type 4 this enabled state is overridden below.
            if (item.isPlatform == 1) {
                vh.orderConfirmBidTv.setEnabled(false);
            } else {
                vh.orderConfirmBidTv.setEnabled(true);
            }
            if (lawyerType == 4) {
                vh.orderConfirmBidTv.setText(R.string.button_receive);
                // Enabled only when isAllowReceive accepts the creation time against now and no
                // bids exist yet. For example, an entry inside the window with biddingNum 1 stays
                // disabled.
                if (TimerUtils.isAllowReceive(item.creDttm, System.currentTimeMillis()) && item.biddingNum == 0) {
                    vh.orderConfirmBidTv.setEnabled(true);
                } else {
                    vh.orderConfirmBidTv.setEnabled(false);
                }
            } else {
                vh.orderConfirmBidTv.setText(R.string.button_lawyer_now_bid);
            }
            vh.orderConfirmBidTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the entry from the tag set above; the local name shadows the field
                        // on purpose.
                        BaseDemandResult item = (BaseDemandResult) v.getTag();
                        listener.onBidClick(item, position);
                    }
                }
            });
        }
        UniversalImageLoad.getInstance().displayImage(item.companyPhoto, vh.advisorEmployerImgIv, UniversalDisplayOptions.createUserOption());
        vh.advisorEmployerNameTv.setText(item.companyName);
        // The progress bar is given the raw bid count.
        vh.advisorDemandBidProgressPb.setProgress(item.biddingNum);
        vh.advisorDemandLocationProvinceTv.setText(item.provinceName);
        vh.advisorDemandLocationCityTv.setText(item.cityName);
        vh.employerQuoteLowTv.setText(StringUtils.formatDoubleStr2IntStr(item.quotationMin));
        vh.employerQuoteHeightTv.setText(StringUtils.formatDoubleStr2IntStr(item.quotationMax));
        vh.advisorDemandTimeTv.setText(item.creDttm);
        // The context must be an NActivity, or this cast throws on every row.
        vh.serviceTimeTv.setText(((NActivity) cxt).transMonthToYear(item.serviceMonth));
        return convertView;
    }

    public void setOnBidClickListener(OnBidClickListener onBidClickListener) {
        listener = onBidClickListener;
    }

    /**
     * Marks the entry at this position as bid and adds one to its count; for example, 2 becomes 3.
     * It then redraws, so the row falls into the isBided branch. Lg.print logs the count before
     * the increment.
     */
    public void setBidAlready(int position) {
        AdvisorDemandList advisor = (AdvisorDemandList) list.get(position);
        advisor.isBided = 1;
        Lg.print("devlog", Integer.valueOf(advisor.biddingNum));
        advisor.biddingNum += 1;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.advisor_employer_img_iv)
        RoundedImageView advisorEmployerImgIv;
        @Bind(R.id.advisor_employer_name_tv)
        TextView advisorEmployerNameTv;
        @Bind(R.id.order_confirm_bid_tv)
        TextView orderConfirmBidTv;
        @Bind(R.id.employer_quote_low_tv)
        TextView employerQuoteLowTv;
        @Bind(R.id.employer_quote_height_tv)
        TextView employerQuoteHeightTv;
        @Bind(R.id.advisor_demand_bid_progress_pb)
        ProgressBar advisorDemandBidProgressPb;
        @Bind(R.id.advisor_demand_location_province_tv)
        TextView advisorDemandLocationProvinceTv;
        @Bind(R.id.advisor_demand_location_city_tv)
        TextView advisorDemandLocationCityTv;
        @Bind(R.id.advisor_demand_time_tv)
        TextView advisorDemandTimeTv;
        @Bind(R.id.pay_date_tv)
        TextView serviceTimeTv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
