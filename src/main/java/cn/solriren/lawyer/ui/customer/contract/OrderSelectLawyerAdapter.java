/*
 * Fills one ListView row per bidding lawyer with photo, name, firm, star rating, bid time and
 * quote, and marks one row as the chosen lawyer. getView reuses recycled rows through a ViewHolder
 * kept as the row's tag, then reads the item at that position. setOnSelectReceiver stores the
 * chosen index and redraws, so getView swaps the check icon. Photo taps go to the
 * OnClickLawyerListener with the row's item and index, except for lawyer type 4, which opens
 * TeamDetailActivity.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.ui.lawyer.mine.TeamDetailActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

import java.util.List;

public class OrderSelectLawyerAdapter extends BasicAdapter {
    /**
     * -1 matches no list index, so every row shows the normal icon until a row is chosen.
     */
    private int selectPosition = -1;

    /**
     * Reassigned on every getView call, so it holds the last drawn item; the click handler reads
     * the list by tag instead.
     */
    private OrderReceiverResponse lawyer;
    /**
     * Read on each getView; setVisiblePrice does not redraw, so a change shows only when rows are
     * drawn again.
     */
    private boolean isVisiblePrice;
    private OnClickLawyerListener listener;

    public OrderSelectLawyerAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        // A row is inflated only when none is recycled, and the holder binds its views once and
        // rides on the row as its tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.order_select_receiver_item, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        }else{
            h = (ViewHolder) convertView.getTag();
        }

        // The list must hold OrderReceiverResponse items, or this cast throws ClassCastException.
        lawyer = (OrderReceiverResponse)list.get(position);

        // 头像
        UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, h.mReceiverImgIv);
        // 姓名
        h.mReceiverNameTv.setText(Utils.obtainLawyerName(lawyer.lawyerType, lawyer.realName));
        // 所属律所
        h.mReceiverFirmTv.setText(lawyer.lawFirms);
        // 星级评定
        h.mStarScoreRb.setRating(lawyer.score);
        // 出价时间
        h.mReceiverBidTimeTv.setText(lawyer.barginDttm);

        // 判断是否需要对外显示竞标金额
        h.mReceiverQuoteTv.setVisibility(isVisiblePrice ? View.VISIBLE : View.GONE);

        // 竞标金额
        h.mReceiverQuoteTv.setText(StringUtils.formatDoubleStr2IntStr(lawyer.lawyerAmt));
        // The position is stored on the view because rows are recycled; at click time the tag
        // gives the index of the item the row shows now.
        h.mReceiverImgIv.setTag(position);
        // listener is read when the tap happens, so a listener set after drawing still gets the
        // call.
        h.mReceiverImgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer)v.getTag();
                if(listener != null){
                    listener.onClickLawyerImg((OrderReceiverResponse)list.get(position), position);
                }
            }
        });

        // 判断是否是中标律师
        if(selectPosition == position){
            // After setOnSelectReceiver(2), row 2 gets the checked icon and all others the normal
            // one; both branches set an image so a recycled row loses its old mark.
            h.mReceiverIv.setImageResource(R.mipmap.pay_style_checked);
        }else{
            h.mReceiverIv.setImageResource(R.mipmap.pay_style_normal);
        }

        // For type 4 this replaces the listener set above, so a photo tap opens TeamDetailActivity
        // and the OnClickLawyerListener is not called.
        if(lawyer.lawyerType ==4){
            h.mReceiverImgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Lg.print("hwl", "查看团队详情");
                    cxt.startActivity(new Intent(cxt, TeamDetailActivity.class));
                }
            });
        }

        return convertView;
    }

    /**
     * The index counts adapter items; notifyDataSetChanged redraws the visible rows so the old
     * check mark is cleared.
     */
    public void setOnSelectReceiver(int onSelectReceiver) {
        this.selectPosition = onSelectReceiver;
        notifyDataSetChanged();
    }

    public void setVisiblePrice(boolean isVisiblePrice) {
        this.isVisiblePrice = isVisiblePrice;
    }

    public void setOnClickLawyerListener(OnClickLawyerListener listener){
        this.listener = listener;
    }

    /**
     * Receives the tapped lawyer and its list index.
     */
    public interface OnClickLawyerListener{
        void onClickLawyerImg(OrderReceiverResponse lawyer, int position);
    }

    public class ViewHolder {

        @Bind(R.id.receiver_iv)
        ImageView mReceiverIv;
        @Bind(R.id.receiver_img_iv)
        RoundedImageView mReceiverImgIv;
        @Bind(R.id.receiver_name_tv)
        TextView mReceiverNameTv;
        @Bind(R.id.receiver_firm_tv)
        TextView mReceiverFirmTv;
        @Bind(R.id.receiver_quote_tv)
        TextView mReceiverQuoteTv;
        @Bind(R.id.receiver_bid_time_tv)
        TextView mReceiverBidTimeTv;
        @Bind(R.id.receiver_star_score_rb)
        RatingBar mStarScoreRb;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
