/*
 * Shows a paged list of the user's free consultation orders and opens the detail screen for a
 * tapped row. The list component's refresh and next-page callbacks call getFreeOrderList, which
 * shares pageNum, isLoading and the data list with them: a refresh resets to page 1 and replaces
 * the rows, a next page appends. When the intent's order_list_type is 1, a right-hand button asks
 * for confirmation, then clears the orders on the server and empties the list.
 */
package cn.solriren.lawyer.ui.customer.consult.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.GraphicConsultAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.ClearOrderRequest;
import cn.solriren.lawyer.model.request.graphic.FreeListRequest;
import cn.solriren.lawyer.model.response.graphic.FreeOrderResp;
import cn.solriren.lawyer.model.response.personalcenter.ClearOrderResp;
import cn.solriren.lawyer.model.result.graphic.FreeOrderResult;
import cn.solriren.lawyer.model.service.graphic.FreeOrderService;
import cn.solriren.lawyer.model.service.personalcenter.ClearOrderService;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;

import java.util.ArrayList;

/**
 * 免费咨询订单列表
 */
public class FreeConsultListActivity extends NActivity{

	private ListViewComponent mList;
	private GraphicConsultAdapter adapter;
	private ArrayList<FreeOrderResult> data;
	/**
	 * Set while a page request is pending so the refresh and next-page callbacks do not start an
	 * overlapping request.
	 */
	private boolean isLoading;
	/**
	 * User type read from shared preferences in initData, -1 when none is stored, and sent with
	 * each page request.
	 */
	private int identity;
	
	private int pageSize = 10;
	private int pageNum = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_consult_list);
		setTitle("免费咨询");
		if(getIntent().getIntExtra("order_list_type", 0) == 1){
			navigationBar.setTextRightButton("清空");
			navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					showClearDialog();
				}
			});
		}
	}
	
	@Override
	protected void initComp() {
		mList = new ListViewComponent(this, findViewById(R.id.act_free_consult_list));
		mList.listview.setDivider(null);

		data = new ArrayList<>();
		adapter = new GraphicConsultAdapter(this, data);
		mList.setAdapter(adapter);
		mList.removeFooterView();
	}

	@Override
	protected void initListener() {
		mList.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
				Intent intent = new Intent(FreeConsultListActivity.this,FreeConsultOrderDetailActivity.class);
				// Rows map one to one onto data, so the position picks the order whose number is
				// passed on.
				intent.putExtra("order_id", data.get(position).orderNumber);
				intent.putExtra("order_list_type", 1);
				pushActivity(intent);
			}
		});
		
		mList.setListener(new ListViewComponent.IListViewComponent() {
			@Override
			public void onRefresh() {
				if (!isLoading) {
					pageNum = 1;
					getFreeOrderList(true, identity);
				}
			}

			@Override
			public void nextPage() {
				if (!isLoading) {
					// Another page is asked for only when every page so far came back full: on
					// page 1 with 10 rows page 2 is fetched, with 7 rows nothing happens.
					if (data.size() == pageNum * 10) {
						pageNum ++;
						mList.addFooterView();
						getFreeOrderList(false, identity);
					}
				}
			}
		});
	}

	@Override
	protected void initData() {
		identity = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
		mList.doRefersh();
	}
	
	/**
	 * 获取免费咨询订单列表
	 * 
	 * @param isClear 是否清空数据
	 * @param identity 用户账号身份
	 */
	private void getFreeOrderList(final boolean isClear,int identity){
		
		FreeListRequest req = new FreeListRequest();
		// The same intent value that decides whether the clear button is shown is sent as
		// isHistory, 0 when absent.
		req.isHistory = getIntent().getIntExtra("order_list_type",0) + "";
		req.limit = pageSize + "";
		req.page = pageNum + "";
		req.userType = identity + "";
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		
		isLoading = true;
		async(new IBasicAsyncTask() {
			
			@Override
			public void callback(Object result) {
				isLoading = false;
				mList.onComplete();
				if (result == null) {
					if (isClear) {
						// A failed refresh sets the page to what the current rows fill, at least
						// 1: 25 rows give 2, none give 1. A failed next page undoes the increment
						// made in nextPage.
						pageNum = Math.max(1, data.size() / pageSize);
					} else if(pageNum > 1){
						pageNum --;
					}
					toast("请检查您的网络");
				} else {
					FreeOrderResp res = (FreeOrderResp) result;
					if (isHttpSuccess(res)) {
						if (isClear) {
							// A refresh drops the old rows only once a successful reply arrives,
							// so a failed refresh leaves the list as it was.
							data.clear();
						}
						data.addAll(res.result.data);
						// This shows whenever the fetched page returns nothing.
						if (res.result.data.size() == 0) {
							toast("没有更多数据");
						}
						adapter.setList(data);
					} else {
						// A reply that is not a success is rolled back the same way as a missing
						// one, without the network message.
						if (isClear) {
							pageNum = Math.max(1, data.size() / pageSize);
						} else if(pageNum > 1){
							pageNum --;
						}
					}
				}
			}
		}, req, new FreeOrderService());
	}
	
	private void showClearDialog(){
		final LawyerAppDialog clearDialog = new LawyerAppDialog(this);
		clearDialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
			@Override
			public void onButton1Click(View v) {
				clearDialog.dismiss();
			}

			@Override
			public void onButton2Click(View v) {
				clearDialog.dismiss();
				clearOrder();
			}
		});
		clearDialog.show();
		// Title, message and labels are set after show(); button 1 is labelled cancel and button 2
		// confirm, matching the listener above.
		clearDialog.setDialogTitle("提示");
		clearDialog.setDialogDescri("确定清空?");
		clearDialog.setButtonText("取消", "确定");
	}
	
	private void clearOrder(){
		ClearOrderRequest req = new ClearOrderRequest();
		req.noBidOrComplete = 2;
		req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
		req.orderType = 1;
		displayProgressBar();
		async(new IBasicAsyncTask() {
			
			@Override
			public void callback(Object result) {
				hiddenProgressBar();
				if (result == null) {
					toast("请检查您的网络");
				} else {
					ClearOrderResp res = (ClearOrderResp) result;
					if (isHttpSuccess(res)) {
						toast("清除成功");
						// On success the local rows are emptied without fetching again, and
						// pageNum is left unchanged.
						data.clear();
						adapter.setList(data);
					}
				}
			}
		}, req, new ClearOrderService());
	}
}
