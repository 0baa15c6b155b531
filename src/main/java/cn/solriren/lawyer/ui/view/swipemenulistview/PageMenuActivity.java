/*
 * Abstract activity for a paged, pull-to-refresh swipe list: a pull-down resets to page 1 with 10
 * items per page and reloads, and scrolling to the end asks for the next page. Subclasses supply
 * the list component and adapter, the service and request, and translate2responseData, which can
 * hand parsed items to notifyData to append them to mDatas. requestListData runs each call through
 * async and numbers it, so only the newest response updates pageNum, the footer and the list.
 */
package cn.solriren.lawyer.ui.view.swipemenulistview;

import android.view.View;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：带刷新滑动删除的分页控件
 */
public abstract class PageMenuActivity<T extends ServiceResponse> extends NActivity{
    protected NiuSwipeListViewCompt mListView;
    /**
     * 1-based page being requested; it stays 0 until initRefresh runs.
     */
    protected int pageNum;
    protected int pageLimit;
    protected BaseSwipListAdapter mAdapter;
    //列表数据
    protected List<T> mDatas = new ArrayList<>();
    //是否为下拉刷新
    protected boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    //第一次请求
    protected boolean httpLoadFirst = true;

    @Override
    protected void initComp() {
        initListViewAndAdapter();
    }


    @Override
    protected void initListener() {
        mListView.setListener(new NiuSwipeListViewCompt.IListViewComponent() {
            @Override
            public void onRefresh() {
                initRefresh();
            }

            @Override
            public void nextPage() {
                // Fetches the next page only when no request is running and the last page came
                // back full: with pageLimit 10 and pageNum 2, 20 items are needed before page 3 is
                // requested, and a short total of 15 stops further paging.
                if (!isRefresh&&pageNum*pageLimit <= mDatas.size()) {
                    pageNum++;
                    // Shows the loading footer again before the request; the callback removes it.
                    mListView.addFooterView();
                    requestListData(false);
                }
            }
        });
    }

	/**
	 * 初始化listview和适配器
	 */
    protected abstract void initListViewAndAdapter();
    protected abstract String getReqUrl();

    /**
     * Called on pull-down; the true flag makes a successful response clear the old items before
     * new ones are added.
     */
    protected  void initRefresh(){
        pageNum = 1;
        pageLimit = 10;
        requestListData(true);
    }

	/**
	 * 请求网络数据，如需修改分页数据，需重写分页配置参数(pageNum,pageLimit).因为父类始终无法获取子类传递的参数
	 * @param isClear
	 */
    protected void requestListData(final boolean isClear){
        // Set before the call so that a scroll to the end cannot start a parallel page load.
        isRefresh = true;
        // Each request takes a new number, and the callback compares it against the latest one.
        final int seq = ++requestSeq;
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // A newer request has started, such as a pull-down during a page load, so this
                // older result is dropped without touching the footer or page state.
                if (seq != requestSeq)
                    return;
                try {
                    mListView.onComplete();
                    mListView.removeFooterView();
                    isRefresh = false;
                    // A null result is treated as a network failure.
                    if (result == null) {
                        // Undoes the increment made by nextPage so the same page is retried next
                        // time.
                        if (pageNum>1)
                            pageNum--;
                        // For a failed refresh, points pageNum at the last page already held: 25
                        // items with limit 10 give (25+9)/10 = 3, and an empty list gives max(1,
                        // 0) = 1.
                        if (isClear)
                            pageNum = Math.max(1, (mDatas.size() + pageLimit - 1) / pageLimit);
                        // Failure shows the failed layout only before the first successful
                        // response; later failures just toast.
                        if (httpLoadFirst)
                            setVisibleFailed(true);
                        else
                            toast("请检查您的网络");
                    }else {
                        setVisibleFailed(false);
                        httpLoadFirst =false;
                        // The cast assumes the result is a BaseResponse; a ClassCastException is
                        // caught below and only printed.
                        BaseResponse res = (BaseResponse) result;
                        if (res.status && isHttpSuccess(res)) {
                            // Old items are cleared only after success, so a failed refresh keeps
                            // the current list.
                            if (isClear){
                                mDatas.clear();
                                mAdapter.setList(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }
                            translate2responseData(res);
                        } else {
                            // On a server-reported failure, a later page is rolled back, while
                            // page 1 shows the server message instead.
                            if (pageNum>1)
                                pageNum--;
                            else
                                toast(res.message);
                            if (isClear)
                                pageNum = Math.max(1, (mDatas.size() + pageLimit - 1) / pageLimit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, getServiceRequest(), getService());
    }


    protected abstract Service getService();
    protected abstract ServiceRequest getServiceRequest();

    /**
     * 设置加载动画和网络错误的显示隐藏
     * @param visibleFailed
     */
    protected void setVisibleFailed(boolean visibleFailed){
        loadLayout.setVisibility(visibleFailed?View.VISIBLE:View.GONE);
        failedLayot.setVisibility(visibleFailed?View.VISIBLE:View.GONE);
    }

    /**
     * 请求到数据
     * 通知列表刷新显示数据
     */
    @SuppressWarnings("unchecked")
	protected abstract void translate2responseData(BaseResponse result);

    /**
     * Null leaves the list untouched; an empty list means no more data and shows a toast, but the
     * adapter is still refreshed.
     */
    protected void notifyData(List<T> data){
        if(data!=null){
            if(data.size()>0){
                mDatas.addAll(data);
            }else {
                toast("没有更多数据");
            }
            mAdapter.setList(mDatas);
            mAdapter.notifyDataSetChanged();

        }
    }

}
