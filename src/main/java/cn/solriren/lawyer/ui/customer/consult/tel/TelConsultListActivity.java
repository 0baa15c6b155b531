/*
 * Shows the phone-consultation order list for the current session, ten rows per page, in one
 * shared list that the adapter displays. Pull-to-refresh restarts at page one and replaces the
 * rows. Scrolling to the end loads the next page only when the last page came back full. Order
 * events from the event bus either reload the list or wipe it, and tapping a row opens its detail
 * page by order number.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.TelConsultOrderListAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.business.TelConsultList;
import cn.solriren.lawyer.model.response.business.TelConsultOrderListResponse;
import cn.solriren.lawyer.model.service.business.TelCosultListService;
import cn.solriren.lawyer.utils.CollectionUtils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话咨询订单列表页面
 */
public class  TelConsultListActivity extends NActivity implements AdapterView.OnItemClickListener {

    private ListViewComponent mTelOrderList;  //列表
    private TelConsultOrderListAdapter adapter;
    private List<TelConsultList> list;

    /**
     * Page counters for requestOrderList: onRefresh and initData set them to 1 and 10, nextPage
     * advances pageNum, and failed loads roll it back.
     */
    private int pageNum;
    private int pageLimit;
    /**
     * True while a list request is in flight; nextPage does nothing until the callback clears it,
     * so page loads never overlap.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    private boolean httpLoadFirst = true;    //当前是否为第一次加载数据

    private int orderListType;              //当前订单列表类型  0:当前 1:历史
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_consult_list);
        setTitle(R.string.home_consult_tel);

        // Only the history list (type 1) gets a clean button, and it calls cleanOrderList(3) only
        // when rows are shown; otherwise it just toasts.
        if(orderListType == 1){
            navigationBar.displayRightButton();
            navigationBar.rightBtn.setText(R.string.button_clean);
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!CollectionUtils.isEmpty(list)){
                        cleanOrderList(3);
                    }else{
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

    /**
     * 事件回调
     *
     * @param event
     */

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        // Event 7 reloads from page one through the refresh callback; event 17 empties the rows
        // locally without any server request.
        switch (event.getEventId()) {
            case 7://如果订单操作成功，需要刷新一下订单列表
                mTelOrderList.doRefersh();
                break;
            case 17://清空列表
                list.clear();
                adapter.setList(list);
                break;
            default:
                break;

        }
    }

    @Override
    protected void initComp() {
        // Registered here and unregistered in onDestroy, so events reach this page only while it
        // exists.
        EventBus.getDefault().register(this);
        //初始化列表
        mTelOrderList = new ListViewComponent(this, findViewById(R.id.tel_consult_order_rl));
        mTelOrderList.listview.setDivider(null);
        // This one list instance goes to the adapter and is reused for every page; requests clear
        // or append to it and never replace it.
        list = new ArrayList<>();
        adapter = new TelConsultOrderListAdapter(this, list);
        mTelOrderList.setAdapter(adapter);
        // The load-more footer stays hidden until nextPage shows it for a page request.
        mTelOrderList.removeFooterView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {
        mTelOrderList.listview.setOnItemClickListener(this);
        //重新加载
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the first-load flag makes any later failure show a toast instead of the
                // full-screen error layout.
                httpLoadFirst = false;
                mTelOrderList.doRefersh();
            }
        });

        mTelOrderList.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageLimit = 10;
                requestOrderList(true);
            }

            @Override
            public void nextPage() {
                if (!isRefresh) {
                    // More rows are assumed only when every loaded page was full: with pageNum 2
                    // and limit 10, 20 rows load page 3, while 15 rows mean the last page was
                    // short.
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum++;
                        mTelOrderList.addFooterView();
                        requestOrderList(false);
                    } else {
                        toast("没有更多数据");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent != null){
            // Stays 0 when the extra is absent; the value is sent as isHistory on every request.
            orderListType = intent.getIntExtra("order_list_type",0);
        }

        pageNum = 1;
        pageLimit = 10;
        mTelOrderList.doRefersh();
    }


    /**
     * 下载订单列表
     */
    private void requestOrderList(final boolean isClear) {

        isRefresh = true;
        // Each call takes a new sequence number, so a refresh started while a page load is pending
        // makes the older response stale, and its callback returns before touching the list or the
        // flags.
        final int seq = ++requestSeq;
        OrderListRequest request = new OrderListRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        request.isHistory = orderListType;
        // -1 is sent when no user type has been stored.
        request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);

        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                if (seq != requestSeq)
                    return;
                // Every current response, successful or not, ends the refresh animation, hides the
                // footer and unblocks paging.
                mTelOrderList.onComplete();
                mTelOrderList.removeFooterView(); //隐藏加载更多
                isRefresh = false;
                if (result == null) {
                    // A failed next-page load undoes its pageNum increment, so the same page is
                    // asked for again.
                    if (pageNum > 1)
                        pageNum--;
                    // A failed refresh keeps the old rows, so pageNum is rebuilt from them by
                    // ceiling division: 25 rows with limit 10 give (25+9)/10 = 3, and an empty
                    // list gives 0, raised to 1.
                    if (isClear)
                        pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                    // Until some load has succeeded, the whole error layout with its reload button
                    // is shown; after that only a toast.
                    if (httpLoadFirst) {
                        // 显示网络加载异常
                        loadLayout.setVisibility(View.VISIBLE);
                        failedLayot.setVisibility(View.VISIBLE);
                    } else {
                        toast("请检查您的网络");
                    }
                } else {
                    loadLayout.setVisibility(View.GONE);
                    failedLayot.setVisibility(View.GONE);
                    httpLoadFirst = false;

                    TelConsultOrderListResponse res = (TelConsultOrderListResponse) result;
                    //请求成功
                    if (isHttpSuccess(res)) {
                        // A refresh replaces the rows, and a page load appends to them.
                        if (isClear)
                            list.clear();
                        if (res.result.data.size() > 0) {
                            list.addAll(res.result.data);
                        }
                        adapter.setList(list);
                        // Shown when this response brings no rows.
                        if(res.result.data.size() == 0)
                            toast("没有更多数据");
                    } else {
                        // A failure reported by the server rolls the page back just as a network
                        // failure does.
                        if (pageNum > 1)
                            pageNum--;
                        if (isClear)
                            pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                    }
                }

            }
        }, request, new TelCosultListService());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TelConsultList response = (TelConsultList) adapter.getItem(position);
        Intent intent = new Intent(this,TelConsultOrderDetailActivity.class);
        // The tapped row's order number is the only data the detail page receives, under the key
        // order_info_number.
        intent.putExtra("order_info_number",response.orderNumber);
        pushActivity(intent);
    }
}
