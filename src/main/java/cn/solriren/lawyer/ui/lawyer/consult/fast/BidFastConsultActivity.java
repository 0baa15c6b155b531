/*
 * Shows the details of a quick consult order offered for bidding and lets a verified lawyer bid on
 * it. initData fills the ConsultOrderInformationComp from an LFastOrderResult passed as
 * "order_info". When only "order_info_number" is given, getOrderDetail fetches the order, builds
 * that result and runs initData again. The bid button's text and enabled state follow the order
 * status. The activity listens on EventBus from initComp until onDestroy and closes with RESULT_OK
 * when an OrderOperateEvent with id 1 arrives.
 */
package cn.solriren.lawyer.ui.lawyer.consult.fast;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.FastOrderDetailRequest;
import cn.solriren.lawyer.model.response.graphic.FastOrderDetailResp;
import cn.solriren.lawyer.model.result.graphic.LFastOrderResult;
import cn.solriren.lawyer.model.service.graphic.FastOrderDetailService;
import cn.solriren.lawyer.ui.customer.consult.ConsultOrderInformationComp;

import de.greenrobot.event.Subscribe;

/**
 * 竞标类型的快速咨询详情
 */
public class BidFastConsultActivity extends NActivity {

	private ConsultOrderInformationComp informationComp; // 咨询信息详情组件

	/**
	 * Bound by ButterKnife.bind in initComp through the generated ViewBinder, so it is null before
	 * initComp runs.
	 */
	@Bind(R.id.act_bid_fast_consult_bid)
	Button bidBt;

	/**
	 * Set either from the intent or by getOrderDetail; the bid button does nothing while it is
	 * null.
	 */
	private LFastOrderResult fastDetail; // 快速咨询详情

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bid_fast_consult);

		setTitle("咨询详情");
	}

	@Override
	protected void initComp() {

		ButterKnife.bind(this);

		// Registered here and unregistered in onDestroy, so events stop arriving once the activity
		// is gone.
		EventBus.getDefault().register(this);

		informationComp = new ConsultOrderInformationComp(this,
				R.id.act_bid_fast_detail_layout);
		// 隐藏图片
		informationComp.hiddenPics();
	}

	@Override
	protected void initListener() {

		bidBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (fastDetail == null) {
					return;
				}

				// Bidding needs a passed real-name verification; the order number goes to
				// biddingOrder with a null second argument.
				if (InformationModel.getInstance().isValidateSuccess(
						getPackageName())) {
					biddingOrder(fastDetail.orderNumber, null, 2); // 竞标业务类型在这里写死
				} else {
					toast("您还没有通过实名认证,暂不能接受业务");
				}
			}
		});
	}

	@Subscribe
	public void onEventMainThread(OrderOperateEvent event) {
		// Id 1 ends this screen and reports RESULT_OK to the caller; other ids are ignored.
		if (event.getEventId() == 1) {
			// 返回上一页
			setResult(RESULT_OK);
			popActivity();
		}
	}

	@Override
	protected void initData() {

		// The extra is read only while fastDetail is null, so the second call, made after a fetch,
		// keeps the fetched result.
		if (fastDetail == null) {
			fastDetail = (LFastOrderResult) getIntent().getSerializableExtra(
					"order_info"); // 获取快速咨询详情
		}

		if (fastDetail != null) {
			informationComp.setContent(fastDetail.title);
			informationComp.setHeadImage(fastDetail.userPhoto);
			informationComp.setName(fastDetail.userName);
			informationComp.setTime(fastDetail.creDttm);
			informationComp.setType(fastDetail.caseTypeDesc,
					fastDetail.parentTypeId);

			// With status 11 the button stays enabled only if this lawyer has not bid and nobody
			// has bid yet; status 21 and every other status disable it.
			if (fastDetail.orderStatus == 11) { // 待接收（其中包括竞标中）
				if (fastDetail.isBided == 1) {
					bidBt.setEnabled(false);
					bidBt.setText("已接单");
				} else {
					// 当竞标人大于0且是律师非竞标状态的时候,"接单"按钮不可点击
					if (fastDetail.biddingNum > 0) {
						bidBt.setText("接单");
						bidBt.setEnabled(false);
					}
				}
			} else if (fastDetail.orderStatus == 21) { // 已结束
				bidBt.setText("已结束");
				bidBt.setEnabled(false);
			} else { // 已成交
				bidBt.setText("已成交");
				bidBt.setEnabled(false);
			}
		} else {
			String orderNumber = getIntent().getStringExtra("order_info_number"); // 获取订单编号
			// 获取详情
			if (orderNumber != null) {
				getOrderDetail(orderNumber);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 获取我的咨询详情
	 */
	private void getOrderDetail(final String orderNumber) {

		FastOrderDetailRequest req = new FastOrderDetailRequest();
		// isHistory comes from the "order_list_type" extra and is 0 when that extra is absent;
		// userType is fixed at "1".
		req.isHistory = "" + getIntent().getIntExtra("order_list_type", 0);
		req.userType = "1";
		req.orderNumber = orderNumber;
		req.sessionID = InformationModel.getInstance().getSessionID(
				getPackageName());

		displayProgressBar();
		async(new IBasicAsyncTask() {

			@Override
			public void callback(Object result) {

				hiddenProgressBar();

				if (result == null) {
					toast("请检查您的网络");
				} else {
					FastOrderDetailResp res = (FastOrderDetailResp) result;
					if (isHttpSuccess(res)) {
						// Only these fields are copied, so isBided and biddingNum keep the values
						// a new LFastOrderResult starts with.
						fastDetail = new LFastOrderResult();
						fastDetail.orderNumber = orderNumber;
						fastDetail.title = res.result.contentDesc;
						fastDetail.userPhoto = res.result.userPhoto;
						fastDetail.userName = res.result.userName;
						fastDetail.parentTypeId = res.result.parentTypeId;
						fastDetail.caseTypeDesc = res.result.caseTypeDesc;
						fastDetail.caseTypeId = res.result.caseTypeId;
						fastDetail.creDttm = res.result.creDttm;
						fastDetail.orderStatus = res.result.orderStatus;

						// Running initData again renders the fetched detail, since fastDetail is
						// no longer null.
						initData();
					}
				}
			}
		}, req, new FastOrderDetailService());
	}
}
