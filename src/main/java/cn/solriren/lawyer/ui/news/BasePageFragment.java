/*
 * Drives a paged list screen: subclasses supply the list component, adapter, service and request,
 * and this base class tracks the page number and sends each request through async. initComp binds
 * views and builds the list before initListener attaches the pull-to-refresh, next-page and retry
 * handlers, and each handler ends in requestListData. mDatas is the one list the adapter shows: a
 * successful refresh clears it, and each page of rows is added to it through notifyData. Only the
 * callback of the newest request is applied.
 */
package cn.solriren.lawyer.ui.news;

import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NFragment;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表加载基类封装
 */
public abstract class BasePageFragment<T extends ServiceResponse> extends NFragment {
    /**
     * Page to request next, starting at 1; getServiceRequest implementations read it when a
     * request is built, so it must be set before requestListData runs.
     */
    protected int pageNum;
    protected int pageLimit;
    protected ListViewComponent mListView;
    protected BasicAdapter mAdapter;
    protected List<T> mDatas = new ArrayList<>();
    @Bind(R.id.include_failed_layout)
    View mInCludeFailedView;
    @Bind(R.id.include_http_load_failed_button)
    Button mFailedBtn;

    /**
     * Set when a request is sent and cleared when its accepted callback runs; nextPage does
     * nothing while it is true.
     */
    protected boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Stays true until the first non-null result; while it is true, a network failure shows the
     * failure layout instead of a toast.
     */
    protected boolean httpLoadFirst = true;

    @Override
    protected void initComp() {
        ButterKnife.bind(this, v);
        initListViewAndAdapter();
    }

    @Override
    protected void initListener() {
        mListView.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                initRefresh();
            }

            @Override
            public void nextPage() {
                // 下一页
                if (!isRefresh) {
                    // Asks for more only when the last page came back full: with pageLimit 10 and
                    // pageNum 2, 20 rows load page 3, but 15 rows mean the end was reached.
                    if (pageNum * pageLimit <= mDatas.size()) {
                        pageNum++;
                        mListView.addFooterView();
                        requestListData(false);
                    }
                }
            }
        });
        mInCludeFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRefresh();
            }
        });
        mFailedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initRefresh();
            }
        });
    }

    /**
     * 刷新初始化数据
     */
    protected void initRefresh() {
        // A refresh restarts at page 1 with 10 rows per page; the old rows stay on screen until a
        // successful response clears them.
        pageNum = 1;
        pageLimit = 10;
        requestListData(true);
    }

    /**
     * 发送请求封装方法
     *
     * @param isClear 是否清空数据
     */
    protected void requestListData(final boolean isClear) {
        isRefresh = true;
        // Each request gets a new number, and a callback whose number is no longer the latest
        // returns before touching any state, so a slow older response cannot overwrite a newer
        // refresh.
        final int seq = ++requestSeq;
        async(new IBasicAsyncTask() {

            @Override
            public void callback(Object result) {
                if (seq != requestSeq)
                    return;
                try {
                    // 取消动画
                    mListView.onComplete();
                    mListView.removeFooterView();
                    isRefresh = false;
                    if (result == null) {
                        // 没有网络加载异常
                        if (pageNum > 1) {
                            // Undoes the increment made by nextPage so the same page is asked for
                            // again.
                            pageNum--;
                        }
                        if (isClear) {
                            // After a failed refresh, points pageNum at the last page the kept
                            // rows fill: 25 rows with limit 10 give (25+9)/10 = 3, and an empty
                            // list gives 1.
                            pageNum = Math.max(1, (mDatas.size() + pageLimit - 1) / pageLimit);
                        }
                        if (httpLoadFirst) {
                            setVisibleFailed(true);
                        } else {
                            toast("请检查您的网络");
                        }
                    } else {
                        setVisibleFailed(false);
                        httpLoadFirst = false;
                        // 此处转为BaseResponse基类，因为不能保证是固定类型
                        BaseResponse res = (BaseResponse) result;
                        // Rows are converted only when the status flag and the subclass check both
                        // pass; otherwise the page counter is rolled back as in the network case.
                        if (res.status && isHttpSuccess(res)) {
                            // 网络请求正常通过
                            if (isClear) {
                                // 初始化
                                mDatas.clear();
                                mAdapter.setList(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }
                            translate2responseData(res);
                        } else {
                            // 请求数据异常
                            if (pageNum > 1) {
                                pageNum--;
                            } else {
                                // 第一页数据时提示
                                toast(res.message);
                            }
                            if (isClear) {
                                pageNum = Math.max(1, (mDatas.size() + pageLimit - 1) / pageLimit);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the result is printed and does not leave
                    // the callback.
                    e.printStackTrace();
                }
            }
        }, getServiceRequest(), getService());
    }

    protected void setVisibleFailed(boolean visibleFailed) {
        mInCludeFailedView.setVisibility(visibleFailed ? View.VISIBLE : View.GONE);
    }

    /**
     * 数据源
     *
     * @param data 添加数据
     */
    protected void notifyData(List<T> data) {
        // A null list changes nothing; an empty one means the page held no rows, so only a toast
        // is shown.
        if (data != null) {
            if (data.size() > 0) {
                mDatas.addAll(data);
                mAdapter.setList(mDatas);
                mAdapter.notifyDataSetChanged();
            } else {
                toast("没有更多数据");
            }
        }
    }

    /**
     * 数据转换,子类实现
     *
     * @param baseResponse
     */
    protected abstract void translate2responseData(BaseResponse baseResponse);

    protected abstract Service getService();

    protected abstract String getReqUrl();

    /**
     * 设置listView
     */
    protected abstract void initListViewAndAdapter();

    protected abstract ServiceRequest getServiceRequest();

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
