/*
 * Shows one advisor order that a lawyer can bid on or receive, and submits the bid. initData reads
 * the order from the launching intent, decides whether the confirm button is enabled and the quote
 * area shown, then requestOrderDetail fetches the full record asynchronously. Its callback stores
 * detailRes and fills the views through updateUI. onClick validates the entered price against the
 * displayed maximum quote and sends it through biddingOrder, and an OrderOperateEvent with id 1
 * closes the screen.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.business.LawyerOrderDetailRequest;
import cn.solriren.lawyer.model.response.business.AdvisorDemandList;
import cn.solriren.lawyer.model.response.lawyer.AdvisorBidDetailResponse;
import cn.solriren.lawyer.model.service.AdvisorBidDetailService;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

import de.greenrobot.event.Subscribe;

public class BidAdvisorActivity extends NActivity implements View.OnClickListener {

  @Bind(R.id.advisor_bid_order_id_tv) TextView advisorBidOrderIdTv;
  @Bind(R.id.advisor_employer_img_iv) RoundedImageView advisorEmployerImgIv;
  @Bind(R.id.advisor_bid_employer_name_tv) TextView advisorBidEmployerNameTv;
  @Bind(R.id.advisor_bid_employer_type_tv) TextView advisorBidEmployerTypeTv;
  @Bind(R.id.advisor_bid_employer_size_tv) TextView advisorBidEmployerSizeTv;
  @Bind(R.id.employer_quote_low_tv) TextView employerQuoteLowTv;
  @Bind(R.id.employer_quote_height_tv) TextView employerQuoteHeightTv;
  @Bind(R.id.advisor_bid_employer_time_tv) TextView advisorBidEmployerTimeTv;
  @Bind(R.id.order_issue_des_tv) TextView orderIssueDesTv;
  @Bind(R.id.entrust_bid_quote_et) EditText entrustBidQuoteEt;
  @Bind(R.id.release_order_bt) Button releaseOrderBt;
  @Bind(R.id.bid_quote_ll) RelativeLayout bidQuoteLl;
  @Bind(R.id.bottom_button) LinearLayout bottomButtonLl;
  @Bind(R.id.order_year_time_tv) TextView orderYearTimeTv;
  @Bind(R.id.act_consult_bidding_price) TextView actConsultBiddingPrice;
  @Bind(R.id.lawyer_bid_price_fl) FrameLayout lawyerBidPriceFl;
  /**
   * Order number for the detail request. It comes from the order_info object or, without one, from
   * the order_info_number string extra.
   */
  private String orderNumber;
  public static final int RESULT_BID = 40;

  /**
   * Last detail response, stored even when isHttpSuccess fails. onClick does nothing until both it
   * and its result are non-null.
   */
  private AdvisorBidDetailResponse detailRes;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advisor_bid_detail);
    setTitle(R.string.title_bid_detail);
    // Needs releaseOrderBt to be bound already. A stored userType of 1, which is also the default
    // when none is saved, labels the button as a bid confirmation; any other value labels it as
    // receive.
    releaseOrderBt.setText(SharedPrefManager.getInt(getPackageName() + ".userType", 1) == 1 ? R.string.button_lawyer_bid_confirm : R.string.button_receive);
  }

  @Override protected void initComp() {
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
  }

  @Override protected void initListener() {
    releaseOrderBt.setOnClickListener(this);
  }

  @Override protected void initData() {
    Intent intent = getIntent();
    if (null != intent) {
      AdvisorDemandList orderInfo = (AdvisorDemandList)intent.getSerializableExtra("order_info");
      if (null != orderInfo) {
        if (Utils.getUserType(getActivity()) == 4) {
          // 只有当前时间在接单时间范围之内，且没有律师接单时才能接单
          if (isAllowReceive(orderInfo.creDttm) && orderInfo.isPlatform == 0 && orderInfo.biddingNum == 0) {
            releaseOrderBt.setEnabled(true);
          } else {
            releaseOrderBt.setEnabled(false);
          }
        } else {
          // Other user types are checked only on isPlatform == 0, without the time window or bid
          // count.
          if (orderInfo.isPlatform == 0) {
            releaseOrderBt.setEnabled(true);
          } else {
            releaseOrderBt.setEnabled(false);
          }
        }
        orderNumber = orderInfo.orderNumber;
        // Any one of these four conditions hides the quote input and bottom bar, whatever enabled
        // state the button got above.
        if (orderInfo.biddingNum == 5 || orderInfo.isBided == 1 || orderInfo.orderStatus == 17 || orderInfo.orderStatus == 21) {
          hideQuoteModul();
        }
      } else {
        orderNumber = intent.getStringExtra("order_info_number");
      }
      // When lawyer_bid_quote is present, the quote input is hidden and that string is shown as
      // the price, even if order_info set up the button.
      String lawyerBid = intent.getStringExtra("lawyer_bid_quote");
      if (null != lawyerBid) {
        hideQuoteModul();
        showBidPrice(lawyerBid);
      }
      requestOrderDetail(orderNumber);
    }
  }

  private void showBidPrice(String lawyerBid) {
    lawyerBidPriceFl.setVisibility(View.VISIBLE);
    // The raw string is prefixed with the yuan sign, so "500" is shown as "￥500".
    actConsultBiddingPrice.setText("￥" + lawyerBid);
  }

  /**
   * 隐藏报价模块
   */
  private void hideQuoteModul() {
    bidQuoteLl.setVisibility(View.GONE);
    bottomButtonLl.setVisibility(View.GONE);
  }

  private void requestOrderDetail(@NonNull String orderNumber) {
    LawyerOrderDetailRequest detailRequest = new LawyerOrderDetailRequest();
    detailRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
    detailRequest.orderNumber = orderNumber;

    displayProgressBar();
    async(new IBasicAsyncTask() {
      @Override public void callback(Object obj) {
        hiddenProgressBar();
        // A null result is treated as a network failure: a toast asks the user to check the
        // network, and the load and failure layouts are shown.
        if (obj == null) {
          toast("请检查您的网络");
          loadLayout.setVisibility(View.VISIBLE);
          failedLayot.setVisibility(View.VISIBLE);
        } else {
          loadLayout.setVisibility(View.GONE);
          failedLayot.setVisibility(View.GONE);
          detailRes = (AdvisorBidDetailResponse)obj;
          // A response that fails isHttpSuccess still replaces detailRes but leaves the views
          // unfilled.
          if (isHttpSuccess(detailRes)) {
            updateUI(detailRes.result);
          }
        }
      }
    }, detailRequest, new AdvisorBidDetailService());
  }

  private void updateUI(AdvisorBidDetailResponse.AdvisorBidDetailResult detailResult) {
    advisorBidOrderIdTv.setText(detailResult.orderNumber);
    UniversalImageLoad.getInstance()
        .displayImage(detailResult.companyPhoto, advisorEmployerImgIv, UniversalDisplayOptions.createUserOption());
    advisorBidEmployerNameTv.setText(detailResult.companyName);
    advisorBidEmployerTypeTv.setText(detailResult.companyType);
    advisorBidEmployerSizeTv.setText(detailResult.companyScale);
    // onClick later compares the bid against the maximum-quote text set here.
    employerQuoteHeightTv.setText(StringUtils.formatDoubleStr2IntStr(detailResult.quotationMax));
    employerQuoteLowTv.setText(StringUtils.formatDoubleStr2IntStr(detailResult.quotationMin));
    orderYearTimeTv.setText(detailResult.creDttm);
    orderIssueDesTv.setText(detailResult.contentDesc);
    advisorBidEmployerTimeTv.setText(transMonthToYear(detailResult.serviceMonth));
    // After each global layout, the last line of the employer name is checked, and if it was
    // ellipsized the avatar is hidden. The listener is never removed and nothing restores the
    // avatar, so once hidden it stays hidden.
    advisorEmployerImgIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        Layout layout = advisorBidEmployerNameTv.getLayout();
        int lineCount = layout.getLineCount();
        if (lineCount > 0) {
          int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
          if (ellipsisCount > 0) {
            advisorEmployerImgIv.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  @Override public void onClick(View v) {
    if (detailRes == null || detailRes.result == null) {
      return;
    }
    // Both prices are read as trimmed text. The customer price is the maximum quote shown by
    // updateUI, and checkBidPrices decides whether the request is sent.
    String lawyerPrice = entrustBidQuoteEt.getText().toString().trim();
    String cusPrice = employerQuoteHeightTv.getText().toString().trim();
    if (checkBidPrices(lawyerPrice, cusPrice)) {
      requestBidService(lawyerPrice);
    }
  }

  private void requestBidService(String lawyerPrice) {
    // Long.parseLong needs whole-number text: "300" becomes 300L, while "300.5" or an empty string
    // would throw NumberFormatException.
    biddingOrder(detailRes.result.orderNumber, Long.parseLong(lawyerPrice), 7);
  }

  @Subscribe public void onEventMainThread(OrderOperateEvent event) {
    // Only event id 1 closes the screen; any other id is ignored. Delivery depends on the
    // registration made in initComp.
    if (event.getEventId() == 1) {
      finish();
    }

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unbinding nulls every view field and unregistering stops OrderOperateEvent delivery, so the
    // view fields are null from here on.
    ButterKnife.unbind(this);
    EventBus.getDefault().unregister(this);
  }
}
