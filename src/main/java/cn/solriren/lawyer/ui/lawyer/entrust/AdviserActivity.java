/*
 * Shows a paged list of legal-adviser demands for a chosen city, and lets the lawyer open a demand
 * or place a quick bid on it. initComp builds the list component and an adapter over one shared
 * list and registers on the event bus. initListener wires up refresh, paging, city picking and bid
 * callbacks, and initData picks the starting city and calls doRefersh. Each load goes through
 * requestListData: its async callback merges results into the shared list, undoes the page advance
 * on failure and ignores responses from superseded requests. The last touched row position is kept
 * so that a later bid event can mark that row as already bid.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.AdvisorDemandAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.business.LawyerOrderListRequest;
import cn.solriren.lawyer.model.response.DemandItemResponse;
import cn.solriren.lawyer.model.response.business.AdvisorDemandList;
import cn.solriren.lawyer.model.response.business.AdvisorDemandListResponse;
import cn.solriren.lawyer.model.response.business.BaseDemandResult;
import cn.solriren.lawyer.model.service.business.AdvisorDemandListService;
import cn.solriren.lawyer.ui.customer.entrust.SelectExpectCityActivity;
import cn.solriren.lawyer.ui.widget.popwindow.FastBidPopWindow;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律顾问界面
 */
public class AdviserActivity extends NActivity implements AdapterView.OnItemClickListener, OnBidClickListener {


    /**
     * Pull-to-refresh list wrapper; its refresh and nextPage callbacks drive every request in
     * requestListData.
     */
    private ListViewComponent mAdvisorLv;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once setList is called.
     */
    private List<AdvisorDemandList> list;
    private AdvisorDemandAdapter advisorDemandAdapter;
    //页数
    private int pageNum;
    //每页条数
    private int pageLimit;
    /**
     * True while a request is in flight; nextPage checks it so that paging cannot start a second
     * load before the callback resets it.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;


    /**
     * 当前页面选择的城市
     */
    private CityTb cityTb;
    /**
     * 基础数据库
     */
    private BaseDataDao baseDataDao;
    /**
     * Request codes that tell apart the city picker and bid screen results in onActivityResult.
     */
    private static final int REQUEST_ADVISOR_CITY = 3;
    private static final int REQUEST_ADVISOR_BID = 4;
    /**
     * Decides how a failed load is reported: the full failure layout on first load, a toast after
     * any success or a manual retry.
     */
    private boolean httpLoadFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adviser);
        setTitle(R.string.home_legal_adviser);
        navigationBar.displayRightButton();
        // cityTb must already be non-null here, or getName throws.
        navigationBar.rightBtn.setText(cityTb.getName());
    }


    @Override
    protected void initComp() {
        // Paired with unregister in onDestroy so this activity stops receiving OrderOperateEvent
        // once it is destroyed.
        EventBus.getDefault().register(this);
        baseDataDao = new BaseDataDao(getActivity());
        mAdvisorLv = new ListViewComponent(this, findViewById(R.id
                .advisor_demand_rl));
        mAdvisorLv.listview.setDivider(null);
        list = new ArrayList<>();
        advisorDemandAdapter = new AdvisorDemandAdapter(this, list);
        mAdvisorLv.setAdapter(advisorDemandAdapter);
        mAdvisorLv.removeFooterView();
    }

    /**
     * 刷新页面数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADVISOR_CITY) {//返回当前选择的城市
            // A valid pick replaces the city; cancelling or returning no data instead clears the
            // stored expected-city preferences and falls back to the default city only if none was
            // set.
            if (resultCode == SelectExpectCityActivity.RESULT_CITY && data != null) {
                cityTb = (CityTb) data.getSerializableExtra
                        ("select_city");
            } else {
                SharedPrefManager.remove(getPackageName() + ".select_expect_city_id");
                SharedPrefManager.remove(getPackageName() + ".select_expect_city_name");
                if (cityTb == null) {
                    cityTb = baseDataDao.queryDefaultCity();
                }
            }
            navigationBar.rightBtn.setText(cityTb.getName());
            //刷新数据
            mAdvisorLv.doRefersh();
        }if(requestCode== REQUEST_ADVISOR_BID){
            if (resultCode == BidAdvisorActivity.RESULT_BID && data != null) {
                boolean bidResult = data.getBooleanExtra("request_bid", false);
                if (bidResult) {
                }
            }
        }
    }

    @Override
    protected void initListener() {
        advisorDemandAdapter.setOnBidClickListener(this);
        //点击列表进入投标顾问界面
        mAdvisorLv.listview.setOnItemClickListener(this);
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdvisorLv.doRefersh();
                // After a manual retry, later failures are reported with a toast rather than the
                // full failure layout.
                httpLoadFirst = false;
            }
        });
        //刷新控件事件
        mAdvisorLv.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with 10 rows and clears the list when it
                // succeeds.
                pageNum = 1;
                pageLimit = 10;
                requestListData(true);
            }

            @Override
            public void nextPage() {
                if (!isRefresh) {
                    // The next page is requested only if the loaded rows fill every page so far,
                    // e.g. page 1 of 10 with 10 rows gives 10 <= 10 and fetches page 2, but 7 rows
                    // ends paging.
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum++;
                        mAdvisorLv.addFooterView();
                        requestListData(false);
                    } else {
                        toast("没有更多数据");
                    }
                }
            }
        });
        //点击选择城市进入选择城市界面的事件
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectExpectCityActivity.class);
                intent.putExtra("request_city", "advisor");
                startActivityForResult(intent, REQUEST_ADVISOR_CITY);
            }
        });
    }

    //初始化请求的页数
    @Override
    protected void initData() {
        pageNum = 1;
        pageLimit = 10;
        // Loads the stored city for the current user type (default 1), then falls back to the
        // default city if none is stored or baseDataDao.isRunCity rejects its code.
        cityTb = InformationModel.getInstance().getCity(getPackageName(),
                SharedPrefManager.getInt(getPackageName() + ".userType",1));
        if (cityTb == null || !baseDataDao.isRunCity(cityTb.getCode())) {
            cityTb = baseDataDao.queryDefaultCity();
        }
        mAdvisorLv.doRefersh();
    }

    /**
     * 拉取顾问需求列表的接口
     *
     * @param isClear 是否清空
     */
    private void requestListData(final boolean isClear) {
        isRefresh = true;
        // Each call takes a new sequence number; a callback whose number is no longer the latest
        // returns at once, so a slow older page cannot overwrite newer data.
        final int seq = ++requestSeq;
        LawyerOrderListRequest request = new LawyerOrderListRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.cityId = cityTb.getCode();
        Lg.print("AdviserActivity","请求参数"+ request.cityId);
        request.page = pageNum;
        request.limit = pageLimit;

        async(new IBasicAsyncTask() {
                  @Override
                  public void callback(Object result) {
                      if (seq != requestSeq) {
                          return;
                      }
                      mAdvisorLv.onComplete();
                      mAdvisorLv.removeFooterView();
                      isRefresh = false;
                      if (result == null) {
                          // Undoes the pageNum++ done by nextPage so that the same page is asked
                          // for again next time.
                          if (pageNum > 1) {
                              pageNum--;
                          }
                          if (isClear) {
                              // A failed refresh keeps the old rows, so pageNum is reset to the
                              // pages they fill, rounding up: 25 rows of 10 gives (25+9)/10 = 3,
                              // and an empty list gives 0, raised to 1.
                              pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                          }
                          if (httpLoadFirst) {
                              loadLayout.setVisibility(View.VISIBLE);
                              failedLayot.setVisibility(View.VISIBLE);
                          } else {
                              toast("请检查您的网络");
                          }
                      } else {
                          loadLayout.setVisibility(View.GONE);
                          failedLayot.setVisibility(View.GONE);
                          httpLoadFirst = false;
                          AdvisorDemandListResponse res = (AdvisorDemandListResponse) result;
                          // Rows are replaced or appended only when both the status flag and
                          // isHttpSuccess pass; otherwise pageNum is rolled back the same way as
                          // on a network failure.
                          if (res.status && isHttpSuccess(res)) {
                              if (isClear) {
                                  // Clearing happens only after a successful response, so a failed
                                  // refresh leaves the current rows on screen.
                                  list.clear();
                                  advisorDemandAdapter.setList(list);
                              }
                              if (res.result.data.size() > 0) {
                                  list.addAll(res.result.data);
                                  advisorDemandAdapter.setList(list);
                              } else {
                                  toast("没有更多数据");
                              }
                          } else {
                              if (pageNum > 1) {
                                  pageNum--;
                              }
                              if (isClear) {
                                  pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                              }
                          }
                      }
                  }
              }

                , request, new AdvisorDemandListService());
    }

    /**
     * listview条目点击响应事件
     * 当前点击条目
     */
    private int selectPosition;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is remembered so that onEventMainThread can mark this row once the bid
        // screen reports a bid.
        selectPosition = position;
        AdvisorDemandList advisorDemandResponse = (AdvisorDemandList) advisorDemandAdapter.getItem(selectPosition);
        pushActivityForResult(new Intent(getActivity(), BidAdvisorActivity.class).putExtra("order_info", advisorDemandResponse), REQUEST_ADVISOR_BID);
    }

    /**
     * 更改抢单条目的状态为已抢
     */
    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        if (event.getEventId() == 1) {
            // Marks whichever position was set last by onItemClick or onBidClick, so it depends on
            // that field still pointing at the bid row.
            advisorDemandAdapter.setBidAlready(selectPosition);
        }
    }


    private FastBidPopWindow fastBidPop;

    /**
     * 用户最大报价
     */
    private double userMaxPrice;
    /**
     * Kept in fields so the quote listener, which runs later, can read the row's order number and
     * maximum price.
     */
    private AdvisorDemandList bidItem;


    @Override
    public void onBidClick(BaseDemandResult item, int position) {
        // Users who have not passed identity verification get a toast and no bid dialog.
        if (!InformationModel.getInstance().isValidateSuccess(getPackageName())) {
            toast("您还没有通过实名认证,暂不能接受业务");
            return;
        }
        //抢单
        selectPosition = position;

        // Rows with these biddingNum, isBided or orderStatus values are ignored silently, without
        // a dialog or a message.
        if (item.biddingNum == 5 || item.isBided == 1 || item.orderStatus == 17 || item.orderStatus == 21) return;
        fastBidPop = new FastBidPopWindow(getActivity());
        bidItem = (AdvisorDemandList) item;
        // The customer's maximum quote arrives as a string; Double.parseDouble throws if it is
        // null or not numeric.
        userMaxPrice = Double.parseDouble(bidItem.quotationMax);
        showFastBidPopWindow(fastBidPop);
        fastBidPop.setOnQuotePriceListener(new FastBidPopWindow.OnQuotePriceListener() {
            @Override
            public void OnQuotePrice(long price) {
                // A quote above the customer's maximum is refused with a toast; in both cases the
                // popup is dismissed after the check.
                if (price <= userMaxPrice) {
                    biddingOrder(bidItem.orderNumber, price, 7);//7律师顾问
                } else {
                    toast("您的报价高于该客户最高报价");
                }
                fastBidPop.dismiss();
            }
        });
    }


    /**
     * 快速抢单
     */
    private Button mBottomBibBt;
    private EditText mBidQuoteEt;

    /**
     * Builds an inline quick-bid view; its button requires a non-blank quote, then calls
     * popModalView and marks the row at position as bid.
     */
    private View fastBid(final DemandItemResponse advisor, final int position) {
        View outerView = LayoutInflater.from(this).inflate(R.layout.fast_bid_view, null);
        mBottomBibBt = (Button) outerView.findViewById(R.id.release_order_bt);
        mBidQuoteEt = (EditText) outerView.findViewById(R.id.advisor_fast_bid_quote_et);
        mBottomBibBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mBidQuoteEt.getText().toString().trim())) {
                    toast("请输入您的报价");
                } else {
                    popModalView();
                    advisorDemandAdapter.setBidAlready(position);
                }
            }
        });

        return outerView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
