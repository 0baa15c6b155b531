/*
 * Shows a paged list of asset records, or of spending records when the intent's type extra is 1,
 * using PageActivity for paging. getServiceRequest builds each page request from pageNum,
 * pageLimit and the session id, and getService supplies the service. translate2responseData passes
 * each page's records to notifyData, and AssetsDetailAdapter renders them from mDatas. The
 * Resources cached in initComp are shared with the adapter for money formatting.
 */
package cn.solriren.lawyer.ui.customer.mine.asset;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.asset.AssetsDetailWrapper;
import cn.solriren.lawyer.model.result.personal.asset.AssetsDetailsResult;
import cn.solriren.lawyer.model.service.personal.AssetsDetailService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;

import java.util.List;

public class AssetsDetailActivity extends
		PageActivity<AssetsDetailsResult> {

	/**
	 * Set in initComp and read by the adapter when each row's amount is formatted.
	 */
	private Resources res;
	
	public static final int ASSETS_TYPE_EXPENSE = 1;
	private int mAssetsType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assets_detail);
		setTitle(R.string.lawyer_assets_detail);
		
		// Defaults to 0 when absent; only the value 1 (ASSETS_TYPE_EXPENSE) changes anything here,
		// swapping the title for the consumer-details one.
		mAssetsType = getIntent().getIntExtra("extra.param.type.key", 0);
		
		if(mAssetsType == ASSETS_TYPE_EXPENSE) {
			setTitle(R.string.mine_consumer_details);
		}
	}

	@Override
	protected void initComp() {
		super.initComp();
		res = getResources();
	}

	@Override
	protected void initListener() {
		super.initListener();
	}

	@Override
	protected void initData() {
		initRefresh();
	}
	
	@Override
	protected void translate2responseData(BaseResponse res) {
		// The cast assumes AssetsDetailService answers with an AssetsDetailWrapper; any other
		// response type throws ClassCastException here.
		AssetsDetailWrapper wrapper = (AssetsDetailWrapper) res;
		notifyData(wrapper.result.data);
	}

	@Override
	protected Service getService() {
		return new AssetsDetailService();
	}

	@Override
	protected String getReqUrl() {
		return null;
	}

	@Override
	protected void initListViewAndAdapter() {
		mListView = new ListViewComponent(this,
				R.id.assets_detail_content_layout);
		mListView.setDevider(0,R.color.transparent);
		// The adapter is given mDatas itself, so rows reflect whatever the paging base class puts
		// into that list.
		mAdapter = new AssetsDetailAdapter(this, mDatas);
		
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected ServiceRequest getServiceRequest() {
		BasePageServiceRequest mRequest = new BasePageServiceRequest();
		// Paging is driven by the base class's pageNum and pageLimit at the moment each request is
		// built.
		mRequest.page = pageNum ;
		mRequest.limit = pageLimit ;
		mRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		return mRequest;
	}

	/**
	 * Renders each AssetsDetailsResult as one row: service type as label, date as time, and an
	 * amount formatted by the result itself.
	 */
	public class AssetsDetailAdapter extends BasicAdapter {

		public AssetsDetailAdapter(Context context, List<?> list) {
			super(context, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Rows are recycled: a reused convertView already carries its ViewHolder as tag, so
			// inflation and view binding happen once per new row view only.
			ViewHolder holder = null;
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = mInflater.inflate(R.layout.assets_detail_item,
						parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}

			// The cast assumes every list entry is an AssetsDetailsResult.
			AssetsDetailsResult data = (AssetsDetailsResult) list.get(position);
			if(data != null) {
				holder.titleTv.setText(data.getServiceType());
				holder.timeTv.setText(data.getDate());
				// Text and appearance of the amount are left to the result object, using the
				// activity's cached Resources.
				data.setMoneyText(holder.numTv, AssetsDetailActivity.this.res);
			}
			

			return convertView;
		}

		/**
		 * Holds the three text views of one row; its fields are filled by the matching ViewBinder
		 * when the constructor binds against the row view.
		 */
		public class ViewHolder {

			@Bind(R.id.assets_detail_label_tv) TextView titleTv;
			@Bind(R.id.assets_detail_time_tv) TextView timeTv;
			@Bind(R.id.assets_detail_num_tv) TextView numTv;

			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

	}

	
}
