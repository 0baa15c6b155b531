/*
 * Shows a paged list of lawyers in one of two modes, picked by the "extra.param.type.key" intent
 * extra: lawyers near the coordinates held in InformationModel, or the lawyers the user follows.
 * The base PageMenuActivity loads data through the hooks here. getReqUrl, getService and
 * getServiceRequest build the call for the current page, and translate2responseData hands the
 * returned list to notifyData and updates the empty hint. mVisibleType is the switch read by every
 * hook, the adapter and the swipe menu, and it is read from the intent at the start of initComp.
 * In follow mode a swipe menu action sends a request for that lawyer and drops the row once the
 * call succeeds.
 */
package cn.solriren.lawyer.ui.customer.lawyer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerAttendRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerNearByRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.result.lawyer.LawyerResultWrapper;
import cn.solriren.lawyer.model.service.lawyer.AttentionLawyerService;
import cn.solriren.lawyer.model.service.lawyer.NearByLawyerService;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.view.swipemenulistview.NiuSwipeListViewCompt;
import cn.solriren.lawyer.ui.view.swipemenulistview.PageMenuActivity;
import cn.solriren.lawyer.ui.view.swipemenulistview.SwipeMenu;
import cn.solriren.lawyer.ui.view.swipemenulistview.SwipeMenuCreator;
import cn.solriren.lawyer.ui.view.swipemenulistview.SwipeMenuItem;
import cn.solriren.lawyer.ui.view.swipemenulistview.SwipeMenuListView;
import cn.solriren.lawyer.utils.CollectionUtils;

import com.baidu.mapapi.model.LatLng;

public class NearbyLawyerActivity extends PageMenuActivity<LawyerResult> {
    /**
     * 默认类型
     */
    public static final int VISIBLE_DEFAULT_TYPE = 0;

    /**
     * 关注律师类型
     */
    public static final int VISIBLE_ATTENTION_LAWYER_TYPE = 1;

    /**
     * 附近的律师列表类型
     */
    public static final int VISIBLE_NEARBY_TYPE = 2;

    /**
     * Overwritten in initComp by the intent extra, whose default is VISIBLE_DEFAULT_TYPE, so this
     * initial value holds only until then. Any type other than the follow type takes the nearby
     * request path.
     */
    private int mVisibleType = VISIBLE_NEARBY_TYPE;

    /**
     * Hint for an empty follow list; only setEmptyView changes its visibility.
     */
    private LinearLayout mEmptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nearby_lawyer);

        setTitle(R.string.home_radar);
        // The follow title applies only if mVisibleType already holds the follow type at this
        // point.
        if (mVisibleType == VISIBLE_ATTENTION_LAWYER_TYPE) {
            setTitle(getString(R.string.mine_attention));
        }
    }

    @Override
    protected void initData() {
        initRefresh();
    }

    @Override
    protected void initComp() {
        // Read ahead of super.initComp so the mode is in place for any setup the base class runs
        // from there.
        mVisibleType = getIntent().getIntExtra("extra.param.type.key", VISIBLE_DEFAULT_TYPE);

        super.initComp();

        mEmptyLayout = (LinearLayout) findViewById(R.id.attends_empty_layout);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening details needs a logged-in user. The code 193 is the request code that
                // onActivityResult matches to reload the list on return.
                if (checkLogin()) {
                    LawyerResult mSearchLawyerData = (LawyerResult) mAdapter.getItem(position);
                    if (mSearchLawyerData != null) {
                        Intent it = new Intent();
                        it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
                        it.putExtra("extra.param.obj.key", mSearchLawyerData);
                        it.setClass(NearbyLawyerActivity.this, LawyerActivity.class);
                        pushActivityForResult(it, 193);
                    }
                }
            }
        });

        // Only the follow list gets a swipe menu, and that menu has a single action 90 dp wide.
        if (mVisibleType == VISIBLE_ATTENTION_LAWYER_TYPE) {
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(
                            getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                    deleteItem.setWidth(dip2px(90));
                    deleteItem.setTitle("取消关注");
                    deleteItem.setTitleSize(16);
                    deleteItem.setTitleColor(getResources().getColor(R.color.white));
                    menu.addMenuItem(deleteItem);
                }
            };
            mListView.listview.setMenuCreator(creator);

            mListView.listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    Lg.print("---->position:" + position + "index:" + index);
                    // The menu holds one item, so every click acts on the row at position whatever
                    // the index.
                    attentionLawyer(position);
                    return false;
                }
            });

        }
    }

    @Override
    protected void initListViewAndAdapter() {
        // The adapter is given the visible type before setAdapter, since setVisibleType does not
        // redraw rows.
        mListView = new NiuSwipeListViewCompt(this, R.id.search_content_layout);
        mListView.setDevider(0, R.color.transparent);

        mAdapter = new LawyerAdapter(this, mDatas);
        ((LawyerAdapter) mAdapter).setVisibleType(mVisibleType);

        mListView.setAdapter(mAdapter);
    }

    @Override
    protected String getReqUrl() {
        String url = "https://api.lawyer.example/app/api/lawyer/lawyerList";
        // The follow list uses its own endpoint; every other type uses the lawyer list endpoint.
        if (mVisibleType == VISIBLE_ATTENTION_LAWYER_TYPE) {
            url = "https://api.lawyer.example/app/api/personal/findWatchInfo/";
        }
        return url;
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        // The cast requires the service to answer with a LawyerResultWrapper; result.data is the
        // page of lawyers.
        LawyerResultWrapper lawyerResult = (LawyerResultWrapper) res;
        notifyData(lawyerResult.result.data);
        setEmptyView();
    }

    @Override
    protected Service getService() {
        return new NearByLawyerService(mVisibleType);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        BasePageServiceRequest request;
        // Follow mode sends only paging and the session. Otherwise the request also carries the
        // stored latitude and longitude, so InformationModel's latlng must be set before a load,
        // or reading its fields throws.
        if (mVisibleType == VISIBLE_ATTENTION_LAWYER_TYPE) {
            request = new BasePageServiceRequest();
            request.limit = this.pageLimit;
            request.page = this.pageNum;
            request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        } else {
            LawyerNearByRequest nearbyRequest = new LawyerNearByRequest();
            request = nearbyRequest;
            LatLng latlng = InformationModel.getInstance().latlng;
            nearbyRequest.latitude = latlng.latitude;
            nearbyRequest.longitude = latlng.longitude;
            nearbyRequest.limit = this.pageLimit;
            nearbyRequest.page = this.pageNum;
            nearbyRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        }
        return request;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定位
        BaiDuLocateHelper.getInstance().stopLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads whenever the detail screen closes, whatever its result code, so changes made
        // there show in the list.
        if (requestCode == 193) {
            initRefresh();
        }
    }

    private void setEmptyView() {
        // Only follow mode touches the hint; in other modes it stays as the layout defines it.
        if (mVisibleType == VISIBLE_ATTENTION_LAWYER_TYPE) {
            if (CollectionUtils.isEmpty(mDatas)) {
                // 显示提示页
                mEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                // 隐藏提示页
                mEmptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void attentionLawyer(final int position) {
        // Skips an empty list or a position past the end. Example: with 4 items, position 4 does
        // nothing.
        if (!CollectionUtils.isEmpty(mDatas)) {
            int size = mDatas.size();
            if (position < size) {
                // The item is captured so the success callback removes that same object even if
                // indices shift while the request runs.
                final LawyerResult item = mDatas.get(position);
                // The request carries only the session ID and the lawyer id. The progress
                // callbacks are empty, so no indicator is shown.
                new ServiceHelper(this, new ServiceCallBack() {
                    @Override
                    public void startProgress() {

                    }

                    @Override
                    public void endProgress() {

                    }

                    @Override
                    public void translate2responseData(BaseResponse baseResponse) {
                        // On success the row is dropped locally without a reload, and the empty
                        // hint is rechecked in case it was the last one.
                        mDatas.remove(item);
                        mAdapter.notifyDataSetChanged();

                        setEmptyView();
                    }

                    @Override
                    public ServiceRequest getServiceRequest() {
                        LawyerAttendRequest request = new LawyerAttendRequest();
                        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                        request.lawyerId = item.getLawyerId();

                        return request;
                    }

                    @Override
                    public Service getService() {
                        return new AttentionLawyerService(false);
                    }
                }).doReqService();
            }

        }
    }

}
