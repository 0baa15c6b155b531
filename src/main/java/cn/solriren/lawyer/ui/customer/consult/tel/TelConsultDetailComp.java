/*
 * Drives the order-status part of a phone consultation detail screen. setCompStatus records the
 * order number, then shows or hides panels by status code. For statuses 11, 17 and 21 it fetches
 * the order's receiving lawyers asynchronously. The callback uses nowStatus, which was set before
 * the request, to fill either a selectable lawyer list (11) or the details of the first lawyer
 * (17/21). initComp must run first, since it binds the view fields and registers for
 * OrderOperateEvent. Through those events the component finishes the activity or forwards the new
 * status to the change listener. Lawyer choices reach the host through
 * OnBargainLawyerClickListener.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.ConsultSelectLawyerAdapter;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnOrderStatusChangeListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.business.TelConsultDetailResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.view.ListViewForScrollView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TelConsultDetailComp extends BaseComponent implements AdapterView.OnItemClickListener,ConsultSelectLawyerAdapter.OnClickLawyerListener {
	@Bind(R.id.order_detail_hint_tv)
	TextView orderDetailHintInfoTv;
	@Bind(R.id.order_detail_chose_receiver_rl)
	RelativeLayout orderDetailChoseReceiverRl;
	@Bind(R.id.order_detail_no_receiver_ll)
	LinearLayout orderDetailNoReceiverLl;
	@Bind(R.id.order_receiver_lv)
	ListViewForScrollView mReceiverLv;
	/**
	 * Created only when a status-11 response has at least one lawyer; onItemClick and
	 * onClickLawyerImg read from it and assume it exists.
	 */
	private ConsultSelectLawyerAdapter mOrderReceiveAdapter;
	private static final String TAG = "AdvisorDetailComp";
	private OnOrderStatusChangeListener changeListener;
	@Bind(R.id.order_detail_wait_receiver_update_status_ll)
	LinearLayout orderWaiteUpdateLl;
	@Bind(R.id.order_detail_bargain_receiver_img_iv)
	RoundedImageView orderDetailBargainImgIv;
	@Bind(R.id.order_detail_bargain_receiver_name_tv)
	TextView orderDetailBargainNameTv;
	@Bind(R.id.order_detail_bargain_receiver_time_tv)
	TextView orderDetailBargainReceiverTimeTv;
	@Bind(R.id.tel_consult_time_tv)
	TextView telConsultTimeTv;
	@Bind(R.id.tel_consult_record_download_layout)
	LinearLayout downloadLayout;
	/**
	 * Holds the list item the user last tapped; it is replaced on each tap.
	 */
	private OrderReceiverResponse bargainLawyer;
	private OnBargainLawyerClickListener barginListener;
	private static final int REQUEST_LAWYER_SUCCESS = 1;
	/**
	 * 订单状态
	 */
	private int flag;
	/**
	 * 订单编号
	 */
	private String orderNumber;

	/**
	 * Set to 11, 17 or 21 before a lawyer request is sent; the async callback reads it when the
	 * response arrives, and any other value makes the response change nothing.
	 */
	private int nowStatus;
	public TelConsultDetailComp(BasicActivity activity, View view) {
		super(activity, view);
	}

	@Override
	public int onCreate() {
		return R.layout.comp_tel_consult_detail;
	}

	@Override
	public void initComp() {
		// Binding must come before registration, because an event may call showProcess, which
		// touches the bound views.
		ButterKnife.bind(this, view);
		EventBus.getDefault().register(this);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}

	/**
	 * Event ids 3 and 4 only finish the activity. Id 7 finishes it and opens the consultation
	 * list. Ids 5 and 8 pass the new status to the change listener. Id 16 passes the status on and
	 * also switches to the waiting view. Other ids are ignored.
	 */
	@Subscribe
	public void onEventMainThread(OrderOperateEvent event) {
		Lg.print(TAG, "接收到订单操作事件！");
		// The cast runs for every event id, although only cases 5, 7, 8 and 16 read the response.
		OrderOperateResponse res = (OrderOperateResponse) event.getObj1();
		switch (event.getEventId()) {
		case 3: {
			activity.finish();

		}
			break;
		case 4: {

			activity.finish();

		}

			break;
		case 7: {
			activity.finish();
			int status = res.result.orderStatus;
			Intent intent = new Intent(activity, TelConsultListActivity.class);
			// Statuses 21 and 14 open the list with order_list_type 1, and every other status uses
			// 0; for example, status 17 gives type 0.
			if (status == 21 || status == 14) {
				intent.putExtra("order_list_type", 1);
			} else {
				intent.putExtra("order_list_type", 0);
			}
			activity.startActivity(intent);
		}

			break;
		case 5: {
			if (changeListener != null) {
				changeListener.OnOrderStatusChange(res.result.orderStatus);
			}
		}
		break;
		case 8: {
			if (changeListener != null) {
				changeListener.OnOrderStatusChange(res.result.orderStatus);
			}
		}
			break;
		case 16: {
			Lg.print("webber", "成交后订单状态：" + res.result.orderStatus);
			if (changeListener != null) {
				changeListener.OnOrderStatusChange(res.result.orderStatus);
			}
			// showProcess also sends a new lawyer request, using the order number saved by
			// setCompStatus.
			showProcess();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 设置订单状态变化监听器
	 * 
	 * @param listener
	 */
	public void setOnOrderStatusChangeListener(OnOrderStatusChangeListener listener) {
		this.changeListener = listener;
	}

	/**
	 * Stores the status and order number for later use by showProcess. Statuses 14, 18, 19 and 24
	 * hide the whole component. Status 22 only sets a payment hint. Statuses not listed leave the
	 * views as the layout defines them.
	 */
	public void setCompStatus(TelConsultDetailResponse.TelConsultDetailResult orderDetail) {
		this.flag = orderDetail.orderStatus;
		this.orderNumber = orderDetail.orderNumber;

		Lg.print(TAG, "OrderStatus" + this.flag);
		switch (orderDetail.orderStatus) {
			case 14:
			case 18:
			case 19:
			case 24:{
				view.setVisibility(View.GONE);

				break;
			}
		case 22: {
			orderDetailHintInfoTv.setText("请完成支付");
			break;
		}
		case 11:
		{
			nowStatus = 11;
			obtainReceiverInfo(orderDetail.orderNumber);
			orderDetailHintInfoTv.setText("");

		}
			break;
		case 17: {
			// A status-17 order that has call records shows the talk time and a download entry for
			// each record; without records it falls back to the waiting message.
			if (orderDetail.consultingPhoneHisList != null && orderDetail.consultingPhoneHisList.size()!=0){
				nowStatus = 17;
				orderDetailChoseReceiverRl.setVisibility(View.GONE);
				orderDetailHintInfoTv.setVisibility(View.GONE);
				orderWaiteUpdateLl.setVisibility(View.VISIBLE);
				downloadLayout.setVisibility(View.VISIBLE);
				telConsultTimeTv.setText("通话时间："+orderDetail.getOnLineMinute());
				if (orderDetail.consultingPhoneHisList != null){
					addDownloadBt(orderDetail.consultingPhoneHisList);
				}
			}else {
				showProcess();
			}

		}break;
		case 21: {

			nowStatus = 21;
			orderDetailChoseReceiverRl.setVisibility(View.GONE);
			orderDetailHintInfoTv.setVisibility(View.GONE);
			orderWaiteUpdateLl.setVisibility(View.VISIBLE);
			downloadLayout.setVisibility(View.VISIBLE);
			telConsultTimeTv.setText("通话时间："+orderDetail.getOnLineMinute());
			if (orderDetail.consultingPhoneHisList != null){
				addDownloadBt(orderDetail.consultingPhoneHisList);
			}
			// Status 21 shows the records and also requests the lawyer, so the dealing lawyer's
			// photo, name and time are filled in as well.
			obtainReceiverInfo(orderDetail.orderNumber);

		}
			break;
		default:
			break;
		}
	}


	private void showProcess(){
		// Setting 17 here makes the pending response go to updateProcessUI.
		nowStatus = 17;
		orderDetailChoseReceiverRl.setVisibility(View.GONE);
		orderWaiteUpdateLl.setVisibility(View.VISIBLE);
		// The waiting text is HTML, so the 20-minute part is rendered bold and coloured.
		telConsultTimeTv.setText(Html.fromHtml("电话马上就来，请耐心等候，您将有<font color=\"#E69475\"><strong>20分钟</strong></font>的通话时间"));

		obtainReceiverInfo(orderNumber);
	}

	/**
	 * 请求订单的接单律师并按当前状态更新UI
	 * 
	 * @param orderNumber
	 */
	private void obtainReceiverInfo(String orderNumber) {
		LawyerReceiverRequest request = new LawyerReceiverRequest();
		request.orderNumber = orderNumber;
		// The session id is looked up by the app's package name and sent with the order number.
		request.sessionID = InformationModel.getInstance().getSessionID(activity.getPackageName());
		// The progress bar is hidden again at the start of the callback, whether the result is
		// null or not.
		activity.displayProgressBar();
		activity.async(new IBasicAsyncTask() {
			@Override
			public void callback(Object result) {
				activity.hiddenProgressBar();
				// A null result is treated as a network failure; a response whose status is false
				// updates nothing and shows no message.
				if (result == null) {
					activity.toast("请检查您的网络");
				} else {
					LawyerReceiverResponse res = (LawyerReceiverResponse) result;
					if (res.status) {
						if (nowStatus == 17
								|| nowStatus == 21) {
							updateProcessUI(res.result.data);
						} else if (nowStatus == 11) {
							updateReceiverUI(res.result.data);
						}

					}
				}
			}
		}, request, new LawyerReceiverService());
	}

	private void updateProcessUI(List<OrderReceiverResponse> lawyers) {
		// A null or empty list returns early, so the listener is not notified in this path.
		if (lawyers == null || lawyers.size() <= 0)
			return;
		OrderReceiverResponse lawyer;
		// Only the first lawyer is shown; for example, with three entries, index 0 fills the
		// photo, name and time.
		lawyer = lawyers.get(0);
		if (barginListener != null)
			barginListener.onBargainLawyer(lawyer);
		UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, orderDetailBargainImgIv);
		orderDetailBargainNameTv.setText(lawyer.realName + "律师");
		orderDetailBargainReceiverTimeTv.setText(lawyer.barginDttm);
	}

	private void updateReceiverUI(List<OrderReceiverResponse> lawyer) {
		// Each call builds a new adapter from the response, replacing any earlier one. An empty
		// list keeps the layout's default visibility and reports null to the listener.
		if (lawyer.size() > 0) {
			orderDetailChoseReceiverRl.setVisibility(View.VISIBLE);
			mReceiverLv.setVisibility(View.VISIBLE);
			orderDetailNoReceiverLl.setVisibility(View.GONE);
			mOrderReceiveAdapter = new ConsultSelectLawyerAdapter(activity, lawyer);
			mOrderReceiveAdapter.setOnClickLawyerListener(this);
			mReceiverLv.setAdapter(mOrderReceiveAdapter);
			mReceiverLv.setOnItemClickListener(this);
		} else {
			if (barginListener != null)
				barginListener.onBargainLawyer(null);
		}
	}

	/**
	 * Hides the selection list, the waiting panel and the hint; the download layout keeps its
	 * visibility.
	 */
	public void hideAllView() {
		this.orderDetailChoseReceiverRl.setVisibility(View.GONE);
		this.orderWaiteUpdateLl.setVisibility(View.GONE);
		this.orderDetailHintInfoTv.setVisibility(View.GONE);
	}

	/**
	 * 回调接口
	 */
	public interface OnBargainLawyerClickListener {
		public void onBargainLawyer(OrderReceiverResponse orderReceiver);
	}

	@Override
	public void onClickLawyerImg(OrderReceiverResponse orderReceiver, int PositionOne) {
		// The lawyer is taken from the adapter by position, then wrapped in a LawyerResult so
		// LawyerActivity can show the detail page.
		OrderReceiverResponse lawyerResult = (OrderReceiverResponse) mOrderReceiveAdapter.getItem(PositionOne);
		LawyerResult result = new LawyerResult();
		result.setLawyer(lawyerResult);
		Intent it = new Intent();
		it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
		it.putExtra("extra.param.obj.key", result);
		it.setClass(activity, LawyerActivity.class);
		activity.pushActivity(it);
	}

	/**
	 * 选择一个律师，用于订单交办
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter marks the row as selected first. The listener is called only when the item
		// at that position is not null.
		mOrderReceiveAdapter.setOnSelectReceiver(position);
		bargainLawyer = (OrderReceiverResponse) mOrderReceiveAdapter.getItem(position);
		if (barginListener != null && bargainLawyer != null) {
			barginListener.onBargainLawyer(bargainLawyer);
		}
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener
	 */
	public void setOnBargainLawyerClickListener(OnBargainLawyerClickListener listener) {
		this.barginListener = listener;
	}

	private void addDownloadBt(ArrayList<TelConsultDetailResponse.TelOnline> telOnlines) {
		// Clearing first means repeated calls replace the entries instead of adding more.
		downloadLayout.removeAllViews();
		for (int i=0;i<telOnlines.size();i++){
			TextView tv = new TextView(activity);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			tv.setTextColor(activity.getResources().getColor(R.color.order_orange));
			tv.setTextSize(14);
			tv.setPadding(activity.dip2px(10),activity.dip2px(10),activity.dip2px(10),activity.dip2px(10));

			tv.setLayoutParams(lp);
			// Labels are numbered from 1; for example, two records get the string resource
			// followed by 1 and 2.
			tv.setText(activity.getResources().getString(R.string.tel_consult_record)+(i+1));

			// The record is stored in the view's tag so the shared click code can read the URL of
			// the view that was tapped.
			tv.setTag(telOnlines.get(i));
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Uri uri = Uri.parse(((TelConsultDetailResponse.TelOnline)v.getTag()).recordingFileUrl);
					// ACTION_VIEW hands the recording URL to whatever installed app handles it.
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					activity.startActivity(intent);
				}
			});
			downloadLayout.addView(tv);
		}
	}
}
