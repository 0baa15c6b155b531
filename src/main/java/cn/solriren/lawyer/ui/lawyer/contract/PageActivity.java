/*
 * Base activity for paged list screens: it owns the list component, the adapter and the
 * accumulated item list, and turns pull-to-refresh and scroll-to-end callbacks into numbered page
 * requests. Subclasses supply the list setup, the request and service objects and the response
 * handling through the abstract methods, and notifyData appends a loaded page and refreshes the
 * adapter. initRefresh restarts at page 1 with 10 items per page and clears the list only once the
 * response succeeds, while nextPage increments pageNum and keeps the existing items. Each request
 * gets a sequence number so only the newest response is applied, and a failure rolls pageNum back
 * so the next scroll asks for the same page again.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.view.View;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载
 */
public abstract class PageActivity<T extends ServiceResponse> extends NActivity {


    protected ListViewComponent mListView;
    protected BasicAdapter mAdapter;
    /**
     * Items accumulated over every page loaded since the last successful refresh; nextPage
     * compares its size against pageNum * pageLimit.
     */
    protected List<T> mDatas = new ArrayList<>();


    //分页信息
    protected int pageNum = 1;
    /**
     * Page size; it stays 0 until initRefresh sets it to 10.
     */
    protected int pageLimit;
    /**
     * True while a list request is in flight; nextPage does nothing during that time, so scrolling
     * cannot queue extra pages.
     */
    protected boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;

    //首次加载
    protected boolean httpLoadFirst = true;

    @Override
    protected void initComp() {
        initListViewAndAdapter();
    }

    @Override
    protected void initListener() {
        // Retrying from the failure layout reloads from page 1.
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRefresh();
                httpLoadFirst = false; //防止第二次加载的缺省页显示
            }
        });

        mListView.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                initRefresh();
            }

            @Override
            public void nextPage() {
                // A further page is requested only when the earlier pages came back full: with
                // pageNum 2 and pageLimit 10, 20 items allow page 3, but 15 items mean the last
                // page was short and nothing more is fetched.
                if (!isRefresh && pageNum * pageLimit <= mDatas.size()) {
                    Lg.print("webber", "列表数据大小" + mDatas.size() + "总数" + pageNum * pageLimit);
                    pageNum++;
                    mListView.addFooterView();
                    requestListData(false);
                }
            }
        });
    }

    protected void initRefresh() {
        pageNum = 1;
        pageLimit = 10;
        requestListData(true);
    }

    protected abstract void initListViewAndAdapter();

    protected void requestListData(final boolean isClear) {
        // Set before sending so nextPage stays idle until the callback clears it.
        isRefresh = true;
        // Every call takes a new number, and a callback whose number is no longer the latest
        // returns without touching the list or the flags, so a slower earlier response cannot
        // overwrite a newer refresh.
        final int seq = ++requestSeq;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(final Object result) {
                if (seq != requestSeq)
                    return;
                try {
                    mListView.onComplete();
                    mListView.removeFooterView();
                    isRefresh = false;
                    // A null result is handled as a network failure.
                    if (result == null) {
                        // Undoes the increment made by nextPage so the same page is requested
                        // again.
                        if (pageNum > 1) {
                            --pageNum;
                        }
                        if (isClear) {
                            // After a failed refresh the old items are still shown, so the page
                            // counter is rebuilt from them by ceiling division: 25 items with
                            // pageLimit 10 give (25 + 9) / 10 = 3, and an empty list gives 1.
                            pageNum = Math.max(1, (mDatas.size() + pageLimit - 1) / pageLimit);
                        }

                        // Before any response has arrived the full failure layout is shown; after
                        // that, only a toast.
                        if (httpLoadFirst) {
                            setVisibleFailed(true);
                        } else {
                            toast("请检查您的网络");
                        }


                    } else {
                        setVisibleFailed(false);
                        // Any non-null response ends the first-load state, even when the server
                        // reports failure below.
                        httpLoadFirst = false;

                        BaseResponse res = (BaseResponse) result;
                        if (isHttpSuccess(res)) {
                            // The list is cleared only after the refresh succeeds, so a failed
                            // refresh leaves the current items on screen.
                            if (isClear) {
                                mDatas.clear();
                                mAdapter.setList(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }
                            translate2responseData(res);
                        } else {
                            // A server-side failure on a later page rolls the counter back
                            // silently; only a failure on page 1 shows the server message.
                            if (pageNum > 1) {
                                --pageNum;
                            } else {
                                toast(res.message);
                            }
                            if (isClear) {
                                pageNum = Math.max(1, (mDatas.size() + pageLimit - 1) / pageLimit);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the response are printed and not rethrown.
                    e.printStackTrace();
                }
            }
        }, getServiceRequest(), getService());

    }


    protected void setVisibleFailed(boolean visibleFailed) {
        // Shows or hides the inherited loading and failure layouts together.
        loadLayout.setVisibility(visibleFailed ? View.VISIBLE : View.GONE);
        failedLayot.setVisibility(visibleFailed ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only with a response for which isHttpSuccess is true, after any clearing done for a
     * refresh.
     */
    protected abstract void translate2responseData(BaseResponse responseData);

    protected abstract String getReqUrl();


    /**
     * Called on every requestListData run, so it can read the current pageNum and pageLimit.
     */
    protected abstract ServiceRequest getServiceRequest();

    protected abstract Service getService();

    /**
     * 通知ListView适配器
     *
     * @param datas 新加载的数据
     */
    protected void notifyData(List<T> datas) {
        // A null list is ignored; an empty one still brings up the no-more-data toast.
        if (datas != null) {
            if (datas.size() <= 0) {
                toast("没有更多数据");
            }
            mDatas.addAll(datas);
            mAdapter.setList(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }
}
