/*
 * Shows a paged list of quick-consultation orders fetched from the server, with pull-to-refresh,
 * load-more, a detail page per order and, in the ended-orders mode, a way to clear all of them.
 * The intent extra order_list_type picks the mode: it is sent as isHistory in every page request
 * and passed on to the detail page, and a value of 1 adds the clear button. data is the one list
 * shared by the adapter, the paging check and the item clicks. isLoading stops a second page
 * request from starting while one is in flight, and an OK result from the detail page reloads from
 * page one.
 */
package cn.solriren.lawyer.ui.customer.consult.fast;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.CustomFastAdapter;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.ClearOrderRequest;
import cn.solriren.lawyer.model.request.graphic.FastListRequest;
import cn.solriren.lawyer.model.response.graphic.FastOrderResp;
import cn.solriren.lawyer.model.response.personalcenter.ClearOrderResp;
import cn.solriren.lawyer.model.result.graphic.FastOrderResult;
import cn.solriren.lawyer.model.service.graphic.FastOrderService;
import cn.solriren.lawyer.model.service.personalcenter.ClearOrderService;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;

import java.util.ArrayList;

/*
* 快速咨询列表*/
public class CustomFastListActivity extends NActivity {
    private ListViewComponent mlist;
    private CustomFastAdapter adapter;
    /**
     * Backing list handed to the adapter. A refresh replaces its contents and a load-more appends
     * to it.
     */
    private ArrayList<FastOrderResult> data;
    private boolean isLoading;
    /**
     * Page currently requested, starting at 1. It is raised before a load-more request and rolled
     * back if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_fast_list);
        setTitle("快速咨询");
        if (getIntent().getIntExtra("order_list_type", 0) == 1) {//已结束清空操作
            navigationBar.setTextRightButton("清空");
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showClearDialog();
                }
            });

        }
    }

    @Override
    protected void initComp() {
        mlist = new ListViewComponent(this, R.id.act_custom_fast_list_layout);
        mlist.listview.setDivider(new ColorDrawable(0xfff5f5f5));
        mlist.listview.setDividerHeight(dip2px(15));
        // The footer is hidden at first and added only while a next page is being fetched.
        mlist.removeFooterView();
        data = new ArrayList<>();
        adapter = new CustomFastAdapter(this, data);
        mlist.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mlist.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {//下拉刷新
                if (!isLoading) {
                    pageNum = 1;
                    getFastOrderList(true);
                }
            }

            @Override
            public void nextPage() {//加载更多
                if (!isLoading) {
                    // A further page is requested only when every page so far came back full. With
                    // pageSize 10 and pageNum 2, 20 rows trigger page 3, while 17 rows mean the
                    // last page was short and nothing more is fetched.
                    if (data.size() == pageNum * pageSize) {
                        pageNum++;
                        mlist.addFooterView();
                        getFastOrderList(false);
                    }
                }
            }
        });

        mlist.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CustomFastListActivity.this, FastConsultOrderDatailActivity.class);
                // The list position is used directly as the index into data, so the adapter must
                // show data in the same order.
                intent.putExtra("order_id", data.get(position).orderNumber);
                intent.putExtra("order_status", data.get(position).orderStatus);
                intent.putExtra("order_list_type", getIntent().getIntExtra("order_list_type", 0));
                pushActivityForResult(intent, 1111);
            }
        });
    }

    @Override
    protected void initData() {
        mlist.doRefersh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code passed when opening the detail page. Getting RESULT_OK back
        // makes the list refresh from the first page.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            initData();
        }
    }

    //获取快速咨询列表
    private void getFastOrderList(final boolean isClear) {
        // Sends the request for pageNum. isClear marks a refresh, whose result replaces data
        // instead of being appended to it.
        FastListRequest req = new FastListRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        req.page = pageNum + "";
        req.isHistory = getIntent().getIntExtra("order_list_type", 0) + "";
        req.userType = "0";
        req.limit = pageSize + "";

        // Set before the async call and cleared first in its callback, so both list listeners skip
        // new requests until this one answers.
        isLoading = true;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                isLoading = false;
                mlist.onComplete();
                if (result == null) {
                    // On a failed refresh, pageNum is rebuilt from the rows already shown, never
                    // below 1; for example, 25 rows give 25 / 10 = 2. A failed load-more just
                    // steps pageNum back to the last page that succeeded.
                    if (isClear) pageNum = Math.max(1, data.size() / pageSize);
                    else if (pageNum > 1) pageNum--;
                    toast("请检查您的网络");
                } else {
                    FastOrderResp res = (FastOrderResp) result;
                    if (isHttpSuccess(res)) {
                        if (isClear)
                            data.clear();
                        data.addAll(res.result.data);
                        // An empty page keeps the rows loaded before, but pageNum stays raised.
                        // data.size() then no longer equals pageNum * pageSize, so later load-more
                        // attempts are skipped until a refresh.
                        if (res.result.data.size() == 0)
                            toast("没有更多数据");
                        adapter.setList(data);
                    } else {
                        if (isClear) pageNum = Math.max(1, data.size() / pageSize);
                        else if (pageNum > 1) pageNum--;
                    }
                }
            }
        }, req, new FastOrderService());
    }

    //清空弹窗
    private void showClearDialog() {
        final LawyerAppDialog clearDialog = new LawyerAppDialog(this);
        // The second button confirms and starts the clear request, and the first only closes the
        // dialog.
        clearDialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override
            public void onButton1Click(View v) {
                clearDialog.dismiss();
            }

            @Override
            public void onButton2Click(View v) {
                clearDialog.dismiss();
                clearOrder();
            }
        });
        clearDialog.show();
        clearDialog.setDialogTitle("提示");
        clearDialog.setDialogDescri("确定清空?");
        clearDialog.setButtonText("取消", "确定");
    }

    //清空快速咨询订单
    private void clearOrder() {
        ClearOrderRequest req = new ClearOrderRequest();
        // The two numeric codes choose which orders the server clears and are sent unchanged.
        req.noBidOrComplete = 2;
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        req.orderType = 2;
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    ClearOrderResp res = (ClearOrderResp) result;
                    if (isHttpSuccess(res)) {
                        toast("清除成功");
                        // The local list is emptied only after the server confirms. On a network
                        // failure or an unsuccessful response the rows stay as they were.
                        data.clear();
                        adapter.setList(data);
                    }
                }
            }
        }, req, new ClearOrderService());
    }
}
