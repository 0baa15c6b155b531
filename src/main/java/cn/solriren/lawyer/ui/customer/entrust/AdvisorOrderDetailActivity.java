/*
 * Shows the detail of a legal-advisor order and carries out the customer's actions on it. initData
 * reads the order number and list type from the intent and requests the detail through
 * AdvisorDetailService. The callback toggles the loading and failure layouts and stores the
 * response. updateUI then fills the text views, the three-step progress bar, the receiver
 * component and the button bar. The receiver component reports the chosen lawyer and status
 * changes back through listener methods. The button bar's callbacks start cancel, sign, finish,
 * delete, refund, evaluate or bargain using the stored order number and version. The page
 * registers with EventBus in initComp, unregisters in onDestroy, and closes itself on FinishEvent
 * 32.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.helper.event.FinishEvent;
import cn.solriren.lawyer.internal.OnButtonClickListener;
import cn.solriren.lawyer.internal.OnOrderStatusChangeListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderDetailRequest;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.response.business.AdvisorDetailResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.service.business.AdvisorDetailService;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.utils.StringUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * describe: 委托案件 - 订单详情 - 法律顾问 - 页面Activity
 */
public class AdvisorOrderDetailActivity extends NActivity implements AdvisorDetailComp.OnBargainLawyerClickListener,
    View.OnClickListener, OnOrderStatusChangeListener {
  /**
   * These fields are package-private, so the generated ViewBinder in the same package can assign
   * them directly.
   */
  @Bind(R.id.order_status_tv) TextView orderStatusTv;
  @Bind(R.id.order_detail_id_tv) TextView orderDetailIdTv;
  @Bind(R.id.order_detail_case_type_tv) CaseTypeTextView orderDetailCaseTypeTv;
  @Bind(R.id.order_quote_price_low_tv) TextView orderQuotePriceLowTv;
  @Bind(R.id.order_quote_price_height_tv) TextView orderQuotePriceHeightTv;
  @Bind(R.id.order_detail_title_tv) TextView orderDetailTitleTv;
  @Bind(R.id.order_issue_des_tv) TextView orderIssueDesTv;
  @Bind(R.id.order_year_time_tv) TextView orderYearTimeTv;
  @Bind(R.id.order_detail_receiver_fl) FrameLayout orderDetailReceiverFl;
  @Bind(R.id.bottom_button2_fl) FrameLayout bottomButtonFl;
  @Bind(R.id.http_data_load_layout) RelativeLayout mDataLoadRl;
  @Bind(R.id.http_load_failed_layout) LinearLayout mLoadFailedLl;
  @Bind(R.id.http_load_failed_button) Button mLoadFailedBt;
  @Bind(R.id.http_load_failed_image) ImageView mLoadFaildIv;
  @Bind(R.id.order_complete_remind_tv) TextView remindTv;
  @Bind(R.id.entrust_order_detail_sv) ScrollView mDetailSv;

  private OrderProgressComp progressComp;
  private AdvisorDetailComp advisorDetailComp;
  private AdvisorDetailButtonComp advisorButtonComp;
  private String orderNumber;//订单编号
  private AdvisorDetailResponse detailRes;//订单详情
  /**
   * Stays null until the receiver component calls onBargainLawyer. The bargain and evaluate
   * buttons only act once it is set.
   */
  private OrderReceiverResponse bargainLawyer;//讨价还价的律师
  /**
   * The list type from the intent, 0 when absent. It is sent unchanged as the request's isHistory.
   */
  private int history;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advisor_order_detail);
    setTitle(R.string.order_detail);
  }

  /**
   * Only events with id 32 close this page; all other ids are ignored.
   */
  @Subscribe public void onEventMainThread(FinishEvent event) {
    if (event.getEventId() == 32) finish();//杀死订单详情主页面
  }

  @Override protected void initComp() {
    // Views must be bound before any field below is used. Registering here lets FinishEvent reach
    // this page until onDestroy unregisters it.
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    mDetailSv.smoothScrollTo(0, 0);
    //订单进度条组件
    progressComp = new OrderProgressComp(this, findViewById(R.id.act_entrust_detail_progress_layout_fl));
    progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
    progressComp.setTVText("发布需求", "选择律师", "律师接洽");
    progressComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);
    // Starts on step index 2 of the three labels. changeProgressComp moves it once the real order
    // status is known.
    progressComp.setSelectProgress(2);
    advisorDetailComp = new AdvisorDetailComp(this, orderDetailReceiverFl);
    advisorButtonComp = new AdvisorDetailButtonComp(this, bottomButtonFl);
    // The day count comes from the stored consult price setting. The message says the order is
    // confirmed automatically that many days after the lawyer confirms completion.
    String remind = "律师确认完成服务后，订单会在" + new BaseDataDao(this).getConsultPrice().autoOperationDay + "日内自动确认完成";
    remindTv.setText(remind);
  }

  @Override protected void initListener() {
    mLoadFailedBt.setOnClickListener(this);
    advisorDetailComp.setOnBargainLawyerClickListener(this);
    advisorDetailComp.setOnOrderStatusChangeListener(this);
    advisorButtonComp.setOnButtonClickListener(new OnButtonClickListener() {
      @Override public void OnAgainOrder() {//再次下单
        pushActivity(AdvisorOrderActivity.class, true);
      }
      @Override public void OnCancelOrder() {//取消订单
        // Each handler does nothing while detailRes is null, for example before the first response
        // or after a network failure. Each passes the loaded order's number and version.
        if (detailRes != null) cancelOrder(detailRes.result.orderNumber, detailRes.result.version);
      }
      @Override public void OnBargainOrder() {//讨价还价
        if (bargainLawyer != null) bargain(bargainLawyer);
        else toast("请选择一名接单律师");
      }
      @Override public void OnConfirmSign(Boolean isConfirm) {//律师是否签约
        if (detailRes != null) {
          // Maps the boolean to the integer the sign call takes: true becomes 1 and false becomes
          // 0.
          signOrder(isConfirm ? 1 : 0, detailRes.result.orderNumber, detailRes.result.version, detailRes.result.serviceDate);
        }
      }
      @Override public void OnConfirmOrderFinish() {//用户确认完成
        if (detailRes != null) finishOrder(detailRes.result.orderNumber, detailRes.result.version);
      }
      @Override public void OnDeleteOrder() {//用户删除订单
        if (detailRes != null) deleteOrder(detailRes.result.orderNumber, detailRes.result.version);
      }
      @Override public void OnEvaluateOrder() {//订单评论
        if (detailRes != null && bargainLawyer != null) {
          evaluate(bargainLawyer, detailRes.result.orderNumber);
        } else {
          toast("请选择一名接单律师");
        }
      }
      @Override public void OnApplyRefund() {//订单退款
        // Refund passes only the order number; its second argument is null.
        if (detailRes != null) refundOrder(detailRes.result.orderNumber, null);
      }
    });
  }

  @Override protected void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      // If the extra is missing, orderNumber is null and the request is still sent with it.
      orderNumber = intent.getStringExtra("order_info_number");
      history = intent.getIntExtra("order_list_type", 0);
      requestOrderDetailById(orderNumber);//请求订单详情
    }
  }

  /**
   * 请求订单详情
   * @param orderNumber 订单编号
   */
  private void requestOrderDetailById(String orderNumber) {
    OrderDetailRequest request = new OrderDetailRequest();
    request.orderNumber = orderNumber;
    request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
    // The user type is stored under the package name plus ".userType". When it is unset it is sent
    // as the string "-1".
    request.userType = String.valueOf(SharedPrefManager.getInt(getPackageName() + ".userType", -1));
    request.isHistory = history;
    // The progress bar is hidden first thing in the callback, so it clears on both the failure and
    // success paths.
    displayProgressBar();
    async(new IBasicAsyncTask() {
      @Override public void callback(Object result) {
        hiddenProgressBar();
        // A null result counts as a network failure and shows the overlay with a retry button. Its
        // click, handled in onClick, repeats this request.
        if (result == null) {
          toast("请检查您的网络");
          mDataLoadRl.setVisibility(View.VISIBLE);
          mLoadFailedLl.setVisibility(View.VISIBLE);
        } else {
          mDataLoadRl.setVisibility(View.GONE);
          mLoadFailedLl.setVisibility(View.GONE);
          detailRes = (AdvisorDetailResponse) result;
          // detailRes is assigned before the success check. The UI is only filled when the
          // response reports success.
          if (isHttpSuccess(detailRes)) updateUI(detailRes);
        }
      }
    }, request, new AdvisorDetailService());
  }

  private void updateUI(AdvisorDetailResponse detailRes) {
    updateDetailInfo(detailRes.result);
    advisorDetailComp.setAdvisorCompStatus(detailRes.result);
    // The evaluate flag is set before setCompStatus, so the button bar is laid out with it already
    // known.
    advisorButtonComp.setEvaluate(detailRes.result.isEvaluate);
    advisorButtonComp.setCompStatus(detailRes.result.orderStatus, detailRes.result.isReject, false);
  }

  private void updateDetailInfo(AdvisorDetailResponse.AdvisorDetailResult result) {
    orderDetailIdTv.setText(result.orderNumber);//订单编号
    orderDetailTitleTv.setText(transMonthToYear(result.serviceMonth));//服务期限
    orderIssueDesTv.setText(result.contentDesc);//问题描述
    orderQuotePriceHeightTv.setText(StringUtils.formatDoubleStr2IntStr(result.quotationMax));//预估费用最高
    orderQuotePriceLowTv.setText(StringUtils.formatDoubleStr2IntStr(result.quotationMin));//预估费用最低
    orderYearTimeTv.setText(result.creDttm);//下单时间
    orderStatusTv.setText(switchOrderStatus(result.orderStatus));
    // Only status 23 shows the auto-confirm reminder; every other status hides it.
    if (result.orderStatus == 23) remindTv.setVisibility(View.VISIBLE);
    else remindTv.setVisibility(View.GONE);
    changeProgressComp(result.orderStatus, progressComp);
  }

  /**
   * 讨价还价
   * @param orderReceiver 律师信息
   */
  private void bargain(OrderReceiverResponse orderReceiver) {
    // Opens the pay page in bargain mode, with order type 7. The page gets the chosen lawyer and
    // an OrderResponse built from the order number and creation time.
    Lg.print(TAG, "select_lawyer_id:" + orderReceiver.lawyerId);
    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
    intent.putExtra("order_type", 7);
    // Sends the field rather than the parameter. Its only caller passes that same field, so both
    // hold the same lawyer.
    intent.putExtra("bargain_lawyer", bargainLawyer);
    intent.putExtra("order_info", new OrderResponse(orderNumber, detailRes.result.creDttm));
    pushActivity(intent);
  }

  /**
   * Stores the lawyer picked in the receiver component and redraws the buttons with the current
   * status and reject flag. This reads detailRes.result, so it relies on the detail having loaded.
   */
  @Override public void onBargainLawyer(OrderReceiverResponse lawyer) {
    bargainLawyer = lawyer;
    advisorButtonComp.setCompStatus(detailRes.result.orderStatus, detailRes.result.isReject, false);
  }

  @Override public void onClick(View v) {
    // Only the retry button is handled here. It repeats the detail request for the stored
    // orderNumber.
    switch (v.getId()) {
      case R.id.http_load_failed_button://重新加载
        requestOrderDetailById(orderNumber);
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);
    // The detail component is unregistered from the default bus here as well.
    EventBus.getDefault().unregister(advisorDetailComp);
  }

  /**
   * Called by the receiver component when the status changes. It updates the label, the buttons
   * and the progress bar, passing reject flag 1, without reloading the other detail fields.
   */
  @Override public void OnOrderStatusChange(int orderStatus) {
    orderStatusTv.setText(switchOrderStatus(orderStatus));
    advisorButtonComp.setCompStatus(orderStatus, 1, false);
    changeProgressComp(orderStatus, progressComp);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The button is hidden only when the REQUEST_EVALUATE request returns the evaluate-OK result
    // code. Every other result only reaches super.
    if (requestCode == REQUEST_EVALUATE
        && resultCode == EvaluateOrderActivity.RESULT_EVALUATE_OK) {//讨价还价页面返回后隐藏右侧按钮
      advisorButtonComp.hideRightButton();
    }
  }
}
