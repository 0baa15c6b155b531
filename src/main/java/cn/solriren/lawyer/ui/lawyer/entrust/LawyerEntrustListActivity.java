/*
 * Shows the lawyer's received entrust orders as a paged list, ten orders per page, and opens an
 * order's detail screen when a row is tapped. initData reads the order type and starts the first
 * refresh. Pull-to-refresh, the next-page callback and the retry button all call
 * requestEntrustOrderList, which builds a request from pageNum, pageLimit, the order type and the
 * stored user type. Its callback replaces or extends the shared list on success. On failure it
 * rolls pageNum back so the same page is asked for again.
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
import cn.solriren.lawyer.adapter.OrderListLawyerAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.business.EntrustOrderList;
import cn.solriren.lawyer.model.response.business.EntrustOrderListResponse;
import cn.solriren.lawyer.model.service.business.EntrustListService;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能     我接的委托列表
 */
public class LawyerEntrustListActivity extends NActivity implements AdapterView.OnItemClickListener {

    /**
     * List component that owns the list view, its pull-to-refresh and the loading footer; its
     * adapter and the list field share one list instance.
     */
    private ListViewComponent mEntrustOrderList;
    private OrderListLawyerAdapter listLawyerAdapter;
    //订单类型
    private int orderListType;
    //页号
    private int pageNum;
    //每页显示条数
    private int pageLimit;
    /**
     * True while a list request is in flight, so nextPage does nothing and scrolling cannot start
     * a second page load; only the latest request's callback clears it.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Stays true until the retry button is pressed or a response arrives. While true, a request
     * with no result shows the full failure layout; after that it shows a toast.
     */
    private boolean httpLoadFirst = true;
    private List<EntrustOrderList> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_list_lawyer);
        setTitle(R.string.mine_entrust);
    }

    @Override
    protected void initComp() {
        mEntrustOrderList = new ListViewComponent(this, findViewById(R.id.order_list_lawyer_rl));
        mEntrustOrderList.listview.setDivider(null);
        list = new ArrayList<>();
        listLawyerAdapter = new OrderListLawyerAdapter(this, list);
        mEntrustOrderList.setAdapter(listLawyerAdapter);
        // The footer is shown only while a next page is loading.
        mEntrustOrderList.removeFooterView();
    }

    @Override
    protected void initListener() {
        mEntrustOrderList.listview.setOnItemClickListener(this);
        //刷新监听
        mEntrustOrderList.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageLimit = 10;
                requestEntrustOrderList(true);
            }

            @Override
            public void nextPage() {
                if (!isRefresh) {
                    // More is asked for only when the last page came back full. On page 2 with
                    // limit 10 and 20 rows, 20 <= 20 loads page 3; with 15 rows, 20 > 15 means
                    // there is nothing more.
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum += 1;
                        mEntrustOrderList.addFooterView();
                        requestEntrustOrderList(false);
                    } else {
                        toast("没有更多数据");
                    }
                }
            }
        });
        //重试
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a manual retry, later failures show a toast instead of the full failure
                // layout.
                httpLoadFirst = false;
                //重新加载数据
                pageNum = 1;
                requestEntrustOrderList(true);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves -1, which is still sent as the request's isHistory value.
            orderListType = intent.getIntExtra("order_list_type", -1);
        }
        pageNum = 1;
        pageLimit = 10;
        // Asks the list component to refresh, which loads the first page.
        mEntrustOrderList.doRefersh();
    }


    /**
     * 刷新获取订单列表
     */
    private void requestEntrustOrderList(final boolean isClear) {
        isRefresh = true;
        // Numbers this request; an earlier request still in flight will find a newer requestSeq
        // and drop its result.
        final int seq = ++requestSeq;
        OrderListRequest request = new OrderListRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        //获取订单列表的类型
        request.isHistory = orderListType;
        request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // A stale response is ignored without touching isRefresh, the footer or the list,
                // because the newer request will handle them.
                if (seq != requestSeq) {
                    return;
                }
                isRefresh = false;
                mEntrustOrderList.onComplete();
                mEntrustOrderList.removeFooterView();
                // A null result means no response arrived at all.
                if (result == null) {
                    // Undoes the increment made by nextPage so the failed page is requested again
                    // next time.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    if (isClear) {
                        // A failed refresh keeps the old rows, so pageNum is rebuilt from them,
                        // rounding up. For example, 23 rows with limit 10 give (23 + 9) / 10 = 3,
                        // and an empty list gives 1.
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
                    EntrustOrderListResponse res = (EntrustOrderListResponse) result;
                    // Rows are applied only when both the HTTP check and the body's status flag
                    // pass; otherwise pageNum is rolled back as for a missing response.
                    if (isHttpSuccess(res) && res.status) {
                        // A refresh replaces the rows, while a next page adds to them.
                        if (isClear)
                            list.clear();
                        // Only a non-empty page is appended.
                        if (res.result.data.size() > 0) {
                            list.addAll(res.result.data);
                        } else {
                            toast("没有更多数据");
                        }
                        // Hands the same list back so the adapter redraws.
                        listLawyerAdapter.setList(list);
                    } else {
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        if (isClear) {
                            pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                        }
                    }
                }
            }
        }, request, new EntrustListService());
    }

    //点击每一项，跳转到其详情页面
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the order number is passed to the detail screen.
        EntrustOrderList response = (EntrustOrderList) listLawyerAdapter.getItem(position);
        Intent intent = new Intent(this, LawyerEntrustDetailActivity.class);
        intent.putExtra("order_info_number", response.orderNumber);
        pushActivity(intent);
    }
}
