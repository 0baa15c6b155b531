/*
 * Shows the lawyers who bid on an order in a ListView topped by a header view, and lets the user
 * pick one. initComp binds the views, initData builds the adapter and header, and initListener
 * handles taps, so initComp must run before the other two and initData before setData or any tap.
 * A tap turns the ListView position into a data index, marks that row in the adapter, and passes
 * the lawyer to the OnBargainLawyerListener. The nested adapter draws the rows and reads this
 * component's isVisiblePrice directly.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnBargainLawyerListener;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderSelectLawyerComp extends BaseComponent {

    @Bind(R.id.order_receiver_lv)
    ListView mlist;

    @Bind(R.id.order_detail_no_receiver_ll)
    LinearLayout mNoLawyerLayout;

    /**
     * Inside this class the simple name resolves to the nested adapter, not the package-level one.
     */
    private OrderSelectLawyerAdapter adapter;
    /**
     * Starts empty so it is never null; initData and setData replace it.
     */
    private List<OrderReceiverResponse> data = new ArrayList<>();
    /**
     * Read by the nested adapter on each getView, since it is an inner class.
     */
    private boolean isVisiblePrice;

    private OnBargainLawyerListener bargainListener;

    private View mHeadView;

    public OrderSelectLawyerComp(BasicActivity activity, int resId, View headView) {
        super(activity, resId);
        this.mHeadView = headView;
    }

    @Override
    public int onCreate() {
        return R.layout.order_select_lawyer;
    }

    @Override
    public void initComp() {
        // Binds mlist and mNoLawyerLayout from the component's root view; initListener and
        // initData use mlist, so this must come first.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header rows; with one header, tapping position 3 gives
                // index 2, and tapping the header gives -1 and returns without selecting.
                int index = position - mlist.getHeaderViewsCount();
                if(index < 0){
                    return;
                }
                // Selecting redraws the rows so the check icon moves to the tapped one.
                adapter.setOnSelectReceiver(index);
                OrderReceiverResponse lawyer = (OrderReceiverResponse)adapter.getItem(index);

                // The listener is optional, and a null item is not passed on.
                if(bargainListener != null && lawyer != null){
                    bargainListener.OnBargainLawyer(lawyer);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapter gets this fresh list, so data and the adapter start from the same empty
        // list.
        data = new ArrayList<>();
        adapter = new OrderSelectLawyerAdapter(activity, data);
        // The photo tap only shows a toast; the tapped lawyer and position are not used.
        adapter.setOnClickLawyerListener(new OnClickLawyerListener() {
            @Override
            public void onClickLawyerImg(OrderReceiverResponse lawyer, int position) {
                activity.toast("点击了律师图像");
            }
        });

        // Inflated with no parent; the ListView then holds it as a header row.
        mHeadView = activity.getLayoutInflater().inflate(R.layout.contract_detail_header_view, null);
        // The header is added before setAdapter, which older Android versions require for
        // addHeaderView.
        mlist.addHeaderView(mHeadView);
        mlist.setAdapter(adapter);
    }

    /**
     * 如果律师列表为空，显示提示
     */
    public void showTextIfNoLawyer() {
        // Only makes the empty-state layout visible; the list itself is left as it is.
        mNoLawyerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * adapter is created in initData, so calling this earlier throws NullPointerException.
     */
    public void setData(List<OrderReceiverResponse> data) {
        this.data = data;
        adapter.setList(this.data);
        // Redraws the rows so the new items appear.
        adapter.notifyDataSetChanged();
    }

    /**
     * No redraw is triggered, so the change shows on rows drawn afterwards.
     */
    public void setVisiblePrice(boolean isVisiblePrice){
        this.isVisiblePrice = isVisiblePrice;
    }

    public void setOnBargainLawyerClickListener(OnBargainLawyerListener listener){
        this.bargainListener = listener;
    }

    /**
     * Receives the lawyer whose photo was tapped and its list index.
     */
    public interface OnClickLawyerListener{
        void onClickLawyerImg(OrderReceiverResponse lawyer, int position);
    }

    /**
     * Draws the same rows as the package-level adapter, but shows realName as it is, sets the
     * amount text unformatted, and has no team-detail tap.
     */
    public class OrderSelectLawyerAdapter extends BasicAdapter {
        /**
         * -1 matches no index, so no row is checked until a selection is made.
         */
        private int selectPosition = -1;

        /**
         * Overwritten on each getView call with the item being drawn.
         */
        private OrderReceiverResponse lawyer;
        private OnClickLawyerListener listener;

        public OrderSelectLawyerAdapter(Context context, List<?> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder h;
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.order_select_receiver_item, parent, false);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            }else{
                h = (ViewHolder) convertView.getTag();
            }

            // The list must hold OrderReceiverResponse items, or this cast throws.
            lawyer = (OrderReceiverResponse)list.get(position);

            // 头像
            UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, h.mReceiverImgIv);
            // 姓名
            h.mReceiverNameTv.setText(lawyer.realName);
            // 所属律所
            h.mReceiverFirmTv.setText(lawyer.lawFirms);
            // 星级评定
            h.mStarScoreRb.setRating(lawyer.score);
            // 出价时间
            h.mReceiverBidTimeTv.setText(lawyer.barginDttm);

            // 不对外显示竞标金额时隐藏
            if(!isVisiblePrice){
                // isVisiblePrice here is the enclosing component's field.
                h.mReceiverQuoteTv.setVisibility(View.GONE);
            }

            // 竞标金额
            h.mReceiverQuoteTv.setText(lawyer.lawyerAmt);
            // Rows are recycled, so the tag gives the index of the item shown at click time.
            h.mReceiverImgIv.setTag(position);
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
                // Both branches set an image, so a recycled row never keeps another row's check
                // mark.
                h.mReceiverIv.setImageResource(R.mipmap.pay_style_checked);
            }else{
                h.mReceiverIv.setImageResource(R.mipmap.pay_style_normal);
            }

            return convertView;
        }

        /**
         * Expects an index into the adapter's list; the caller subtracts header rows first.
         */
        public void setOnSelectReceiver(int onSelectReceiver) {
            this.selectPosition = onSelectReceiver;
            notifyDataSetChanged();
        }

        public void setOnClickLawyerListener(OnClickLawyerListener listener){
            this.listener = listener;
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
}
