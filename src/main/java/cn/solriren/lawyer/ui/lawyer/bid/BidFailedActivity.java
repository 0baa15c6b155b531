/*
 * Shows a list screen titled 未中标 with a 清空 text button on the right; the list holds six
 * empty-string rows drawn by BiddingAdapter in style 12 and loads nothing else.
 */
package cn.solriren.lawyer.ui.lawyer.bid;

import android.os.Bundle;

import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.BiddingAdapter;

import java.util.ArrayList;

public class BidFailedActivity extends NActivity {

	private BiddingAdapter adapter;
	private ListViewComponent mlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bidding);
		setTitle("未中标");
		navigationBar.setTextRightButton("清空");
	}

	@Override
	protected void initComp() {
		mlist = new ListViewComponent(this,R.id.act_bidding_list_layout);
		mlist.listview.setDivider(null);

		ArrayList<Object> data = new ArrayList<Object>();
		data.add("");
		data.add("");
		data.add("");
		data.add("");
		data.add("");
		data.add("");
		adapter = new BiddingAdapter(this,data);
		adapter.setStyle(12);
		mlist.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		// Refresh and next page only end the list's loading state, since no data is requested here
		// and initData is empty.
		mlist.setListener(new ListViewComponent.IListViewComponent() {
			@Override
			public void onRefresh() {
				mlist.onComplete();
			}

			@Override
			public void nextPage() {
				mlist.onComplete();
			}
		});
	}

	@Override
	protected void initData() {

	}

}
