/*
 * Shows a paged list of fast-consultation orders for a lawyer, filtered by case type and a status
 * sort, and lets the lawyer open an order or bid on one. Pull-to-refresh, filter changes, initData
 * and an OK result from the bid screen all reload through getFastList, which fills the shared data
 * list that the adapter shows. pageNum, isLoading and requestSeq keep paging in step: a sequence
 * number drops stale responses, and failures roll pageNum back. A bid stores its row in
 * bidPosition so a later OrderOperateEvent can mark that row as bid.
 */
package cn.solriren.lawyer.ui.lawyer.consult.fast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.FastConsultAdapter;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.internal.OnBidClickListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.LConsultListRequset;
import cn.solriren.lawyer.model.response.business.BaseDemandResult;
import cn.solriren.lawyer.model.response.graphic.LFastOrderResp;
import cn.solriren.lawyer.model.result.graphic.LFastOrderResult;
import cn.solriren.lawyer.model.service.graphic.LFastOrderService;
import cn.solriren.lawyer.ui.widget.CaseFilterComp;

import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;

public class FastConsultActivity extends NActivity {

    private ListViewComponent mlist;
    private FastConsultAdapter adapter;
    private ArrayList<LFastOrderResult> data;
    private boolean isLoading;
    /**
     * Row index of the last bid started, or -1; reset once the event marks the row or a successful
     * refresh replaces the rows.
     */
    private int bidPosition = -1;
    /**
     * Incremented by every getFastList call; a callback whose captured number no longer matches
     * returns early.
     */
    private int requestSeq;
    private CaseFilterComp filterComp;
    private String caseTypeID = "";
    /**
     * Ordering code sent as req.ordering, set from the sort dropdown index in onSortChanged.
     */
    private int selectSort = 0;

    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fast_consult_lawyer);
        setTitle("快速咨询");
    }

    @Override
    protected void initComp() {
        // Registration lets onEventMainThread receive OrderOperateEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        filterComp = new CaseFilterComp(this
                , R.id.act_lawyer_fast_filter_layout);
        filterComp.hiddenAreaFilter();
        // Label order fixes the index that onSortChanged receives, and that handler maps indices 0
        // to 3 onto ordering codes.
        ArrayList<String> sortData = new ArrayList<>();
        sortData.add("综合排序");
        sortData.add("待接单");
        sortData.add("已成交");
        sortData.add("已结束");
        filterComp.setSoreListData(sortData);

        mlist = new ListViewComponent(this, findViewById(R.id.act_lawyer_fast_list_layout));
        data = new ArrayList<>();
        adapter = new FastConsultAdapter(this, data);

        mlist.listview.setDivider(null);
        mlist.setAdapter(adapter);
        mlist.removeFooterView();
    }

    @Override
    protected void initListener() {
        mlist.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FastConsultActivity.this, BidFastConsultActivity.class);
                // The clicked row goes to the bid screen as a Serializable extra; request code
                // 1123 makes an OK result refresh the list in onActivityResult.
                intent.putExtra("order_info", (Serializable) data.get(position));
                pushActivityForResult(intent,1123);
            }
        });

        mlist.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                // A refresh always starts a new request; responses to older requests are ignored
                // so they do not write into data.
                pageNum = 1;
                getFastList(true);
            }

            @Override
            public void nextPage() {
                // Another page is requested only when no request is running and the list holds
                // exactly pageNum full pages of ten. For example, after page 2 returns 20 rows,
                // pageNum becomes 3, while 17 rows means the last page was short and nothing is
                // loaded.
                if (!isLoading) {
                    if (data.size() == pageNum * 10) {
                        pageNum++;
                        mlist.addFooterView();
                        getFastList(false);
                    }
                }
            }
        });

        filterComp.setOnFilterTypeChangedListener(new CaseFilterComp.OnFilterTypeChangedListener() {
            @Override
            public void onTypeChanged(FiltrateModel item) {
                caseTypeID = item.getCode();
                mlist.doRefersh();
            }
        });

        filterComp.setOnFilterSortChangedListener(new CaseFilterComp.OnFilterSortChangedListener() {
            @Override
            public void onSortChanged(int sort) {
                // Index to ordering code: index 2 (已成交) sends 17 and index 3 sends 21; an index
                // outside 0 to 3 keeps the previous code but still refreshes.
                switch (sort) {
                    case 0:
                        selectSort = 0;
                        break;
                    case 1:
                        selectSort = 11;
                        break;
                    case 2:
                        selectSort = 17;
                        break;
                    case 3:
                        selectSort = 21;
                        break;
                    default:
                        break;
                }
                mlist.doRefersh();
            }
        });

        adapter.setBidListener(new OnBidClickListener() {
            @Override
            public void onBidClick(BaseDemandResult item, int position) {
                // 判断是否可以接单
                if (item.biddingNum == 5 || item.isBided == 1
                        || item.orderStatus == 17 || item.orderStatus == 21) {
                    // The tap is ignored for rows with five bids, rows already bid, or rows in
                    // status 17 or 21, the same codes the sort sends for 已成交 and 已结束.
                    return;
                }

                if (InformationModel.getInstance()
                        .isValidateSuccess(getPackageName())) {
                    // Stored before the request so the event handler knows which row to mark.
                    bidPosition = position;
                    biddingOrder(data.get(position).orderNumber,
                            null, 2);
                } else {
                    toast("您还没有通过实名认证,暂不能接受业务");
                }
            }
        });
    }

    @Override
    protected void initData() {
        mlist.doRefersh();
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        if (event.getEventId() == 1) {
            // The bounds check covers a refresh that shrank data after the bid began; resetting to
            // -1 afterwards makes a repeated event change nothing.
            if (bidPosition != -1 && bidPosition < data.size()) {
                data.get(bidPosition).isBided = 1;
                adapter.setList(data);
                bidPosition = -1;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Here data is the returned Intent, which shadows the list field; only the codes are
        // checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1123) {
                mlist.doRefersh();
            }
        }
    }

    public void getFastList(final boolean isClear) {
        LConsultListRequset req = new LConsultListRequset();
        req.caseType = caseTypeID;
        req.limit = "" + pageSize;
        req.page = "" + pageNum;
        req.ordering = "" + selectSort;
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        isLoading = true;
        // Captured per call so the callback can tell whether a newer request has started since.
        final int seq = ++requestSeq;

        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // A stale callback returns before clearing isLoading or calling onComplete, which
                // leaves both to the newer request's callback.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                mlist.onComplete();
                if (result == null) {
                    // Undo the increment made in nextPage so a retry asks for the same page again.
                    // A refresh takes the page count of the rows kept.
                    if (isClear) {
                        // Example: a failed refresh with 25 rows still shown sets pageNum to 25 /
                        // 10 = 2; with no rows it becomes 1.
                        pageNum = Math.max(1, data.size() / pageSize);
                    } else if (pageNum > 1) {
                        pageNum--;
                    }
                    toast("请检查您的网络");
                } else {
                    LFastOrderResp res = (LFastOrderResp) result;
                    if (isHttpSuccess(res)) {
                        if (isClear) {
                            // Rows are cleared only after the refresh succeeds, so a failed
                            // refresh keeps the old rows; bidPosition is dropped because row
                            // indices change.
                            data.clear();
                            bidPosition = -1;
                        }
                        data.addAll(res.result.data);

                        // Shown when the fetched page adds no rows.
                        if (res.result.data.size() == 0) {
                            toast("没有更多数据");
                        }
                        adapter.setList(data);
                    } else {
                        // A failed response rolls pageNum back the same way as a network failure,
                        // but without the network toast.
                        if (isClear) {
                            pageNum = Math.max(1, data.size() / pageSize);
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }
            }
        }, req, new LFastOrderService());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initComp.
        EventBus.getDefault().unregister(this);
    }
}
