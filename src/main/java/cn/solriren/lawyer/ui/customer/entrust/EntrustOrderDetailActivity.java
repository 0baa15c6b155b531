/*
 * Shows one entrust order's details and lets the customer act on it. initData reads the order
 * number and list type from the launching Intent and sends them, with the session and the stored
 * user type, through EntrustDetailService. A successful response is kept in detailRes and spread
 * over the text views, the progress bar, the receiving-lawyer component and the bottom button
 * component. Button callbacks that act on the order read detailRes and skip their action until a
 * response has arrived. The lawyer component reports a chosen lawyer and status changes back
 * through the two listener interfaces.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import cn.solriren.lawyer.adapter.OrderReceiveAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.internal.OnBargainLawyerListener;
import cn.solriren.lawyer.internal.OnButtonClickListener;
import cn.solriren.lawyer.internal.OnOrderStatusChangeListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderDetailRequest;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.response.business.EntrustDetailResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.service.business.EntrustDetailService;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.utils.StringUtils;

public class EntrustOrderDetailActivity extends NActivity implements View.OnClickListener, OnBargainLawyerListener,
    OnOrderStatusChangeListener {
  /**
   * onActivityResult reacts only when this request code comes back paired with
   * EvaluateOrderActivity.RESULT_EVALUATE_OK.
   */
  public static final int REQUEST_EVALUATE = 1;

  @Bind(R.id.entrust_order_detail_sv)
  ScrollView mDetailSv;
  @Bind(R.id.order_status_tv)
  TextView orderStatusTv;
  @Bind(R.id.order_detail_id_tv)
  TextView orderDetailIdTv;
  @Bind(R.id.order_detail_case_type_tv)
  CaseTypeTextView orderDetailCaseTypeTv;
  @Bind(R.id.order_quote_price_low_tv)
  TextView orderQuotePriceLowTv;
  @Bind(R.id.order_quote_price_height_tv)
  TextView orderQuotePriceHeightTv;
  @Bind(R.id.order_detail_title_tv)
  TextView orderDetailTitleTv;
  @Bind(R.id.order_issue_des_tv)
  TextView orderIssueDesTv;
  @Bind(R.id.order_year_time_tv)
  TextView orderYearTimeTv;
  @Bind(R.id.order_detail_receiver_fl)
  FrameLayout orderDetailReceiverFl;
  @Bind(R.id.bottom_button2_fl)
  FrameLayout bottomButtonFl;
  @Bind(R.id.http_data_load_layout)
  RelativeLayout mDataLoadRl;
  @Bind(R.id.http_load_failed_layout)
  LinearLayout mLoadFailedLl;
  @Bind(R.id.http_load_failed_button)
  Button mLoadFailedBt;
  @Bind(R.id.order_complete_remind_tv)
  TextView remindTv;

  private OrderReceiveAdapter mOrderReceiveAdapter;
  private OrderProgressComp progressComp;
  private EntrustDetailComp entrustDetailComp;

  /**
   * Last response from the detail request. It is assigned even when the response reports failure,
   * and it is read by the button callbacks and by bargain.
   */
  private EntrustDetailResponse detailRes;
  private EntrustDetailButtonComp buttonComp;
  /**
   * Lawyer picked in the receiving-lawyer component through OnBargainLawyer. It stays null until
   * one is chosen, and bargaining and evaluation both wait on it.
   */
  private OrderReceiverResponse bargainLawyer;

  /**
   * Kept from the launch Intent so that each retry path repeats the same request.
   */
  private String orderNumber;
  /**
   * Value of the order_list_type extra, 0 when absent, passed on as the request's isHistory value.
   */
  private int history;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_entrust_order_detail);
    setTitle(R.string.order_detail);
  }

  @Override
  protected void initComp() {
    // Has to run first, because every following line reads a bound field.
    ButterKnife.bind(this);
    mDetailSv.smoothScrollTo(0, 0);
    progressComp = new OrderProgressComp(this, findViewById(R.id.act_entrust_detail_progress_layout_fl));
    progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
    progressComp.setTVText("发布需求", "选择律师", "律师接洽");
    progressComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);
    // Starts the three labelled stages at index 2 before any status is known. changeProgressComp
    // moves it later according to the order status.
    progressComp.setSelectProgress(2);
    entrustDetailComp = new EntrustDetailComp(this, orderDetailReceiverFl);
    buttonComp = new EntrustDetailButtonComp(this, bottomButtonFl);
    //dynamic update remind text
    remindTv.setText("律师确认完成服务后，订单会在" + new BaseDataDao(this).getConsultPrice().autoOperationDay + "日内自动确认完成");
  }

  @Override
  protected void initListener() {
    // Both retry routes, this button through onClick and the listener below, reuse the stored
    // orderNumber and history.
    mLoadFailedBt.setOnClickListener(this);
    entrustDetailComp.setOnBargainLawyerClickListener(this);
    entrustDetailComp.setOnOrderStatusChangeListener(this);
    //failed button
    failedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        requestOrderDetailById(orderNumber, history);
      }
    });
    buttonComp.setOnButtonClickListener(new OnButtonClickListener() {
      @Override
      public void OnAgainOrder() {
        pushActivity(EntrustTypeActivity.class,true);
      }

      @Override
      public void OnCancelOrder() {
        if (detailRes != null) {
          // Cancel, sign, finish and delete each send the order's version along with its number.
          cancelOrder(detailRes.result.orderNumber, detailRes.result.version);
        }
      }

      @Override
      public void OnBargainOrder() {
        if (bargainLawyer != null) {
          if (detailRes != null) {
            bargain(bargainLawyer, detailRes.result.orderNumber);
          }
        } else {
          toast("请选择一名接单律师");
        }
      }

      @Override
      public void OnConfirmSign(Boolean isConfirm) {
        if (detailRes != null) {
          // The Boolean is mapped to 1 for confirm and 0 otherwise.
          signOrder(isConfirm ? 1 : 0, detailRes.result.orderNumber, detailRes.result.version, null);
        }
      }

      @Override
      public void OnConfirmOrderFinish() {
        if (detailRes != null) {
          finishOrder(detailRes.result.orderNumber, detailRes.result.version);
        }
      }

      @Override
      public void OnDeleteOrder() {
        if (detailRes != null) {
          deleteOrder(detailRes.result.orderNumber, detailRes.result.version);
        }
      }

      @Override
      public void OnEvaluateOrder() {
        if (detailRes != null && bargainLawyer != null) {
          evaluate(bargainLawyer, detailRes.result.orderNumber);
        }
      }

      @Override
      public void OnApplyRefund() {
        if (detailRes != null) {
          refundOrder(detailRes.result.orderNumber, null);
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After a successful evaluation only the right-hand button is hidden; the order is not
    // requested again.
    if (requestCode == REQUEST_EVALUATE && resultCode == EvaluateOrderActivity.RESULT_EVALUATE_OK) {
      buttonComp.hideRightButton();
    }
  }

  @Override
  protected void initData() {
    obtainOrderInfo();
  }

  private void obtainOrderInfo() {
    Intent intent = getIntent();
    // Without an Intent no request is made, and the screen keeps its initial layout.
    if (intent != null) {
      orderNumber = intent.getStringExtra("order_info_number");
      history = intent.getIntExtra("order_list_type", 0);
      requestOrderDetailById(orderNumber, history);
    }
  }

  private void requestOrderDetailById(@NonNull String orderNumber, int history) {
    OrderDetailRequest request = new OrderDetailRequest();
    request.orderNumber = orderNumber;
    request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
    // The user type is read under the package-prefixed key and sent as a string, so a missing
    // value is sent as "-1".
    request.userType = String.valueOf(SharedPrefManager.getInt(getPackageName() + ".userType", -1));
    request.isHistory = history;
    // The progress bar shown here is hidden at the start of the callback on both branches.
    displayProgressBar();
    async(new IBasicAsyncTask() {
      @Override
      public void callback(Object result) {
        hiddenProgressBar();

        // A null result counts as a network failure and reveals the failure layout with its retry
        // button. Any non-null result hides that layout, but the content changes only when
        // isHttpSuccess and status are both true, so a rejected response leaves the previous
        // content on screen.
        if (result == null) {
          toast("请检查您的网络");
          mDataLoadRl.setVisibility(View.VISIBLE);
          mLoadFailedLl.setVisibility(View.VISIBLE);
        } else {
          mDataLoadRl.setVisibility(View.GONE);
          mLoadFailedLl.setVisibility(View.GONE);
          detailRes = (EntrustDetailResponse) result;
          if (isHttpSuccess(detailRes) && detailRes.status) {
            updateUI(detailRes.result);
          }
        }

      }
    }, request, new EntrustDetailService());
  }

  /**
   * Fills the text and progress first, then the lawyer component and the bottom buttons, all from
   * the same result.
   */
  private void updateUI(EntrustDetailResponse.EntrustDetailResult result) {
    updateDetailInfo(result);
    entrustDetailComp.setEntrustCompStatus(result);
    buttonComp.setEvaluate(result.isEvaluate);
    buttonComp.setCompStatus(result.orderStatus,false);
  }

  private void updateDetailInfo(EntrustDetailResponse.EntrustDetailResult detail) {
    orderDetailIdTv.setText(detail.orderNumber);
    orderDetailCaseTypeTv.setItem(detail.caseTypeDesc, detail.parentTypeId);
    orderDetailTitleTv.setText(detail.title);
    orderIssueDesTv.setText(detail.contentDesc);
    orderQuotePriceHeightTv.setText(StringUtils.formatDoubleStr2IntStr(detail.quotationMax));
    orderQuotePriceLowTv.setText(StringUtils.formatDoubleStr2IntStr(detail.quotationMin));
    orderYearTimeTv.setText(detail.creDttm);
    orderStatusTv.setText(switchOrderStatus(detail.orderStatus));
    // Only status 23 shows the auto-completion reminder; any other status hides it.
    // OnOrderStatusChange does not touch this view.
    if (detail.orderStatus == 23) {
      remindTv.setVisibility(View.VISIBLE);
    } else {
      remindTv.setVisibility(View.GONE);
    }
    changeProgressComp(detail.orderStatus, progressComp);
  }

  @Override
  protected void onDestroy() {
    // Unbinds the views and unregisters entrustDetailComp from the EventBus. Bound fields are null
    // after this.
    super.onDestroy();
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(entrustDetailComp);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.http_load_failed_button:
        requestOrderDetailById(orderNumber, history);
        break;
      default:
        break;
    }
  }

  private void bargain(OrderReceiverResponse orderReceiver, String orderNumber) {
    // Opens OrderPayActivity with order type 6, an OrderResponse built from the order number and
    // the creation time in detailRes, and the selected lawyer. The extra is taken from the
    // bargainLawyer field, which the only shown caller also passes as orderReceiver.
    Lg.print(TAG, "select_lawyer_id:" + orderReceiver.lawyerId);
    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
    intent.putExtra("order_type", 6);
    intent.putExtra("order_info", new OrderResponse(orderNumber,detailRes.result.creDttm));
    intent.putExtra("bargain_lawyer", bargainLawyer);
    pushActivity(intent);
  }

  @Override
  public void OnBargainLawyer(OrderReceiverResponse lawyer) {
    // Stores the choice, then re-applies the current status so the bottom buttons can refresh.
    // This reads detailRes, so it relies on a response having already been received.
    this.bargainLawyer = lawyer;
    //改变当前状态
    buttonComp.setCompStatus(detailRes.result.orderStatus,false);
  }

  @Override
  public void OnOrderStatusChange(int orderStatus) {
    // Status changes from the lawyer component update the status text, the buttons and the
    // progress without requesting the order again, so detailRes still holds the older status.
    orderStatusTv.setText(switchOrderStatus(orderStatus));
    buttonComp.setCompStatus(orderStatus,false);
    changeProgressComp(orderStatus, progressComp);
  }
}
