/*
 * Shows fast-consultation orders as list rows. Each row has a user photo, a name, a creation time,
 * a title, a case type, a progress bar and a bid button whose text, background and enabled state
 * follow the order. Views are found by id once per new row and kept in a ViewHolder stored as the
 * view's tag. Clicking the bid button passes the row's item and position to the listener set
 * through setBidListener. While no listener is set, clicks do nothing.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.result.graphic.LFastOrderResult;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class FastConsultAdapter extends BasicAdapter {

	/**
	 * May be null. It is read when a click happens, not when the row is bound.
	 */
	private OnBidClickListener listener;

	public FastConsultAdapter(Context cxt, List<?> list) {
		super(cxt, list);
		options = new DisplayImageOptions.Builder()
				.showImageOnFail(R.mipmap.ic_default_head)
				.showImageForEmptyUri(R.mipmap.ic_default_head).build();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_fast_consult, null);
			// The holder's fields are filled by hand with findViewById rather than through
			// annotations.
			holder = new ViewHolder();
			holder.head = (RoundedImageView) convertView
					.findViewById(R.id.item_fast_consult_image);
			holder.phone = (TextView) convertView
					.findViewById(R.id.item_fast_consult_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.item_fast_consult_time);
			holder.descri = (TextView) convertView
					.findViewById(R.id.item_fast_consult_content);
			holder.type = (CaseTypeTextView) convertView
					.findViewById(R.id.item_fast_consult_type);
			holder.bid = (Button) convertView
					.findViewById(R.id.item_fast_consult_bid);
			holder.status = (TextView) convertView
					.findViewById(R.id.item_fast_consult_status);
			holder.progress= (ProgressBar) convertView.findViewById(R.id.item_fast_consult_progress);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Final so the click listener created below can capture the item together with the final
		// position.
		final LFastOrderResult fastDetail = (LFastOrderResult) list
				.get(position);
		// The display options set ic_identity_customer as the image used for this row's photo.
		UniversalImageLoad.getInstance().displayImage(fastDetail.userPhoto,
				holder.head,
				UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
		holder.phone.setText(StringUtils
				.signPhoneNumber(fastDetail.userName));
		holder.time.setText(fastDetail.creDttm);
		holder.descri.setText(fastDetail.title);
		// The bid count is used directly as the progress value.
		holder.progress.setProgress(fastDetail.biddingNum);
		// Status 11 is the only case in which the button can be enabled. If the order is already
		// bid on, the button gets the "already" style. Otherwise it offers the receive action and
		// is enabled only while biddingNum is 0, so a count of 2 disables it. Status 21 and every
		// other status each get a fixed text with the "already" style.
		if (fastDetail.orderStatus == 11) {
			if (fastDetail.isBided == 1) {
				holder.bid.setText("已接单");
				holder.bid
						.setBackgroundResource(R.drawable.button_round_bid_already);
			} else {
				// The selector background is used only for the receive state. The other branches
				// all use button_round_bid_already.
				holder.bid.setBackgroundResource(R.drawable.button_round_bid_selector);
				holder.bid.setText(R.string.button_receive);
				if(fastDetail.biddingNum>0){
					holder.bid.setEnabled(false);
				}else{
					holder.bid.setEnabled(true);
				}
			}
		} else if (fastDetail.orderStatus == 21) {
			holder.bid.setText("已完成");
			holder.bid
					.setBackgroundResource(R.drawable.button_round_bid_already);
		} else {
			holder.bid.setText("已成交");
			holder.bid
					.setBackgroundResource(R.drawable.button_round_bid_already);
		}
		// A fresh listener is set on each bind so that a recycled button reports its current item
		// and position, not the ones from its earlier use.
		holder.bid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBidClick(fastDetail, position);
				}
			}
		});
		// The case type view is given the description together with the parent type id.
		holder.type.setItem(fastDetail.caseTypeDesc, fastDetail.parentTypeId);
		return convertView;
	}

	/**
	 * Can be called before or after rows are drawn, because each click reads the field at that
	 * moment.
	 */
	public void setBidListener(OnBidClickListener listener) {
		this.listener = listener;
	}

	class ViewHolder {
		RoundedImageView head;
		TextView phone;
		TextView time;
		TextView descri;
		CaseTypeTextView type;
		Button bid;
		TextView status;
		ProgressBar progress;
	}

}
