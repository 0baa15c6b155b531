/*
 * Shows a paged list of the lawyer's telephone consultation orders and opens the detail screen for
 * a tapped order. Pull-to-refresh restarts at page 1 and replaces the list, while reaching the end
 * requests the next page and appends it. Each request carries a sequence number, and only the
 * latest request's response is applied. On failure the page counter is rolled back so the next
 * attempt asks for the same page. isRefresh blocks further paging while a request is pending.
 */
package cn.solriren.lawyer.ui.lawyer.consult.tel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.TelOrderLawyerListAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.business.TelConsultList;
import cn.solriren.lawyer.model.response.business.TelConsultOrderListResponse;
import cn.solriren.lawyer.model.service.business.TelCosultListService;

import java.util.ArrayList;
import java.util.List;

public class LawyerTelConsultListActivity extends NActivity implements
        AdapterView.OnItemClickListener {

    private ListViewComponent mTelOrderLawyerList;
    private List<TelConsultList> list;
    private TelOrderLawyerListAdapter adapter;
    /**
     * Sent as isHistory in each list request. It is -1 when the intent carries no value.
     */
    private int orderListType;
    /**
     * The 1-based page last requested. pageLimit is the page size, and it is set to 10 everywhere
     * it is assigned.
     */
    private int pageNum;
    private int pageLimit;
    /**
     * True from the moment a request is sent until its current response arrives. A stale response
     * leaves it set, because a newer request is still pending.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Until the first response arrives, a failure shows the full-page failure layout. After that,
     * failures only show a toast.
     */
    private boolean httpLoadFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_consult_list_lawyer);
        setTitle(R.string.home_consult_tel);
    }

    @Override
    protected void initComp() {
        mTelOrderLawyerList = new ListViewComponent(
                this,
                findViewById(R.id.tel_consult_lawyer_order_rl)
        );
        mTelOrderLawyerList.listview.setDivider(null);
        list = new ArrayList<TelConsultList>();
        adapter = new TelOrderLawyerListAdapter(this, list);
        mTelOrderLawyerList.setAdapter(adapter);
        // The footer is removed at the start and is added only while a next page is loading.
        mTelOrderLawyerList.removeFooterView();
    }

    @Override
    protected void initListener() {
        mTelOrderLawyerList.listview.setOnItemClickListener(this);
        mTelOrderLawyerList.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                // A refresh always starts over at page 1 with 10 per page. The list is cleared
                // only when the response comes back.
                pageNum = 1;
                pageLimit = 10;
                requestOrderList(true);
            }

            @Override
            public void nextPage() {
                if (!isRefresh) {
                    // A full last page means there may be more. With pageNum 2 and limit 10, 20
                    // loaded items lead to a request for page 3. With 15 items, 20 > 15, so the
                    // last page was short and no request is made.
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum++;
                        mTelOrderLawyerList.addFooterView();
                        requestOrderList(false);
                    } else {
                        toast("没有更多数据");
                    }
                }
            }
        });
    }

    private void requestOrderList(final boolean isClear) {
        isRefresh = true;
        // Incrementing before sending makes this request the latest one. An earlier request that
        // answers late sees a different number and is dropped.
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
                if (seq != requestSeq) {
                    return;
                }
                isRefresh = false;
                mTelOrderLawyerList.onComplete();
                mTelOrderLawyerList.removeFooterView();
                if (result == null) {
                    // Undoes the page step of a failed next-page request, so the same page is
                    // asked for again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    // After a failed refresh the old list stays, so the page counter is recomputed
                    // from its size, rounded up. For example, 25 items with limit 10 give
                    // (25+9)/10 = 3, and an empty list gives 1.
                    if (isClear) {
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
                    TelConsultOrderListResponse res = (TelConsultOrderListResponse)result;
                    // The reply must pass both the status flag and the shared HTTP success check.
                    // A reply failing either is rolled back like a failed request.
                    if (res.status && isHttpSuccess(res)) {
                        if (isClear) {
                            list.clear();
                        }
                        // Items are appended, or replace the list after a refresh. An empty page
                        // leaves the list as it was and shows the no-more-data toast.
                        if (res.result.data.size() > 0) {
                            list.addAll(res.result.data);
                        }
                        adapter.setList(list);

                        if (res.result.data.size() == 0) {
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
        }, request, new TelCosultListService());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderListType = intent.getIntExtra("order_list_type", -1);
        }
        // The counters are set here as well as in onRefresh, so they hold valid values before the
        // first load starts.
        pageNum = 1;
        pageLimit = 10;
        mTelOrderLawyerList.doRefersh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TelConsultList response = (TelConsultList)adapter.getItem(position);
        Intent intent = new Intent(this, LawyerTelConsultDetailActivity.class);
        // The order number is passed under the key that the detail screen reads back in initData
        // and onSaveInstanceState.
        intent.putExtra("order_info_number", response.orderNumber);
        pushActivity(intent);
    }
}
