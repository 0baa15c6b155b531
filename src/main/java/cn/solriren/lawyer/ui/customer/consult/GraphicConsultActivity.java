/*
 * Lists graphic consult orders page by page with an optional keyword search, and opens an order's
 * detail on a tap once the user is logged in. Pull-to-refresh and the search button both reload
 * page one through onRefresh, while reaching the list's end asks for the next page. Both paths go
 * through requestListData, whose callback replaces or appends rows. isRefresh blocks a second
 * request while one is in flight. After a failed or discarded response, pageNum, lastPageNum and
 * searchKey are rolled back so they keep matching the rows on screen.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.GraphicConsultAdapter;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.GraphicListRequest;
import cn.solriren.lawyer.model.response.graphic.GraphicListResp;
import cn.solriren.lawyer.model.result.graphic.GraphicOrderResult;
import cn.solriren.lawyer.model.service.graphic.GraphicListService;
import cn.solriren.lawyer.receiver.FinishReceiver;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultActivity;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultActivity;

import java.util.ArrayList;

/**
 * 图文Activity
 */
public class GraphicConsultActivity extends NActivity implements View.OnClickListener {

	@Bind(R.id.act_consult_soon)
	Button soonConsult;
	@Bind(R.id.act_consult_free)
	Button freeConsult;

	private ListViewComponent mList;
	private GraphicConsultAdapter adapter;
	private ArrayList<GraphicOrderResult> data;
	private FinishReceiver receiver;
	/**
	 * True from the moment a list request is sent until its callback runs; onRefresh and nextPage
	 * do nothing while it is set.
	 */
	protected boolean isRefresh = false;
	private String searchKey = "";
	private int pageNum;
	private int pageLimit = 10;
	/**
	 * Page number held before the last refresh reset pageNum to 1, used to restore it when that
	 * refresh fails or is discarded.
	 */
	private int lastPageNum;
	/**
	 * Search key of the last refresh that succeeded, copied back into searchKey when a later
	 * refresh fails.
	 */
	private String lastSearchKey = "";
	/**
	 * Set by the search button. If a request is already in flight, onRefresh skips and the flag
	 * stays set, so that request's callback drops its result and refreshes again with the new key.
	 */
	private boolean refreshPending;

	private View searchView;
	private ImageView clearBt;
	private EditText keyEt;
	private ImageButton searchBt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_graphic_consult);
		setTitle("图文咨询");
		navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.icon_search), null);
		navigationBar.displayRightButton();
		receiver = new FinishReceiver();
		// Unregistered in onDestroy, so these two calls must stay paired.
		registerReceiver(receiver, new IntentFilter("cn.solriren.lawyer.finish.broadcast"));
	}

	@Override
	protected void initComp() {
		ButterKnife.bind(this);
		mList = new ListViewComponent(this, findViewById(R.id.act_graphic_consult_list));
		mList.listview.setDivider(null);
		data = new ArrayList<GraphicOrderResult>();
		adapter = new GraphicConsultAdapter(this, data);
		mList.setAdapter(adapter);
		mList.removeFooterView();

		searchView = inflater.inflate(R.layout.pop_search_view, null);
		clearBt = (ImageView) searchView.findViewById(R.id.act_graphic_consult_clear);
		keyEt = (EditText) searchView.findViewById(R.id.act_graphic_consult_key);
		searchBt = (ImageButton) searchView.findViewById(R.id.act_graphic_consult_search);
	}

	@Override
	protected void initListener() {
		mList.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (checkLogin()) {
					Intent intent = new Intent(GraphicConsultActivity.this, GraphicConsultDetailActivity.class);
					intent.putExtra("order_id", data.get(position).orderNumber);
					pushActivity(intent);
				}
			}
		});
		mList.setListener(new ListViewComponent.IListViewComponent() {
			@Override
			public void onRefresh() {
				if (!isRefresh) {
					refreshPending = false;
					lastPageNum = pageNum;
					pageNum = 1;
					pageLimit = 10;
					requestListData(searchKey, true);
				}
			}

			@Override
			public void nextPage() {
				// Asks for more only when every loaded page was full: with pageNum 2 and limit 10,
				// 20 rows lead to page 3, while 15 rows mean the last page was short and nothing
				// is requested.
				if (!isRefresh && data.size() >= pageNum * pageLimit) {
					pageNum++;
					mList.addFooterView();
					requestListData(searchKey, false);
				}
			}
		});
		navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pushModalView(searchView, ModalDirection.TOP, dip2px(48));
			}
		});
		soonConsult.setOnClickListener(this);
		freeConsult.setOnClickListener(this);
		clearBt.setOnClickListener(this);
		searchBt.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		mList.doRefersh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.act_consult_soon:
				pushActivity(FastConsultActivity.class);
				break;
			case R.id.act_consult_free:
				// Request code 1 is the one onActivityResult checks to refresh the list after
				// FreeConsultActivity returns RESULT_OK.
				pushActivityForResult(FreeConsultActivity.class, 1);
				break;
			case R.id.act_graphic_consult_clear:
				keyEt.setText("");
				break;
			case R.id.act_graphic_consult_search:
				String key = keyEt.getText().toString();
				searchKey = key;
				refreshPending = true;
				mList.doRefersh();
				popModalView();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				mList.doRefersh();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * 请求列表数据
	 */
	private void requestListData(final String key, final boolean isClear) {
		GraphicListRequest req = new GraphicListRequest();
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		req.search = key;
		req.page = "" + pageNum;
		req.limit = "" + pageLimit;

		isRefresh = true;
		async(new IBasicAsyncTask() {
			@Override
			public void callback(Object result) {
				mList.onComplete();
				isRefresh = false;
				if (refreshPending) {
					// Undoes this request's page change before refreshing again. A next-page call
					// at page 3 goes back to 2, and a refresh goes back to lastPageNum, at least
					// 1, which onRefresh then saves into lastPageNum again.
					pageNum = isClear ? Math.max(1, lastPageNum) : pageNum - 1;
					mList.doRefersh();
					return;
				}
				if (result == null) {
					// On a failed fetch the page counter is stepped back so the same page is
					// requested next time, or restored to match the rows still shown.
					stepBackPage(isClear);
					toast("请检查您的网络");
				} else {
					GraphicListResp res = (GraphicListResp) result;
					if (isHttpSuccess(res)) {
						// A refresh replaces the rows and records its key as the one now on
						// screen.
						if (isClear) {
							data.clear();
							lastSearchKey = key;
						}
						if (res.result.data.size() > 0) {
							data.addAll(res.result.data);
						} else {
							toast("没有更多数据");
						}
						adapter.setList(data);
					} else {
						stepBackPage(isClear);
					}
				}
			}
		}, req, new GraphicListService());
	}

	/**
	 * Rolls the counters back after a failed load. A failed refresh restores the previous page
	 * number, when one was recorded, and the last successful key, since the old rows stay shown. A
	 * failed next page steps pageNum down, but never below 1.
	 */
	private void stepBackPage(boolean isClear) {
		if (isClear) {
			if (lastPageNum > 0) {
				pageNum = lastPageNum;
			}
			searchKey = lastSearchKey;
		} else if (pageNum > 1) {
			pageNum--;
		}
	}
}
