/*
 * Lists free text-and-image consultations for a lawyer page by page, filtered by case type and
 * sorted by a chosen order; tapping an entry opens AnswerFreeConsultActivity for that entry's
 * order number. Filter changes, pull-to-refresh and paging all go through getFreeList, which reads
 * the shared caseTypeID, selectSort and pageNum. isLoading blocks overlapping requests.
 * refreshPending makes a result that arrives after a filter change be dropped and replaced by a
 * new refresh.
 */
package cn.solriren.lawyer.ui.lawyer.consult.free;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.GraphicConsultAdapter;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.LConsultListRequset;
import cn.solriren.lawyer.model.response.graphic.LFreeOrderResp;
import cn.solriren.lawyer.model.result.graphic.LFreeOrderResult;
import cn.solriren.lawyer.model.service.graphic.LFreeOrderService;
import cn.solriren.lawyer.receiver.FinishReceiver;
import cn.solriren.lawyer.ui.widget.CaseFilterComp;

import java.util.ArrayList;

/**
 * 律师的免费图文咨询
 */

public class FreeConsultActivity extends NActivity {
	private CaseFilterComp filterComp;
	private ListViewComponent mlist;
	private GraphicConsultAdapter adapter;
	private ArrayList<LFreeOrderResult> data;
	private FinishReceiver receiver;

	/**
	 * Empty means no case-type filter until one is picked.
	 */
	private String caseTypeID = "";
	private int selectSort = 0;
	/**
	 * 1-based page to request next; it is raised before a page load and rolled back when that load
	 * fails.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	private boolean isLoading;
	/**
	 * Set by a filter change; if a request is in flight, its callback then discards the result and
	 * refreshes again with the new filter.
	 */
	private boolean refreshPending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lawyer_free_consult);
		setTitle("图文咨询");
		this.receiver = new FinishReceiver();
		registerReceiver(this.receiver, new IntentFilter("cn.solriren.lawyer.finish.broadcast"));
	}

	@Override
	protected void initComp() {
		filterComp = new CaseFilterComp(this, R.id.act_lawyer_free_list_filter);
		filterComp.hiddenAreaFilter();
		ArrayList<String> sortData = new ArrayList<>();
		sortData.add("综合排序");
		sortData.add("回答人数正序");
		sortData.add("回答人数倒序");
		filterComp.setSoreListData(sortData);
		mlist = new ListViewComponent(this, R.id.act_lawyer_free_list_layout);
		mlist.listview.setDivider(null);

		data = new ArrayList<>();
		adapter = new GraphicConsultAdapter(this, data);
		mlist.setAdapter(adapter);
		mlist.removeFooterView();
	}

	@Override
	protected void initListener() {
		mlist.setListener(new ListViewComponent.IListViewComponent() {
			@Override
			public void onRefresh() {
				// A refresh during a load is ignored here; the running callback restarts it if
				// refreshPending is set.
				if (!isLoading) {
					refreshPending = false;
					pageNum = 1;
					getFreeList(true);
				}
			}

			@Override
			public void nextPage() {
				// More is requested only when the list holds exactly pageNum * 10 entries, that is
				// when every page so far came back full: with pageNum 2 and 20 entries page 3 is
				// loaded, but with 17 entries nothing is.
				if (!isLoading && data.size() == pageNum * 10) {
					pageNum++;
					mlist.addFooterView();
					getFreeList(false);
				}
			}
		});

		mlist.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This list has no header, so the click position indexes data directly.
				Intent intent = new Intent(FreeConsultActivity.this, AnswerFreeConsultActivity.class);
				intent.putExtra("order_id", data.get(position).orderNumber);
				pushActivity(intent);

			}
		});

		filterComp.setOnFilterTypeChangedListener(new CaseFilterComp.OnFilterTypeChangedListener() {
			@Override
			public void onTypeChanged(FiltrateModel item) {
				caseTypeID = item.getCode();
				refreshPending = true;
				mlist.doRefersh();
			}
		});

		filterComp.setOnFilterSortChangedListener(new CaseFilterComp.OnFilterSortChangedListener() {
			@Override
			public void onSortChanged(int sort) {
				selectSort = sort;
				refreshPending = true;
				mlist.doRefersh();
			}
		});
	}

	@Override
	protected void initData() {
		mlist.doRefersh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.receiver);
	}

	private void getFreeList(final boolean isClear) {

		LConsultListRequset req = new LConsultListRequset();
		req.caseType = caseTypeID;
		req.limit = "" + pageSize;
		req.page = "" + pageNum;
		req.ordering = "" + selectSort;
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		isLoading = true;
		async(new IBasicAsyncTask() {
			@Override
			public void callback(Object result) {
				isLoading = false;
				mlist.onComplete();
				// This result was requested with the old filter; the refresh started here finds
				// isLoading false and clears refreshPending.
				if (refreshPending) {
					mlist.doRefersh();
					return;
				}
				if (result == null) {
					// After a failed refresh, pageNum is rebuilt from what is still shown: 30
					// entries give page 3, 25 give 2 and 0 give 1. A failed next page just steps
					// back one.
					if (isClear) {
						pageNum = Math.max(1, data.size() / pageSize);
					} else if (pageNum > 1) {
						pageNum--;
					}
					toast("请检查您的网络");
				} else {
					LFreeOrderResp res = (LFreeOrderResp) result;
					if (isHttpSuccess(res)) {
						if (isClear) {
							data.clear();
						}
						data.addAll(res.result.data);
						// Shows the toast when the fetched page adds nothing.
						if (res.result.data.size() == 0) {
							toast("没有更多数据");
						}
						adapter.setList(data);
					} else {
						// Same rollback as for a missing response, applied when isHttpSuccess
						// rejects the reply.
						if (isClear) {
							pageNum = Math.max(1, data.size() / pageSize);
						} else if (pageNum > 1) {
							pageNum--;
						}
					}
				}
			}
		}, req, new LFreeOrderService());
	}


}
