/*
 * Shows a paged list of reviews for one lawyer, with an overall rating and all, good and bad
 * filters. ListViewComponent drives loading: its refresh callback resets to page 1 and calls
 * requestEvaluate(true) to replace the list. nextPage asks for the following page only when the
 * pages so far came back full. The sequence number lets only the newest response count, and
 * failures roll pageNum back. Tapping a different filter restarts from page 1.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.EvaluateAdapter;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.FindValuateRequest;
import cn.solriren.lawyer.model.response.EvaluateRes;
import cn.solriren.lawyer.model.response.FindValuateResponse;
import cn.solriren.lawyer.model.service.FindValuateService;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师评价界面
 */
public class LawyerEvaluateActivity extends NActivity implements View.OnClickListener {

    /**
     * 评分
     */
    @Bind(R.id.act_lawyer_evaluate_rating)
    RatingBar actLawyerEvaluateRating;
    /**
     * 全部
     */
    @Bind(R.id.act_lawyer_evaluate_all)
    TextView actLawyerEvaluateAll;
    /**
     * 好评
     */
    @Bind(R.id.act_lawyer_evaluate_good)
    TextView actLawyerEvaluateGood;
    /**
     * 差评
     */
    @Bind(R.id.act_lawyer_evaluate_bad)
    TextView actLawyerEvaluateBad;
    /**
     * 评论列表
     */
    private ListViewComponent mlist;
    private List<EvaluateRes> list;
    private EvaluateAdapter adapter;
    private String lawyerId;

    /**
     * 是否刷新
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * 是否首次加载
     */
    private boolean httpLoadFirst = true;
    /**
     * 请求页数
     */
    private int pageNum;
    /**
     * 每页请求量
     */
    private int pageLimit;
    /**
     * 评价类型
     */
    private int valuateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_evaluate);
        setTitle("全部评价");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        mlist = new ListViewComponent(LawyerEvaluateActivity.this, findViewById(R.id.act_lawyer_evaluate_list_layout));
        mlist.listview.setDivider(null);
        list = new ArrayList<EvaluateRes>();
        adapter = new EvaluateAdapter(LawyerEvaluateActivity.this, list);
        mlist.setAdapter(adapter);
        //移除加载更多
        mlist.removeFooterView();
    }

    @Override
    protected void initListener() {
        actLawyerEvaluateAll.setOnClickListener(this);
        actLawyerEvaluateGood.setOnClickListener(this);
        actLawyerEvaluateBad.setOnClickListener(this);
        // A retry clears httpLoadFirst, so later failures only show a toast instead of the failure
        // layout.
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpLoadFirst = false;
                mlist.doRefersh();
            }
        });

        mlist.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageLimit = 10;
                requestEvaluate(true);
            }

            @Override
            public void nextPage() {
                // isRefresh stays true while a request is pending, which keeps a second page
                // request from starting alongside it.
                if (!isRefresh) {
                    // With page 1, 10 per page and 10 items loaded, 10 <= 10 holds and page 2 is
                    // requested; with 7 items, 10 <= 7 fails and "没有更多数据" is shown.
                    if (pageNum * pageLimit <= list.size()) {
                        ++pageNum;
                        mlist.addFooterView();
                        requestEvaluate(false);
                    } else
                        toast("没有更多数据");
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null)
            lawyerId = getIntent().getStringExtra("lawyer_id");
        pageNum = 1;
        pageLimit = 10;
        mlist.doRefersh();
    }

    /**
     * 请求评价列表
     * @param isClear 是否清空原有数据
     */
    private void requestEvaluate(final boolean isClear) {
        final FindValuateRequest request = new FindValuateRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        if (!TextUtils.isEmpty(lawyerId)) {
            request.lawyerId = lawyerId;
        }
        request.type = valuateType;
        isRefresh = true;
        // Each call takes a new number, and the callback compares it with the latest, so a slow
        // response for an older filter or page cannot overwrite newer data.
        final int seq = ++requestSeq;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // A stale callback returns before touching isRefresh, the indicators or pageNum;
                // the newest request's callback resets them.
                if (seq != requestSeq)
                    return;
                isRefresh = false;
                mlist.onComplete();
                mlist.removeFooterView();
                if (result == null) {
                    // Undoes the increment made in nextPage, so the same page is asked for again.
                    if (pageNum > 1)
                        pageNum--;
                    if (isClear)
                        pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                    if (httpLoadFirst) {
                        loadLayout.setVisibility(View.VISIBLE);
                        failedLayot.setVisibility(View.VISIBLE);
                    } else {
                        toast("请检查您的网络");
                    }
                } else {
                    FindValuateResponse resp = (FindValuateResponse) result;
                    if (isHttpSuccess(resp)) {
                        updateUI(resp.result);
                        httpLoadFirst = false;
                        // Clearing only after a success keeps the old items on screen if a refresh
                        // fails.
                        if (isClear) {
                            list.clear();
                        }
                        if (resp.result.valuate.size() > 0) {
                            list.addAll(resp.result.valuate);
                            adapter.setList(list);
                        } else {
                            adapter.setList(list);
                            toast("没有更多数据");
                        }
                    } else {
                        if (pageNum > 1)
                            pageNum--;
                        if (isClear)
                            pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                    }
                }
            }
        }, request, new FindValuateService());
    }

    /**
     * 更新界面
     * @param result
     */
    private void updateUI(FindValuateResponse.FindValuateResult result) {
        // Float.parseFloat throws NumberFormatException when valuateScore is not numeric.
        actLawyerEvaluateRating.setRating(Float.parseFloat(result.valuateScore));
        actLawyerEvaluateAll.setText("全部(" + result.allValuateCount + ")");
        actLawyerEvaluateGood.setText("好评(" + result.praiseCount+ ")");
        actLawyerEvaluateBad.setText("差评(" + result.badCount + ")");
    }

    @Override
    public void onClick(View v) {
        int type = 0;
        switch (v.getId()) {
            case R.id.act_lawyer_evaluate_all:
                type = 0;
                break;

            case R.id.act_lawyer_evaluate_good:
                type = 1;
                break;

            case R.id.act_lawyer_evaluate_bad:
                type = 2;
                break;
        }
        // Tapping the active filter does nothing; valuateType starts at 0, so tapping "all" first
        // sends no request.
        if (valuateType != type) {
            valuateType = type;
            // 切换类型后从第一页重新加载
            pageNum = 1;
            // Only pageNum resets and pageLimit keeps its value; the list is replaced once the
            // response arrives.
            requestEvaluate(true);
        }

    }

}
