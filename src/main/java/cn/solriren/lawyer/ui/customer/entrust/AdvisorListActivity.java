/*
 * Shows a paged list of adviser orders fetched through AdvisorListService and opens an order's
 * detail screen when a row is tapped. Pull-to-refresh resets to page 1 and replaces the list,
 * while reaching the end asks for the next page and appends to it; both paths go through
 * requestEntrustOrderList, whose callback updates the shared list, pageNum and the adapter. Only
 * the response to the most recent request is applied, and isRefresh stops next-page loads while a
 * request is in flight. EventBus order events can refresh or empty the list; the subscription
 * starts in initComp and ends in onDestroy.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.AdvisorOrderListAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.business.AdvisorOrderList;
import cn.solriren.lawyer.model.response.business.AdvisorOrderListResponse;
import cn.solriren.lawyer.model.service.business.AdvisorListService;
import cn.solriren.lawyer.utils.CollectionUtils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：订单列表页
 */
public class AdvisorListActivity extends NActivity implements AdapterView.OnItemClickListener {

    private ListViewComponent mOrderList;
    /**
     * One-based page last requested; the request callback rolls it back on failure so it keeps
     * matching the rows actually shown.
     */
    private int pageNum;
    private int pageLimit;
    private List<AdvisorOrderList> list;
    private AdvisorOrderListAdapter advisorListAdapter;
    private int orderListType;
    /**
     * True from the moment a request is sent until its own callback runs, which stops nextPage
     * from sending overlapping page requests.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Stays true until the first non-null response, so only a failed first load shows the
     * full-screen failure layouts, and later failures just show a toast.
     */
    private boolean httpLoadFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_list);
        setTitle(R.string.home_legal_adviser);
        //如果是历史订单，则显示清空按钮
        if (orderListType == 1) {
            navigationBar.displayRightButton();
            navigationBar.rightBtn.setText(R.string.button_clean);
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing is only offered when at least one order is shown; otherwise the
                    // user gets a message instead.
                    if (!CollectionUtils.isEmpty(list)) {
                        cleanOrderList(7);
                    } else {
                        toast("您当前还没有订单，无法清空");
                    }
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        switch (event.getEventId()) {
            case 7:
                mOrderList.doRefersh();
                break;

            case 17:
                list.clear();
                advisorListAdapter.setList(list);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initComp() {
        // Paired with unregister in onDestroy so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);

        mOrderList = new ListViewComponent(this, findViewById(R.id.entrust_order_list_rl));
        mOrderList.listview.setDivider(null);
        list = new ArrayList<>();
        advisorListAdapter = new AdvisorOrderListAdapter(this, list);
        mOrderList.setAdapter(advisorListAdapter);
        // The loading footer starts hidden and is only added by nextPage while a further page is
        // loading.
        mOrderList.removeFooterView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {
        mOrderList.listview.setOnItemClickListener(this);
        mOrderList.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with 10 rows; isClear=true makes the
                // callback replace the list instead of appending.
                pageNum = 1;
                pageLimit = 10;
                requestEntrustOrderList(true);
            }

            @Override
            public void nextPage() {
                Lg.print("listdebug", "" + isRefresh);
                if (!isRefresh) {
                    Lg.print("listdebug", "" + list.size());
                    // If the list holds fewer rows than the pages requested so far, the last page
                    // came back short, so there is nothing more. Example: pageNum 1, limit 10 and
                    // 7 rows gives 10 > 7 and stops, while 10 rows gives 10 > 10 false and loads
                    // page 2.
                    if (pageNum * pageLimit > list.size()) {
                        toast("没有更多数据");
                        return;
                    }
                    pageNum++;
                    mOrderList.addFooterView();
                    requestEntrustOrderList(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the type stays 0, and that value is sent as isHistory in every
            // list request.
            orderListType = intent.getIntExtra("order_list_type", 0);
        }
        pageNum = 1;  //页码
        pageLimit = 10; //限制条数
        mOrderList.doRefersh();
    }

    private void requestEntrustOrderList(final boolean isClear) {
        isRefresh = true;
        // Each call takes a new number; the callback compares it with requestSeq so a slower,
        // older response cannot overwrite newer data.
        final int seq = ++requestSeq;
        OrderListRequest request = new OrderListRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        request.isHistory = orderListType;
        request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                if (seq != requestSeq)
                    return;
                mOrderList.onComplete();
                mOrderList.removeFooterView();
                isRefresh = false;

                if (result == null) {
                    // Undoes the increment made by nextPage so the same page is asked for again
                    // next time.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    if (isClear) {
                        // A failed refresh keeps the old rows, so pageNum is rebuilt from them by
                        // rounding up. Example: 23 rows with limit 10 gives (23 + 9) / 10 = 3, and
                        // an empty list gives at least 1.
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
                    AdvisorOrderListResponse res = (AdvisorOrderListResponse) result;
                    if (isHttpSuccess(res)) {
                        if (res.status) {
                            // Only a refresh drops the old rows, and only after a successful
                            // response, so a failed refresh leaves the current list in place.
                            if (isClear) list.clear();
                            if (res.result.data.size() > 0) {
                                list.addAll(res.result.data);
                            }
                            advisorListAdapter.setList(list);
                            // An empty page still goes to the adapter first, so a refresh that
                            // returns nothing shows an empty list.
                            if (res.result.data.size() == 0)
                                toast("没有更多数据");
                        } else {
                            // A response with a false status is handled like a network failure:
                            // the page number rolls back the same way.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            if (isClear) {
                                pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                            }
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
        }, request, new AdvisorListService());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row comes from the adapter by tap position, and its order number and the list type
        // are passed on to the detail screen.
        AdvisorOrderList response = (AdvisorOrderList) advisorListAdapter.getItem(position);
        Intent intent = new Intent(this, AdvisorOrderDetailActivity.class);
        intent.putExtra("order_list_type", orderListType);
        intent.putExtra("order_info_number", response.orderNumber);
        pushActivity(intent);
    }
}
