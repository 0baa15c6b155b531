/*
 * Shows the session's entrust orders as a paged list of ten rows per page, and opens an order's
 * detail screen on tap. The list component's refresh callback resets to page 1 and reloads with
 * clearing, while its next-page callback bumps pageNum and appends. Both go through
 * requestEntrustOrderList, whose callback rolls pageNum back when a request fails, so the counter
 * keeps matching the rows held. The list, the adapter and mEntrustOrderList are created in
 * initComp and shared by the listeners, the event handler and the response callback.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.EntrustOrderListAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.business.EntrustOrderList;
import cn.solriren.lawyer.model.response.business.EntrustOrderListResponse;
import cn.solriren.lawyer.model.service.business.EntrustListService;
import cn.solriren.lawyer.utils.CollectionUtils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EntrustListActivity extends NActivity implements AdapterView.OnItemClickListener{

    private ListViewComponent mEntrustOrderList;
    /**
     * Rows handed to the adapter. Each fetched page appends to it, and only a clearing load or
     * event 17 empties it. Its size drives the next-page check.
     */
    private List<EntrustOrderList> list;
    private EntrustOrderListAdapter telConsultDemandAdapter;

    private int pageNum;          //页码
    private int pageLimit;        //显示条数
    /**
     * Read from the intent extra order_list_type (default 0), sent as isHistory, and passed on to
     * the detail screen.
     */
    private int orderListType;   //1->历史订单
    /**
     * True while a list request is outstanding, so nextPage ignores reaching the list end and the
     * same page is not requested twice.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Stays true until the first non-null response or a retry tap. While it is true, a failed
     * request shows the full failure layout instead of a toast.
     */
    private boolean httpLoadFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_list);
        setTitle(R.string.mine_entrust);

        // The clean button is added only if orderListType already equals 1 when onCreate runs.
        if (orderListType == 1){
            navigationBar.displayRightButton();
            navigationBar.rightBtn.setText(R.string.button_clean);
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing is attempted only when rows exist; otherwise a toast says there is
                    // nothing to clear.
                    if (!CollectionUtils.isEmpty(list)){
                        cleanOrderList(6);
                    }else {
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
        switch (event.getEventId()){
            // Goes through the component's refresh, which lands in onRefresh and reloads page 1
            // with clearing.
            case 7:
                //刷新列表
                mEntrustOrderList.doRefersh();
                break;
            case 17:
                //清空订单
                list.clear();
                telConsultDemandAdapter.setList(list);
                break;
        }
    }

    @Override
    protected void initComp() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        mEntrustOrderList = new ListViewComponent(this, findViewById(R.id.entrust_order_list_rl));
        mEntrustOrderList.listview.setDivider(null);

        list = new ArrayList<>();
        telConsultDemandAdapter = new EntrustOrderListAdapter(getActivity(), list);
        mEntrustOrderList.setAdapter(telConsultDemandAdapter);

        // The footer stays hidden until nextPage adds it for a pending page; every current
        // response removes it again.
        mEntrustOrderList.removeFooterView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {
        mEntrustOrderList.listview.setOnItemClickListener(this);

        // Retry after a failed first load. Clearing httpLoadFirst makes later failures toast
        // instead of showing the failure layout again.
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpLoadFirst = false;
                mEntrustOrderList.doRefersh();
            }
        });

        mEntrustOrderList.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageLimit = 10;
                requestEntrustOrderList(true);
            }

            @Override
            public void nextPage() {
                if (!isRefresh){
                    // A full last page means more rows may exist. For example, pageNum 2, limit 10
                    // and 20 rows gives 20 <= 20, so page 3 is fetched; with 17 rows it stops with
                    // a toast.
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum++;
                        mEntrustOrderList.addFooterView();
                        requestEntrustOrderList(false);
                    } else {
                        toast("没有更多数据");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The type must be read before doRefersh, since every request sends it as isHistory.
        Intent intent = getIntent();
        if (intent!=null){
            orderListType = intent.getIntExtra("order_list_type",0);
        }

        pageNum = 1;
        pageLimit = 10;

        mEntrustOrderList.doRefersh();
    }

    private void requestEntrustOrderList(final boolean isClear){
        isRefresh = true;
        // Tags this request; the callback compares it with requestSeq.
        final int seq = ++requestSeq;
        OrderListRequest request = new OrderListRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        request.isHistory = orderListType;
        // User type comes from shared preferences under the package-name-prefixed key, or -1 if
        // unset.
        request.userType = SharedPrefManager.getInt(getPackageName() + ".userType",-1);

        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // A stale response leaves isRefresh and the footer alone, because a newer request
                // owns them.
                if (seq != requestSeq)
                    return;
                mEntrustOrderList.onComplete();
                mEntrustOrderList.removeFooterView();
                isRefresh = false;
                if (result == null) {
                    // Undoes the page bump made by nextPage, so a retry asks for the same page
                    // again.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    if (isClear) {
                        // After a failed clearing load the old rows stay, so pageNum is set to the
                        // pages they fill. For example, 23 rows at limit 10 gives (23+9)/10 = 3,
                        // and an empty list gives 0, raised to 1.
                        pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                    }

                    if (httpLoadFirst) {
                        loadLayout.setVisibility(View.VISIBLE);
                        failedLayot.setVisibility(View.VISIBLE);
                    }else {
                        toast("请检查您的网络");
                    }
                }else {
                    loadLayout.setVisibility(View.GONE);
                    failedLayot.setVisibility(View.GONE);
                    httpLoadFirst = false;
                    EntrustOrderListResponse res = (EntrustOrderListResponse) result;
                    if (isHttpSuccess(res) && res.status) {
                        // A clearing load drops the old rows before appending, so a refresh
                        // replaces the list instead of extending it.
                        if (isClear){
                            list.clear();
                            telConsultDemandAdapter.setList(list);
                        }

                        if (res.result.data.size()>0){
                            list.addAll(res.result.data);
                            telConsultDemandAdapter.setList(list);
                        }

                        // The toast shows whenever the fetched page adds no rows.
                        if (res.result.data.size() == 0){
                            toast("没有更多数据");
                        }
                    }else {
                        // A server-side failure gets the same page rollback as a network failure,
                        // but shows no message.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (isClear) {
                            pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                        }
                    }
                }
            }
        }, request, new EntrustListService());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's order number and the list type are passed as extras to the detail
        // screen.
        EntrustOrderList response = (EntrustOrderList) telConsultDemandAdapter.getItem(position);

        Intent intent = new Intent(this,EntrustOrderDetailActivity.class);
        intent.putExtra("order_list_type",orderListType);
        intent.putExtra("order_info_number",response.orderNumber);
        pushActivity(intent);
    }
}
