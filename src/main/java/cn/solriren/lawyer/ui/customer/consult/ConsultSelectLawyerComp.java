/*
 * Shows the lawyers who responded to an order and lets the user pick at most one of them. The
 * component keeps its own copy of the rows in data, in the same order as the adapter's list, so
 * the position the adapter stores as selected indexes straight into data. Tapping a row toggles
 * the selection, and tapping a lawyer's image opens that lawyer's detail page. The empty-state
 * text appears only through an explicit showTextIfNoLawyer call and is hidden again by setData.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.ConsultSelectLawyerAdapter;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.widget.ComputeHeightListView;

import java.util.ArrayList;

public class ConsultSelectLawyerComp extends BaseComponent {

	@Bind(R.id.comp_consult_lawyer_list)
	ComputeHeightListView mlist;
	@Bind(R.id.comp_consult_no_lawyer_text)
	TextView text;

	private ArrayList<OrderReceiverResponse> data;
	private ConsultSelectLawyerAdapter adapter;

	public ConsultSelectLawyerComp(BasicActivity activity, int resId) {
		super(activity, resId);
	}

	@Override
	public int onCreate() {
		return R.layout.comp_consult_select_lawyer;
	}

	@Override
	public void initComp() {
		ButterKnife.bind(this, view);
		data = new ArrayList<OrderReceiverResponse>();
		adapter = new ConsultSelectLawyerAdapter(activity, data);
		mlist.setAdapter(adapter);
		mlist.setFocusable(false);
	}

	@Override
	public void initListener() {
		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the row that is already selected clears the selection with -1; any other
				// row becomes the single selection.
				if (adapter.getSelectedLawuer() == position) {
					adapter.setOnSelectReceiver(-1);
				} else {
					adapter.setOnSelectReceiver(position);
				}
			}
		});

		adapter.setOnClickLawyerListener(new ConsultSelectLawyerAdapter.OnClickLawyerListener() {
			@Override
			public void onClickLawyerImg(OrderReceiverResponse orderReceiver, int position) {
				// The tapped receiver is wrapped in a LawyerResult and sent with the detail type,
				// so LawyerActivity opens on this one lawyer.
				LawyerResult result = new LawyerResult();
				result.setLawyer(orderReceiver);

				Intent it = new Intent();
				it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
				it.putExtra("extra.param.obj.key", result);
				it.setClass(activity, LawyerActivity.class);
				activity.pushActivity(it);
			}
		});
	}

	@Override
	public void initData() {

	}

	public void showTextIfNoLawyer() {
		text.setVisibility(View.VISIBLE);
	}

	/**
	 * -1 means nothing is selected, so null is returned; otherwise the stored position picks the
	 * row from data.
	 */
	public OrderReceiverResponse getSelectLawyer() {
		return adapter.getSelectedLawuer() != -1 ? data.get(adapter.getSelectedLawuer()) : null;
	}

	/**
	 * 设置数据
	 */
	public void setData(ArrayList<OrderReceiverResponse> data) {
		// A null or empty list is ignored, so the previous rows and the text's visibility stay as
		// they were.
		if (data != null && data.size() > 0) {
			text.setVisibility(View.GONE);
			this.data.clear();
			this.data.addAll(data);
			adapter.setList(data);
		}
	}
}
