/*
 * Fills each row of a bidding list from a BaseBidResult, choosing which widgets show and what they
 * say by the item's businessType. getView reuses or inflates a row with its ViewHolder and hands
 * the item to judgeLayoutByBusinessType. That method casts the item to the subtype for its type
 * (7, 6, 5/4, 3/2) and sets the name, address, content and case-type views. getView then sets
 * progress, entrust label, price, date, type label and avatar. For types 3 and 2 the price comes
 * from fees read once in the constructor, not from the item.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ConsultPriceTb;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.result.graphic.bid.BaseBidResult;
import cn.solriren.lawyer.model.result.graphic.bid.BidConstructResult;
import cn.solriren.lawyer.model.result.graphic.bid.BidConsultResult;
import cn.solriren.lawyer.model.result.graphic.bid.BidCounselorResult;
import cn.solriren.lawyer.model.result.graphic.bid.BidEnthrustResult;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

public class BiddingAdapter extends BasicAdapter {

    /**
     * 竞价中
     */
    public static final int BIDDING_STYLE = 11;
    /**
     * 流拍
     */
    public static final int BID_FAILED_STYLE = 12;

    /**
     * Stays 0 until setStyle is called. Only the value 1 changes how the price is drawn.
     */
    private int style;

    /**
     * Read once per adapter, so fee changes made later are not shown until a new adapter is built.
     */
    private ConsultPriceTb consultPrice;

    public BiddingAdapter(Context context, List<?> data) {
        super(context, data);
        BaseDataDao dao = new BaseDataDao(context);
        consultPrice = dao.getConsultPrice();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is stored in the row's tag, so a recycled row skips the view lookups done by
        // the ButterKnife binding.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_bidding, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (style != 0) {
            if (style == 1) {
                // getPaint returns the TextView's own Paint, so colour and flags change in place.
                // setFlags replaces every flag, so ANTI_ALIAS_FLAG is passed along with the
                // strike-through to keep the text smooth.
                Paint paint = viewHolder.price.getPaint();
                paint.setColor(cxt.getResources().getColor(R.color.order_orange));
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
        // Every item must be a BaseBidResult. judgeLayoutByBusinessType then casts it further by
        // businessType.
        BaseBidResult result = (BaseBidResult) getItem(position);

        int businessType = result.businessType;
        // This runs first because it sets address, type, recommendPrice and content. The progress
        // bar and entrust label are set below for every type.
        judgeLayoutByBusinessType(viewHolder, businessType, result);

        // Consult types 3 and 2 have no bidding progress, so the bar is hidden for them and shown
        // for all other types.
        if (businessType == 3 || businessType == 2) {
            viewHolder.itemBiddingProgress.setVisibility(View.GONE);
        } else {
            viewHolder.itemBiddingProgress.setVisibility(View.VISIBLE);
        }

        if (businessType == 6) {
            viewHolder.entrustType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.entrustType.setVisibility(View.GONE);
        }

        String price;
        // Type 3 takes phoneConsultFee and type 2 takes quickConsultFee, so a fee of 50 shows as
        // "￥50". Every other type shows the item's own lawyerAmt.
        if (businessType == 3) {
            price = "￥" + consultPrice.phoneConsultFee;
        } else if (businessType == 2) {
            price = "￥" + consultPrice.quickConsultFee;
        } else {
            price = "￥" + result.lawyerAmt;
        }
        // Only the text before the first space is kept, so "yyyy-MM-dd hh:mm" shows as
        // "yyyy-MM-dd".
        viewHolder.date.setText(result.creDttm.split(" ")[0]);

        viewHolder.price.setText(price);
        // The context must be an NActivity for this cast. The label from switchOrderType is cut to
        // its first four characters, so it needs at least four.
        viewHolder.businessType.setText(((NActivity) cxt).switchOrderType(businessType).substring(0, 4));
        // biddingNum is drawn against the bar's maximum, so the same count fills more or less of
        // the bar depending on that maximum.
        viewHolder.itemBiddingProgress.setProgress(result.biddingNum);
        UniversalImageLoad.getInstance().displayImage(result.photoUrl, viewHolder.image,
                UniversalDisplayOptions.createUserOption());
        return convertView;
    }

    /**
     * Casts result to the subtype that matches businessType, so the item's class must agree with
     * its type code. Each case sets visibility only for the views it lists. Any view a case leaves
     * out keeps whatever state the recycled row had. A type outside 2 to 7 changes none of these
     * views.
     */
    private void judgeLayoutByBusinessType(ViewHolder viewHolder, int businessType, BaseBidResult result) {
        switch (businessType) {
            case 7:
                BidCounselorResult bidCounselorResult = (BidCounselorResult) result;
                viewHolder.address.setVisibility(View.VISIBLE);
                viewHolder.type.setVisibility(View.GONE);
                viewHolder.recommendPrice.setVisibility(View.GONE);
                viewHolder.name.setText(bidCounselorResult.companyName);
                // Shows province and city joined by a middle dot, as "provinceName·cityName".
                viewHolder.address.setText(bidCounselorResult.provinceName + "·" + bidCounselorResult.cityName);
                break;
            case 6:
                BidEnthrustResult bidEnthrustResult = (BidEnthrustResult) result;
                viewHolder.recommendPrice.setVisibility(View.GONE);
                viewHolder.address.setVisibility(View.VISIBLE);
                viewHolder.type.setVisibility(View.GONE);
                viewHolder.content.setVisibility(View.GONE);
                viewHolder.name.setText(bidEnthrustResult.title);
                // entrustType is made visible by getView only for type 6. Here it is filled from
                // the case description and its parent type id.
                viewHolder.entrustType.setItem(bidEnthrustResult.caseTypeDesc, bidEnthrustResult.parentTypeId);
                viewHolder.address.setText(bidEnthrustResult.provinceName + "·" + bidEnthrustResult.cityName);
                break;
            case 5:
            case 4:
                BidConstructResult bidConstructResult = (BidConstructResult) result;
                viewHolder.address.setVisibility(View.GONE);
                viewHolder.recommendPrice.setVisibility(View.VISIBLE);
                viewHolder.type.setVisibility(View.GONE);
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.name.setText(bidConstructResult.title);
                viewHolder.content.setText(splitCompleteDt(bidConstructResult.completeDt));
                // The quotation range reads, for example, "￥100-500" when quotationMin is 100 and
                // quotationMax is 500.
                viewHolder.recommendPrice.setText("￥" + bidConstructResult.quotationMin + "-" + bidConstructResult.quotationMax);
                break;
            case 3:
            case 2:
                BidConsultResult bidConsultResult = (BidConsultResult) result;
                viewHolder.address.setVisibility(View.GONE);
                viewHolder.recommendPrice.setVisibility(View.GONE);
                viewHolder.type.setVisibility(View.VISIBLE);
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.type.setItem(bidConsultResult.caseTypeDesc, bidConsultResult.parentTypeId);
                viewHolder.name.setText(StringUtils.encryptPhoneNumber(bidConsultResult.userName));
                viewHolder.content.setText(bidConsultResult.title);
                break;
        }
    }

    /**
     * Turns a completion time into a month and day delivery label. Empty input gives "". Otherwise
     * the part before the first space is split on '-', and its second and third pieces are taken
     * as month and day. So "yyyy-MM-dd hh:mm" becomes "MM月dd日交付". Input with fewer than three
     * dash-separated pieces throws an index exception.
     */
    private String splitCompleteDt(String completeDt) {
        String end;
        if (StringUtils.isEmpty(completeDt)) {
            end = "";
        } else {
            Lg.print("completeDt--->" + completeDt);
            String[] comDt = completeDt.split(" ")[0].split("-");
            end = comDt[1] + "月" + comDt[2] + "日交付";
        }
        return end;
    }

    /**
     * Its fields are filled by BiddingAdapter$ViewHolder$$ViewBinder when the constructor calls
     * ButterKnife.bind, and stay valid while the row view lives.
     */
    class ViewHolder {

        @Bind(R.id.item_bidding_progress)
        ProgressBar itemBiddingProgress;
        @Bind(R.id.item_bidding_image)
        RoundedImageView image;
        @Bind(R.id.item_bidding_name)
        TextView name;
        @Bind(R.id.item_bidding_price)
        TextView price;
        @Bind(R.id.item_bidding_content)
        TextView content;
        @Bind(R.id.item_bidding_recommend_price)
        TextView recommendPrice;
        @Bind(R.id.item_bidding_type)
        CaseTypeTextView type;
        @Bind(R.id.item_bidding_address)
        TextView address;
        @Bind(R.id.item_bidding_date)
        TextView date;
        @Bind(R.id.item_bidding_business_type_tv)
        TextView businessType;
        @Bind(R.id.item_entrust_bidding_type)
        CaseTypeTextView entrustType;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only rows built by later getView calls use the new value. Rows already on screen change only
     * after the list redraws them.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}
