/*
 * Shows a paged list of telephone-consultation demand orders with a sort menu, and starts
 * BidTelConsultActivity for a tapped order. initComp, initListener and initData are overridden
 * from NActivity. initComp binds views and builds the sort popup, initListener wires the list's
 * refresh and next-page callbacks, and initData creates the adapter and starts the first load.
 * Every load goes through requestTelConsultDemand, whose callback replaces or appends to the
 * shared list and corrects pageNum when a request fails. selectPosition links a tapped row to the
 * later bid result, which arrives either as an activity result or as an EventBus event.
 */
package cn.solriren.lawyer.ui.lawyer.consult.tel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.TelConsultDemandAdapter;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.business.LawyerOrderListRequest;
import cn.solriren.lawyer.model.response.business.BaseDemandResult;
import cn.solriren.lawyer.model.response.business.TelConsultDemandResponse;
import cn.solriren.lawyer.model.response.business.TelDemandList;
import cn.solriren.lawyer.model.service.business.TelDemandListService;
import cn.solriren.lawyer.ui.widget.popwindow.CascadingMenuPopWindow;
import cn.solriren.lawyer.ui.widget.popwindow.ListPopWindows;
import cn.solriren.lawyer.ui.widget.popwindow.interfaces.CascadingMenuViewOnSelectListener;
import cn.solriren.lawyer.utils.Utils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @说明 电话咨询的委托单列表页
 */
public class TelConsultActivity extends NActivity implements View.OnClickListener, CascadingMenuViewOnSelectListener, ListPopWindows.onSortClickListener, OnBidClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code for starting the bid screen; onActivityResult only reacts to results carrying
     * this code.
     */
    private static final int REQUEST_TEL_CONSULT_BID = 0x05;
    /**
     * 当前页
     */
    private int pageNum = 1;
    /**
     * 每页的分页量
     */
    private int pageLimit;
    /**
     * 是否正在请求数据
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    @Bind(R.id.menu_filter_area_rl)
    RelativeLayout menuFilterAreaRl;
    @Bind(R.id.menu_filter_case_type_tv)
    TextView menuFilterCaseTypeTv;
    @Bind(R.id.case_type_iv)
    ImageView caseTypeIv;
    @Bind(R.id.menu_filter_case_type_rl)
    RelativeLayout menuFilterCaseTypeRl;
    @Bind(R.id.menu_filter_sort_tv)
    TextView menuFilterSortTv;
    @Bind(R.id.sort_iv)
    ImageView sortIv;
    @Bind(R.id.menu_filter_sort_rl)
    RelativeLayout menuFilterSortRl;
    @Bind(R.id.menu_filter_ll)
    LinearLayout menuFilterLl;
    /**
     * 详细分类弹出框
     */
    private CascadingMenuPopWindow caseTypePopWindow;
    /**
     * 排序列表
     */
    private List<String> sortListData;
    /**
     * 排序弹出框
     */
    private ListPopWindows sortPopWindow;
    private TelConsultDemandAdapter telConsultDemandAdapter;
    private ListViewComponent mTelConsultLv;
    /**
     * Backing list shared with the adapter: refreshes clear it, later pages append to it, and
     * nextPage compares its size against pageNum * pageLimit.
     */
    private List<TelDemandList> list;
    /**
     * 案件类型
     */
    private String caseTypeParam = "";
    /**
     * 排序
     */
    private int orderingParam;
    /**
     * 当前选择条目位置
     */
    private int selectPosition;
    /**
     * 是否首次加载数据
     */
    private boolean httpLoadFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_consult);
        setTitle(R.string.home_consult_tel);
    }

    @Override
    protected void initComp() {
        // Views must be bound before the visibility calls below and before the list component is
        // built. The EventBus registration here pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Only the sort entry of the filter bar stays visible; the area and case-type entries are
        // hidden.
        menuFilterAreaRl.setVisibility(View.GONE);
        menuFilterCaseTypeRl.setVisibility(View.GONE);

        mTelConsultLv = new ListViewComponent(this, findViewById(R.id.tel_consult_demand_rl));
        mTelConsultLv.listview.setDivider(null);
        mTelConsultLv.listview.setSelector(R.drawable.list_selector);
        //获得排序字符数组，并重新赋值
        sortListData = Arrays.asList(getResources().getStringArray(R.array.entrust_sort));
        //为律师用户修改待接单名称
        if(Utils.getUserType(getActivity())==4){
            // Arrays.asList returns a fixed-size list that still allows set, so the second label
            // can be replaced for user type 4. onSortItemClick later shows the replaced text.
            sortListData.set(1,"待接单");
        }
        sortPopWindow = new ListPopWindows(this, sortListData);

    }

    @Override
    protected void initListener() {
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag means later failures show a toast instead of the full-screen
                // failure layout.
                httpLoadFirst = false;
                mTelConsultLv.doRefersh();
            }
        });

        menuFilterCaseTypeRl.setOnClickListener(this);
        menuFilterSortRl.setOnClickListener(this);
        mTelConsultLv.listview.setOnItemClickListener(this);

        mTelConsultLv.setListener(new ListViewComponent.IListViewComponent() {

            @Override
            public void onRefresh() {
                // 刷新
                pageNum = 1;
                // A pull-to-refresh restarts from page 1 with 10 rows per page and replaces the
                // list contents.
                pageLimit = 10;
                requestTelConsultDemand(true);
            }

            @Override
            public void nextPage() {
                // Paging is ignored while a request is in flight. A next page is requested only
                // when the loaded pages look full: with pageNum 2 and pageLimit 10, 20 rows
                // request page 3, but 15 rows mean the last page was short, so a toast says there
                // is no more data.
                if (!isRefresh) {
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum++;
                        mTelConsultLv.addFooterView();
                        requestTelConsultDemand(false);
                    } else {
                        toast("没有更多数据");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

        pageNum = 1;
        pageLimit = 10;
        // The request is started here, and the list and adapter that its callback uses are created
        // right after.
        requestTelConsultDemand(true);

        list = new ArrayList<>();
        telConsultDemandAdapter = new TelConsultDemandAdapter(getActivity(), list);

        telConsultDemandAdapter.setOnBidClickListener(this);
        mTelConsultLv.listview.setAdapter(telConsultDemandAdapter);
    }

    /**
     * 获取电话委托单数据列表
     *
     * @param isClear 是否清空list
     */
    private void requestTelConsultDemand(Boolean isClear) {
        isRefresh = true;
        // Each call takes a new sequence number. Only the callback whose number still matches
        // requestSeq is applied, so a refresh fired while a page load is pending discards the
        // older response.
        final int seq = ++requestSeq;
        LawyerOrderListRequest request = new LawyerOrderListRequest();
        request.sessionID = InformationModel.getInstance()
                .getSessionID(getPackageName());

        //案件类型
        request.caseType = caseTypeParam;
        //排序方式
        request.ordering = orderingParam;
        //页码
        request.page = pageNum;
        //每页显示数量
        request.limit = pageLimit;

        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                if (seq != requestSeq) {
                    return;
                }
                mTelConsultLv.onComplete();
                mTelConsultLv.removeFooterView();
                isRefresh = false;
                if (result == null) {

                    // On a failed request, the page counter is undone for a paging request. For a
                    // refresh, it is rebuilt from the rows still held: 25 rows with pageLimit 10
                    // give (25 + 9) / 10 = 3, and an empty list gives max(1, 0) = 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    if (isClear) {
                        pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                    }
                    // Until one load has succeeded, a failure shows the full-screen failure layout
                    // with its retry button; after that, only a toast.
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
                    TelConsultDemandResponse res = (TelConsultDemandResponse) result;
                    // Both the status flag and isHttpSuccess must pass before rows are used.
                    // Otherwise pageNum is rolled back the same way as on a network failure.
                    if (res.status && isHttpSuccess(res)) {
                        if (isClear) {
                            list.clear();
                        }
                        if (res.result.data.size() > 0) {
                            list.addAll(res.result.data);
                        }
                        // The adapter is handed the same list instance after every change.
                        telConsultDemandAdapter.setList(list);
                        // Fires when the fetched page is empty.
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
        }, request, new TelDemandListService());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_filter_case_type_rl:
                // Both filter entries follow one pattern: the popup, its arrow icon, its label and
                // the bar are passed to showFilterPopWindow, and this activity is then set as the
                // popup's selection listener.
                showFilterPopWindow(caseTypePopWindow, caseTypeIv, menuFilterCaseTypeTv, menuFilterLl);
                caseTypePopWindow.setMenuViewOnSelectListener(this);
                break;
            case R.id.menu_filter_sort_rl:
                showFilterPopWindow(sortPopWindow, sortIv, menuFilterSortTv, menuFilterLl);
                sortPopWindow.setOnSortClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void getFilterSelectValue(FiltrateModel item, CascadingMenuPopWindow.PopType type) {
        if (type == CascadingMenuPopWindow.PopType.POP_CASE_TYPE) {
            menuFilterCaseTypeTv.setText(item.getName());
            // The chosen case-type code becomes the request filter, and the list is refreshed from
            // the first page.
            caseTypeParam = item.getCode();
            mTelConsultLv.doRefersh();
        }
    }

    @Override
    public void onSortItemClick(int sortType) {
        // The label comes from the same list the popup shows. Indexes 1, 2 and 3 map to ordering
        // values 11, 17 and 21; any other index, including 0, sends 0.
        menuFilterSortTv.setText(sortListData.get(sortType));
        switch (sortType) {
            case 1:
                orderingParam = 11;

                break;
            case 2:
                orderingParam = 17;
                break;
            case 3:
                orderingParam = 21;
                break;

            default:
                orderingParam = 0;
        }
        mTelConsultLv.doRefersh();
    }

    @Override
    public void onBidClick(BaseDemandResult item, int position) {
        selectPosition = position;
        // A bid request is sent only when biddingNum is not 5, isBided is not 1, and orderStatus
        // is neither 17 nor 21; otherwise the tap does nothing. selectPosition is stored first so
        // the event handler can mark this row.
        if (item.biddingNum != 5 && item.isBided != 1 && item.orderStatus != 17
                && item.orderStatus != 21) {
            biddingOrder(item.orderNumber,null,3);
        }
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        // Event id 0x01 marks the row last stored in selectPosition as bid; other events are
        // ignored.
        if (event.getEventId() == 0x01) {
            telConsultDemandAdapter.setBidAlready(selectPosition);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEL_CONSULT_BID && resultCode == BidTelConsultActivity.RESULT_BID) {
            // The row is marked only when the bid screen returns RESULT_BID with request_bid set
            // to true. A missing intent counts as no bid.
            if (data != null && data.getBooleanExtra("request_bid",false)) {
                //标记当前条目为已报价
                telConsultDemandAdapter.setBidAlready(selectPosition);
            }

        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectPosition = position;
        // The list position is used directly as the adapter index, and the same position is kept
        // for marking the row after the bid screen returns.
        TelDemandList demandResponse = (TelDemandList) telConsultDemandAdapter.getItem(selectPosition);
        pushActivityForResult(new Intent(getActivity(), BidTelConsultActivity.class)
                .putExtra("order_info", demandResponse), REQUEST_TEL_CONSULT_BID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops further events from reaching
        // this activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
