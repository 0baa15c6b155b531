/*
 * Shows the lawyer's bid orders page by page: either those still in bidding (style 0) or those not
 * won (style 1), as chosen by the "bid_style" extra. initData sets the style, the title and the
 * adapter style, then asks the list component to refresh. onRefresh and nextPage call
 * getBiddingList, which posts a BidListRequest and merges the result into data, the list shared
 * with BiddingAdapter. isLoading keeps a second request from starting while one is pending, and
 * pageNum is rolled back when a request fails. Items in the bidding list open a detail screen by
 * business type, and the not-won list can be cleared on the server.
 */
package cn.solriren.lawyer.ui.lawyer.bid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.BiddingAdapter;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ConsultPriceTb;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BidListRequest;
import cn.solriren.lawyer.model.request.ClearOrderRequest;
import cn.solriren.lawyer.model.response.BidListResponse;
import cn.solriren.lawyer.model.response.personalcenter.ClearOrderResp;
import cn.solriren.lawyer.model.result.graphic.bid.BaseBidResult;
import cn.solriren.lawyer.model.service.BidListService;
import cn.solriren.lawyer.model.service.personalcenter.ClearOrderService;
import cn.solriren.lawyer.ui.lawyer.consult.tel.BidTelConsultActivity;
import cn.solriren.lawyer.ui.lawyer.contract.ToBidActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.BidAdvisorActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.BidEntrustActivity;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;
import cn.solriren.lawyer.utils.CollectionUtils;

import java.util.ArrayList;

/**
 * 竞标界面 0.竞标中 1.未中标
 */
public class LawyerBiddingActivity extends NActivity {

	private ListViewComponent mlist; // List

	/**
	 * 1-based page sent as req.page. nextPage advances it before the request, and the callback
	 * rolls it back on failure.
	 */
	private int pageNum = 1; // 当前页
	private int pageSize = 10; // 每页大小

	/**
	 * Set just before a list request and cleared first in its callback; onRefresh and nextPage do
	 * nothing while it is true, so a page cannot be requested twice.
	 */
	private boolean isLoading = false;

	/**
	 * The same list object is handed to BiddingAdapter and passed back through setList; it is
	 * emptied on a successful refresh and on a successful clear.
	 */
	private ArrayList<ServiceResponse> data; // adapter数据源

	private BiddingAdapter adapter; // adapter
	
	/**
	 * Local fee table read in initComp; its quick and phone consult fees replace the shown quote
	 * for business types 2 and 3.
	 */
	private ConsultPriceTb consultPrice;

	/**
	 * 0 for bidding and 1 for not won; it is also sent as req.status, so the server returns the
	 * matching orders.
	 */
	private int bidStyle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bidding);

		// The right-hand clean button is added only when bidStyle is 1 at this point, and pressing
		// it asks for confirmation first.
		if (bidStyle == 1) {
			navigationBar.displayRightButton();
			navigationBar.rightBtn.setText(R.string.button_clean);
			navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showClearDialog();
				}
			});
		}
	}

	@Override
	protected void initComp() {

		consultPrice = new BaseDataDao(this).getConsultPrice();

		// list
		mlist = new ListViewComponent(this, R.id.act_bidding_list_layout);

		mlist.listview.setDivider(null);
		mlist.listview.setSelector(R.color.transparent);

		data = new ArrayList<ServiceResponse>();
		adapter = new BiddingAdapter(this, data);

		mlist.setAdapter(adapter);

		// The footer is hidden at the start; nextPage adds it back when it asks for another page.
		mlist.removeFooterView();
	}

	@Override
	protected void initListener() {

		mlist.setListener(new ListViewComponent.IListViewComponent() {

			@Override
			public void onRefresh() {
				if (!isLoading) {
					// A refresh always restarts at page 1, and getBiddingList(true) replaces the
					// list only once the response succeeds.
					pageNum = 1;
					getBiddingList(true);
				}
			}

			@Override
			public void nextPage() {
				if (!isLoading) {
					// A full list means the last page came back complete. With pageNum 2 and 20
					// items, page 3 is requested; with 15 items the last page was short, so there
					// is nothing more. The literal 10 equals pageSize.
					if (data.size() == pageNum * 10) {
						pageNum++;
						mlist.addFooterView();
						getBiddingList(false);
					} else {
						toast("没有更多数据");
					}
				}
			}

		});

		mlist.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {

				// Only bidding items open a detail screen; taps in the not-won list do nothing.
				if (bidStyle == 0) {
					BaseBidResult result = (BaseBidResult) adapter
							.getItem(position);
					Intent intent = null;
					// Types 2 and 3 are consults whose quote is overwritten with the fixed fee
					// from consultPrice. Types 4 and 5 share ToBidActivity and are told apart by
					// the type extra. Types 6 and 7 keep the item's own lawyerAmt, and any other
					// type opens nothing.
					switch (result.businessType) {
					case 2:
						intent = new Intent(getActivity(),
								ConsultBidDetailActivity.class);
						result.lawyerAmt = consultPrice.quickConsultFee;
						break;
					case 3:
						intent = new Intent(getActivity(),
								BidTelConsultActivity.class);
						result.lawyerAmt = consultPrice.phoneConsultFee;
						break;
					case 4:
						intent = new Intent(getActivity(),
								ToBidActivity.class);
						intent.putExtra("extra.param.type.key", 4);
						break;
					case 5:
						intent = new Intent(getActivity(),
								ToBidActivity.class);
						intent.putExtra("extra.param.type.key", 5);
						break;
					case 6:
						intent = new Intent(getActivity(),
								BidEntrustActivity.class);
						break;
					case 7:
						intent = new Intent(getActivity(),
								BidAdvisorActivity.class);
						break;
					default:
						break;
					}

					if (intent != null) {
						// Every target screen receives the order number, and the quote as a
						// string.
						intent.putExtra("order_info_number", result.orderNumber);
						intent.putExtra("lawyer_bid_quote",
								String.valueOf(result.lawyerAmt));
						pushActivity(intent);
					}
				}
			}
		});
	}

	@Override
	protected void initData() {

		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra defaults to bidding (0); any value other than 0 or 1 keeps the
			// generic list title.
			bidStyle = intent.getIntExtra("bid_style", 0);
			String titleStr = "竞标列表";
			switch (bidStyle) {
			case 0:
				titleStr = "竞标中";
				break;
			case 1:
				titleStr = "未中标";
				break;
			default:
				break;
			}

			setTitle(titleStr);
			adapter.setStyle(bidStyle);
		}

		// Refresh is requested only after the style and adapter are set, so the first request
		// carries the right status.
		mlist.doRefersh();
	}

	/**
	 * 获取竞标列表
	 * 
	 * @param isClear
	 */
	private void getBiddingList(final boolean isClear) {

		BidListRequest req = new BidListRequest();
		req.limit = "" + pageSize;
		req.page = "" + pageNum;
		req.sessionID = InformationModel.getInstance().getSessionID(
				getPackageName());
		req.status = bidStyle;

		isLoading = true;
		async(new IBasicAsyncTask() {

			@Override
			public void callback(Object result) {

				// Cleared first, so the list can be reloaded even when this request failed.
				isLoading = false;
				mlist.onComplete();

				if (result == null) {

					// 恢复索引
					if (isClear) {
						// The old items stay, so the page number again matches the kept list.
						pageNum = Math.max(1, data.size() / pageSize);
					} else if (pageNum > 1) {
						// Undoes the increment made by nextPage, so the same page is asked for
						// next time.
						pageNum--;
					}

					toast("请检查您的网络");
				} else {
					BidListResponse res = (BidListResponse) result;
					if (isHttpSuccess(res)) {
						if (isClear) {
							// Old items are dropped only after a successful refresh, so a failed
							// refresh leaves the current list on screen.
							data.clear();
						}

						// Pages are appended in order; nextPage relies on the size staying a
						// multiple of 10 while pages come back full.
						data.addAll(res.result.data);

						// The message shows when the fetched page adds nothing.
						if (res.result.data.size() == 0) {
							toast("没有更多数据");
						}

						adapter.setList(data);

					} else {
						// 恢复索引
						if (isClear) {
							// After a failed refresh the page number is derived from the kept
							// items: 25 items give 2, and fewer than 20 give 1.
							pageNum = Math.max(1, data.size() / pageSize);
						} else if (pageNum > 1) {
							pageNum--;
						}
					}
				}

			}
		}, req, new BidListService());
	}

	/**
	 * 清空dialog
	 */
	private void showClearDialog() {
		final LawyerAppDialog clearDialog = new LawyerAppDialog(this);
		clearDialog
				.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
					@Override
					public void onButton1Click(View v) {
						clearDialog.dismiss();
					}

					@Override
					public void onButton2Click(View v) {
						clearDialog.dismiss();
						// Clearing is requested only when the shown list has items; otherwise the
						// user is told there is no order to clear.
						if(!CollectionUtils.isEmpty(data))
							clearOrder();
						else
							toast("您当前还没有订单，无法清空");
					}
				});
		clearDialog.show();
		clearDialog.setDialogTitle("提示");
		clearDialog.setDialogDescri("确定清空?");
		// Button 1 carries the cancel label and button 2 the confirm label, matching the listener
		// above.
		clearDialog.setButtonText("取消", "确定");
	}
	
	/**
	 * 清除订单
	 */
	private void clearOrder(){
		ClearOrderRequest req = new ClearOrderRequest();
		// Fixed flags for this screen: noBidOrComplete 1 and orderType 0 are sent along with the
		// session.
		req.noBidOrComplete = 1;
		req.sessionID = InformationModel.getInstance().getSessionID(
				getPackageName());
		req.orderType = 0;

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
						// On success the local list is emptied without a new request.
						data.clear();
						adapter.setList(data);
					}
				}
			}
		}, req, new ClearOrderService());
	}
}
