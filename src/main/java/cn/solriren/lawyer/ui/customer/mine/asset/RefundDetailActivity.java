/*
 * Shows the detail of one refund application. initData reads the order type, order number, audit
 * status and refund id from the intent, and closes the screen at once if the order number or
 * refund id is empty. Otherwise refreshDetail requests the refund detail through ServiceHelper
 * with the refund id and session id. The response updates the progress component with the audit
 * status, and then the platform and amount texts. The "view order" link opens the matching
 * order-detail screen for request code 193. A result code of 194 from that screen posts an
 * order-delete event and closes this screen as well.
 */
package cn.solriren.lawyer.ui.customer.mine.asset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personal.RefundApplyDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyDetailResult;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyDetailWrapper;
import cn.solriren.lawyer.model.service.personal.RefundApplyDetailService;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.customer.consult.tel.TelConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.check.CusCheckOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.contract.draft.CusDraftOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.AdvisorOrderDetailActivity;
import cn.solriren.lawyer.ui.customer.entrust.EntrustOrderDetailActivity;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * Views are looked up in initComp, so initListener and initData depend on initComp having run
 * first.
 */
public class RefundDetailActivity extends NActivity {

	private TextView mRefundPlatformTv;
	private TextView mMoneyTv;
	private TextView mViewOrderDetailTv;

	/**
	 * These four values are filled from the intent in initData. The order type picks the detail
	 * screen, the audit status goes to the progress component, and the refund id keys the detail
	 * request.
	 */
	private int mOrderType;
	private String mOrderNumber;
	private int mAuditStatus;
	private String mRefundId;

	/**
	 * Created in initComp on the progress layout and redrawn each time a detail response arrives.
	 */
	private RefundProgressComp rpComp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_detail);
		setTitle("退款申请详情");
	}

	@Override
	protected void initComp() {
		mRefundPlatformTv = (TextView) findViewById(R.id.act_refund_detail_title);
		mMoneyTv = (TextView) findViewById(R.id.act_refund_detail_money);
		mViewOrderDetailTv = (TextView) findViewById(R.id.view_order_detail_tv);

		rpComp = new RefundProgressComp(this,
				R.id.act_refund_detail_progress_layout);
	}

	@Override
	protected void initListener() {
		mViewOrderDetailTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order type decides the target screen through choseSkipActivity; the order
				// number is sent under several keys with order_list_type 0.
				Class aClass = choseSkipActivity(mOrderType);
				Intent intent = new Intent(getActivity(), aClass);
				intent.putExtra("order_info_number", mOrderNumber);
				intent.putExtra("order_id", mOrderNumber);
				intent.putExtra("extra.param.obj.key", mOrderNumber);
				intent.putExtra("order_list_type", 0);
				// Request code 193 is what onActivityResult matches to detect that the opened
				// order screen reported 194.
				pushActivityForResult(intent, 193);
			}
		});
	}

	@Override
	protected void initData() {
		mOrderType = getIntent().getIntExtra("extra.param.type.key", 0);
		mOrderNumber = getIntent().getStringExtra("order_info_number");
		mAuditStatus = getIntent().getIntExtra("extra.param.type1.key", 0);
		mRefundId = getIntent().getStringExtra("extra.param.type2.key");

		// Both values are needed: the refund id keys the request and the order number opens the
		// order screen. An empty value in either ends the screen instead of loading.
		if (StringUtils.isEmpty(mOrderNumber) || StringUtils.isEmpty(mRefundId)) {
			popActivity();
		} else {
			refreshDetail();
		}
	}

	/**
	 * 更新界面
	 */
	private void updateUi(RefundApplyDetailResult res) {
		// A null result leaves both texts as they were.
		if (res != null) {
			mRefundPlatformTv.setText(res.getRefundPlatFormMsg()); // 判断退款经由平台
			// The refund amount is formatted by StringUtils and prefixed with the yuan sign and a
			// space.
			mMoneyTv.setText("￥ "
					+ StringUtils.formatDoubleStr2IntStr(res.refundAmt));
		}
	}

	/**
	 * 刷新页面
	 */
	private void refreshDetail() {

		// ServiceHelper drives the request through this callback: startProgress and endProgress
		// show and hide the progress bar, and translate2responseData receives the response.
		new ServiceHelper(this, new ServiceCallBack() {

			@Override
			public void translate2responseData(BaseResponse res) {
				// The cast assumes RefundApplyDetailService answers with a
				// RefundApplyDetailWrapper.
				RefundApplyDetailWrapper wrapper = (RefundApplyDetailWrapper) res;
				RefundApplyDetailResult refundApplyDetailResult = wrapper.result;
				// The flow display is built from the fetched result together with the audit status
				// passed in by the list screen, not from a value in the response.
				rpComp.updateFlowsUi(refundApplyDetailResult, mAuditStatus);
				updateUi(refundApplyDetailResult);
			}

			@Override
			public Service getService() {
				return new RefundApplyDetailService();
			}

			@Override
			public ServiceRequest getServiceRequest() {
				RefundApplyDetailRequest refundApplyDetailRequest = new RefundApplyDetailRequest();
				// Only the refund id and session id are sent; the order number is not part of the
				// detail request.
				refundApplyDetailRequest.refundId = mRefundId;
				refundApplyDetailRequest.sessionID = InformationModel
						.getInstance().getSessionID(getPackageName());
				return refundApplyDetailRequest;
			}

			@Override
			public void startProgress() {
				displayProgressBar();
			}

			@Override
			public void endProgress() {
				hiddenProgressBar();
			}
		}).doReqService();

	}

	/**
	 * 选择需要跳转的Activity
	 */
	private Class choseSkipActivity(int orderType) {
		// Maps order types 2 to 7 to their customer order-detail screens; for example 3 gives
		// TelConsultOrderDetailActivity. Every other type returns null.
		Class aClass = null;
		switch (orderType) {
		case 2:
			aClass = FastConsultOrderDatailActivity.class;
			break;
		case 3:
			aClass = TelConsultOrderDetailActivity.class;
			break;
		case 4:
			aClass = CusDraftOrderDetailActivity.class;
			break;
		case 5:
			aClass = CusCheckOrderDetailActivity.class;
			break;
		case 6:
			aClass = EntrustOrderDetailActivity.class;
			break;
		case 7:
			aClass = AdvisorOrderDetailActivity.class;
			break;

		default:
			break;
		}
		return aClass;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match: only the result code 194 from the screen opened for request 193
		// triggers the delete event and closes this screen; other results are ignored.
		if (requestCode == 193
				&& resultCode == 194) {
			EventBus.getDefault().post(
					OrderOperateEvent.EVENT_ID_ORDER_DELETE_SUCCEED());
			popActivity();
		}
	}

	/**
	 * Nothing is released here beyond what the superclass does; this screen never registers on the
	 * EventBus.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
