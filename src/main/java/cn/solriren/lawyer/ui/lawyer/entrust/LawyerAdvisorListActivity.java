/*
 * Shows a paged list of legal adviser orders and opens the detail screen for a tapped order. The
 * list type comes from the order_list_type intent extra and is sent as isHistory with every
 * request, along with the stored user type. Each refresh resets paging to page 1 of 10 and clears
 * the list when the response arrives, while nextPage appends the following page. Both go through
 * requestAdvisorOrderList, whose callback updates the rows, the paging counters and the failure
 * layout. requestSeq drops responses from superseded requests, and isRefresh blocks paging while a
 * request runs.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.AdvisorListLawyerAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.business.AdvisorOrderList;
import cn.solriren.lawyer.model.response.business.AdvisorOrderListResponse;
import cn.solriren.lawyer.model.service.business.AdvisorListService;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律顾问订单列表
 */
public class LawyerAdvisorListActivity extends NActivity implements AdapterView.OnItemClickListener{
    private ListViewComponent mEntrustOrderList;
    /**
     * Sent as isHistory; -1 when the launching intent lacks the extra, and left at 0 if initData
     * finds no intent.
     */
    private int orderListType;

    /**
     * 1-based page to fetch next; rolled back by the callback when a fetch fails.
     */
    private int pageNum;
    private int pageLimit;
    /**
     * Set while a request is in flight; nextPage ignores scrolling until the current request's
     * callback clears it.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Rows shown by listLawyerAdapter; created in initComp, so the paging check can read its size
     * before the first response.
     */
    private List<AdvisorOrderList> list;
    private AdvisorListLawyerAdapter listLawyerAdapter;

    /**
     * 首次HTTP访问失败重新访问标志
     */
    private boolean httpLoadFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_list_lawyer);
        setTitle(R.string.home_legal_adviser);
    }

    @Override
    protected void initComp() {
        // The list is created and attached here, before initData starts the first refresh.
        mEntrustOrderList = new ListViewComponent(this, findViewById(R.id.order_list_lawyer_rl));
        mEntrustOrderList.listview.setDivider(null);
        list = new ArrayList<AdvisorOrderList>();
        listLawyerAdapter = new AdvisorListLawyerAdapter(this, list);
        mEntrustOrderList.setAdapter(listLawyerAdapter);
        mEntrustOrderList.removeFooterView();
    }

    @Override
    protected void initListener() {
        // Retry from the failure layout: clearing httpLoadFirst makes later failures show only a
        // toast.
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpLoadFirst = false;
                mEntrustOrderList.doRefersh();
            }
        });

        mEntrustOrderList.listview.setOnItemClickListener(this);

        mEntrustOrderList.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageLimit = 10;
                requestAdvisorOrderList(true);
            }

            @Override
            public void nextPage() {
                if (!isRefresh) {
                    // Loads another page only if every page so far came back full. With 2 pages of
                    // 10, 20 rows fetch page 3, while 18 rows show the toast.
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum++;
                        mEntrustOrderList.addFooterView();
                        requestAdvisorOrderList(false);
                    }else {
                        toast("没有更多数据");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The value is passed through unchanged as request.isHistory.
            orderListType = intent.getIntExtra("order_list_type", -1);
        }

        pageNum = 1;
        pageLimit = 10;

        mEntrustOrderList.doRefersh();
    }


    private void requestAdvisorOrderList(final boolean isClear) {
        isRefresh = true;
        // A new sequence number per call; the callback returns early once requestSeq has moved on,
        // so a refresh started during a page load wins.
        final int seq = ++requestSeq;
        OrderListRequest request = new OrderListRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        request.isHistory = orderListType;
        // User type read from shared preferences under the package name plus ".userType", -1 if
        // unset.
        request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);

        async(new IBasicAsyncTask() {
                  @Override
                  public void callback(Object result) {
                      if (seq != requestSeq) {
                          return;
                      }
                      // Clears the busy flag and hides both loading indicators for every current
                      // response, whether it succeeded or not.
                      isRefresh = false;
                      mEntrustOrderList.onComplete();
                      mEntrustOrderList.removeFooterView();
                      if (result == null) {
                          // Undoes the increment made by nextPage.
                          if (pageNum > 1) {
                              pageNum--;
                          }
                          if (isClear) {
                              // After a failed refresh, pageNum is set to the number of pages the
                              // old rows still fill, rounded up: 25 rows with limit 10 give 3, and
                              // no rows give 1.
                              pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                          }
                          if (httpLoadFirst) {
                              loadLayout.setVisibility(View.VISIBLE);
                              failedLayot.setVisibility(View.VISIBLE);
                          } else {
                              toast("请检查您的网络");
                          }
                      } else {
                          // Any response hides the failure layout, even one with a failed status.
                          // A later network failure then only shows a toast.
                          loadLayout.setVisibility(View.GONE);
                          failedLayot.setVisibility(View.GONE);
                          httpLoadFirst = false;
                          AdvisorOrderListResponse res = (AdvisorOrderListResponse) result;
                          // Status and HTTP check must both pass. Clearing on refresh happens only
                          // then, so a rejected refresh keeps the old rows.
                          if (res.status && isHttpSuccess(res)) {
                              if (isClear) {
                                  list.clear();
                                  listLawyerAdapter.setList(list);
                              }
                              if(res.result.data.size()>0) {
                                  list.addAll(res.result.data);
                                  listLawyerAdapter.setList(list);
                              }
                              // The toast fires when the fetched page is empty.
                              if(res.result.data.size()==0){
                                  toast("没有更多数据");
                              }
                          } else {
                              // A rejected response rolls paging back like a network failure but
                              // shows no message.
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

                , request, new AdvisorListService());
    }

    /**
     * Opens LawyerAdvisorDetailActivity with the tapped order's orderNumber under
     * order_info_number; the click position indexes the adapter's items.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //进入顾问详情页面
        AdvisorOrderList response = (AdvisorOrderList) listLawyerAdapter.getItem(position);
        Intent intent = new Intent(this, LawyerAdvisorDetailActivity.class);
        intent.putExtra("order_info_number", response.orderNumber);
        pushActivity(intent);
    }
}
