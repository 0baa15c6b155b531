/*
 * Shows a paged list of fast-consultation orders, loaded from the server in pages of pageSize rows
 * and shown through the adapter, which shares the data list with this activity. The list's refresh
 * and next-page callbacks both go through getFastOrderList, which uses isLoading to keep one load
 * running at a time and rolls pageNum back when a load fails. Tapping a row opens its detail
 * screen, and coming back with RESULT_OK reloads the list. When the intent's order_list_type is 1,
 * a right-hand button offers to clear the orders on the server after a confirmation dialog.
 */
package cn.solriren.lawyer.ui.lawyer.consult.fast;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.LawyerFastAdapter;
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

/**
 * 律师图文列表
 *
 */
public class LawyerFastListActivity extends NActivity {


    /**
     * Its refresh and next-page callbacks are set in initListener; initData starts the first load
     * through it.
     */
    private ListViewComponent mlist;
    /**
     * The adapter gets this same list, so changes here reach the screen through adapter.setList.
     */
    private ArrayList<FastOrderResult> data;
    private LawyerFastAdapter adapter;
    /**
     * 1-based page number sent to the server; it is kept in step with the rows held in data.
     */
    private int pageNum = 1;
    /**
     * Set just before a request and cleared in its callback, so refresh and next-page requests are
     * ignored while a load is running.
     */
    private boolean isLoading;
    private int pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_fast_list);
        setTitle("快速咨询");
        // The same order_list_type extra is also sent to the server as isHistory and passed on to
        // the detail screen.
        int type = getIntent().getIntExtra("order_list_type", 0);
        if (type == 1) {
            navigationBar.setTextRightButton("清空");
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showClearDialog();
                }
            });
        }
    }

    @Override
    protected void initComp() {
        mlist = new ListViewComponent(this, R.id.act_lawyer_fast_list_layout);
        mlist.listview.setDivider(new ColorDrawable(0xfff5f5f5));
        mlist.listview.setDividerHeight(dip2px(15.0F));
        data = new ArrayList<FastOrderResult>();
        adapter = new LawyerFastAdapter(this, data);
        mlist.setAdapter(adapter);
        mlist.removeFooterView();
    }

    @Override
    protected void initListener() {
        mlist.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(LawyerFastListActivity.this, LawyerFastDetailActivity.class);
                // Passes the order number of the tapped row, plus order_list_type under both the
                // isHistory and order_list_type keys.
                intent.putExtra("order_id", data.get(position).orderNumber);
                intent.putExtra("isHistory", getIntent().getIntExtra("order_list_type", 0));
                intent.putExtra("order_list_type", getIntent().getIntExtra("order_list_type", 0));
                // Request code 1122 is matched in onActivityResult to reload the list when the
                // detail screen returns RESULT_OK.
                pushActivityForResult(intent, 1122);
            }
        });
        mlist.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    pageNum = 1;
                    getFastOrderList(true);
                }
            }

            @Override
            public void nextPage() {
                if (!isLoading) {
                    // Loads another page only if every page so far came back full, e.g. 20 rows
                    // with pageNum 2 asks for page 3, while 17 rows means the last page was short
                    // and stops. The literal 10 equals pageSize's starting value.
                    if (data.size() == pageNum * 10) {
                        pageNum++;
                        mlist.addFooterView();
                        getFastOrderList(false);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        mlist.doRefersh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 1122) {
            mlist.doRefersh();
        }
    }

    private void getFastOrderList(final boolean isClear) {
        FastListRequest req = new FastListRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

        req.page = pageNum + "";
        req.isHistory = getIntent().getIntExtra("order_list_type", 0) + "";
        req.userType = "1";//当前 接口用户类型
        req.limit = pageSize + "";
        // Set before the async call, so a second request cannot start until the callback clears
        // the flag.
        isLoading = true;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                isLoading = false;
                mlist.onComplete();
                if (result == null) {
                    if (isClear) {
                        // After a failed refresh the page number is worked out again from the rows
                        // still held, e.g. 30 rows gives 3, so the next-page check (30 == 3 * 10)
                        // still works; no rows gives 1.
                        pageNum = Math.max(1, data.size() / pageSize);
                    } else if (pageNum > 1) {
                        // A failed next-page load undoes the pageNum++ from nextPage, so the same
                        // page is asked for again.
                        pageNum--;
                    }
                    toast("请检查您的网络");
                }
                else {
                    FastOrderResp res = (FastOrderResp) result;
                    if (isHttpSuccess(res)) {
                        if (isClear) {
                            // A refresh replaces the rows, while a next-page load adds to the end
                            // of them.
                            data.clear();
                        }
                        data.addAll(res.result.data);
                        if (res.result.data.size() == 0) {
                            toast("没有更多数据");
                        }
                        adapter.setList(data);
                    }
                    else {
                        if (isClear) {
                            pageNum = Math.max(1, data.size() / pageSize);
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }

            }
        }, req, new FastOrderService());
    }

    private void showClearDialog() {
        final LawyerAppDialog clearDialog = new LawyerAppDialog(this);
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

    private void clearOrder() {
        ClearOrderRequest req = new ClearOrderRequest();
        // Both fields are set to fixed values that the clear service receives.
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
                }
                else {
                    ClearOrderResp res = (ClearOrderResp) result;
                    if (isHttpSuccess(res)) {
                        toast("清除成功");
                        // After a successful clear the local rows are emptied without asking the
                        // server again.
                        data.clear();
                        adapter.setList(data);
                    }
                }

            }
        }, req, new ClearOrderService());
    }
}
