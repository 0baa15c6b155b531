/*
 * Lists the lawyers who took an order. Each row shows a selection checkbox, photo, name, firm,
 * star score, bid time and quote, plus an optional link to the lawyer's proposed solution. getView
 * binds the OrderReceiverResponse at the position into a holder kept in the row's tag. The
 * checkbox follows selectPosition, which setOnSelectReceiver changes before redrawing. A photo tap
 * passes the item and position to the registered OnClickLawyerListener, except for lawyerType 4,
 * which opens TeamDetailActivity.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.ui.customer.entrust.ReceiverSchemeActivity;
import cn.solriren.lawyer.ui.lawyer.mine.TeamDetailActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

import java.util.List;

/**
 * 接单律师列表适配器
 */
public class OrderReceiveAdapter extends BasicAdapter {

    private static final String TAG = "OrderReceiveAdapter";
    /**
     * Holds the item most recently bound by getView and is overwritten for each row.
     */
    private OrderReceiverResponse lawyer;
    private OnClickLawyerListener listener;
    private int prePosition = -1;
    /**
     * -1 means no row is checked, because positions start at 0.
     */
    private int selectPosition = -1;//已选择的

    /**
     * False until setReceiveSchemeEnable(true); while it is false, getView leaves the scheme text
     * and its click handler untouched.
     */
    private boolean isSchemeEnable;


    public OrderReceiveAdapter(Context context, List<?> list) {
        super(context, list);
    }

    public void setReceiveSchemeEnable(boolean enable){
        isSchemeEnable = enable;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.order_receiver_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        lawyer = (OrderReceiverResponse) list.get(position);
        // Captured on each call, so the intent extra carries this row's solution text even after
        // other items are bound.
        final String receiverScheme;
        if(isSchemeEnable){
            receiverScheme = lawyer.lawyerSolutionDesc;
            if(!TextUtils.isEmpty(receiverScheme)){
                vh.receiverSchemeTv.setText(R.string.receiver_scheme);
            }else{
                // Puts back the layout's original label saved in the holder, because a recycled
                // row may still show the receiver_scheme string from an earlier item.
                vh.receiverSchemeTv.setText(vh.defaultSchemeText);
            }

            vh.receiverSchemeTv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // A non-empty solution opens ReceiverSchemeActivity with the text under the
                    // extra key receiver_scheme; otherwise a short toast says the lawyer has not
                    // provided one.
                    if(!TextUtils.isEmpty(receiverScheme)){
                        Lg.print(TAG,"解决方案："+lawyer.lawyerSolutionDesc);
                        Intent schemeIntent = new Intent(cxt,ReceiverSchemeActivity.class)
                                .putExtra("receiver_scheme",receiverScheme);
                        cxt.startActivity(schemeIntent);
                    }else{
                        Toast.makeText(cxt,"该律师暂未提供方案",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        //设置头像
        UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto,vh.mReceiverImgIv);
        //律师名
        vh.mReceiverNameTv.setText(Utils.obtainLawyerName(lawyer.lawyerType,lawyer.realName));
        vh.mReceiverFirmTv.setText(lawyer.lawFirms);
        vh.mStarScoreRb.setRating(lawyer.score);
        vh.mReceiverBidTimeTv.setText(lawyer.barginDttm);
        vh.mReceiverQuoteTv.setText(StringUtils.formatDoubleStr2IntStr(lawyer.lawyerAmt));
        // The click handler reads back the position this image was last bound to.
        vh.mReceiverImgIv.setTag(position);
        vh.mReceiverImgIv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int position = (Integer) v.getTag();
                if (listener != null) {
                    listener.onClickLawyerImg((OrderReceiverResponse) list.get(position),position);
                }
            }
        });
        // Only the row at selectPosition is checked; every other row is unchecked explicitly to
        // clear state left on a recycled view.
        if (selectPosition == position) {
            vh.mReceiverCb.setChecked(true);
        } else {
            vh.mReceiverCb.setChecked(false);
        }
        // For lawyerType 4 this replaces the listener just set, so the photo opens
        // TeamDetailActivity and OnClickLawyerListener is not called. The callback listener is set
        // first on every call, so a recycled row of another type gets it back.
        if(lawyer.lawyerType == 4){
            vh.mReceiverImgIv.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Lg.print(TAG, "查看团队详情");
                    cxt.startActivity(new Intent(cxt, TeamDetailActivity.class));
                }
            });
        }

        return convertView;
    }

    /**
     * Marks one position as the chosen receiver and redraws, so at most one checkbox is checked; a
     * value that matches no position, such as -1, clears the choice.
     */
    public void setOnSelectReceiver(int onSelectReceiver) {
        this.selectPosition = onSelectReceiver;
        notifyDataSetChanged();
    }

    public void setOnClickLawyerListener(OnClickLawyerListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped item and its list position when a photo is tapped.
     */
    public interface OnClickLawyerListener {
        void onClickLawyerImg(OrderReceiverResponse lawyer,int position);
    }

    static class ViewHolder {
        @Bind(R.id.receiver_cb) CheckBox mReceiverCb;
        @Bind(R.id.receiver_img_iv) RoundedImageView mReceiverImgIv;
        @Bind(R.id.receiver_name_tv) TextView mReceiverNameTv;
        @Bind(R.id.receiver_firm_tv) TextView mReceiverFirmTv;//所属律所
        @Bind(R.id.receiver_quote_tv) TextView mReceiverQuoteTv;
        @Bind(R.id.receiver_bid_time_tv) TextView mReceiverBidTimeTv;
        @Bind(R.id.receiver_star_score_rb) RatingBar mStarScoreRb;
        @Bind(R.id.receiver_scheme_tv) TextView receiverSchemeTv;
        CharSequence defaultSchemeText;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
            // Saves the layout's initial text so getView can restore it when an item has no
            // solution.
            defaultSchemeText = receiverSchemeTv.getText();
        }
    }
}
