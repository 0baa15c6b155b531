/*
 * Shows a paged list of lawyers that the user narrows by area, case type, sort order and a
 * keyword, and opens a lawyer's detail screen on tap. Each filter control only writes its own
 * field (mCityId, mCaseTypeId, mSelectSortData or mSearch) and then asks the list to refresh. The
 * overridden getServiceRequest reads those fields into a fresh request for each load, and the
 * reply reaches the adapter through translate2responseData. initListener dereferences the bound
 * views, so the ButterKnife.bind call in initComp must have run first. A failed load shows a retry
 * view whose clicks rerun initRefresh.
 */
package cn.solriren.lawyer.ui.customer.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.NavigationBar;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.helper.CompositeSortPopHelper;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;
import cn.solriren.lawyer.helper.locate.LocationListener;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.lawyer.LawyerSearchRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.TypeSearch;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.result.lawyer.LawyerResultWrapper;
import cn.solriren.lawyer.model.service.lawyer.SearchLawyerService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.popwindow.CascadingMenuPopWindow;
import cn.solriren.lawyer.ui.widget.popwindow.interfaces.CascadingMenuViewOnSelectListener;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索律师
 */
public class SearchLawyerActivity extends PageActivity<LawyerResult> {

    /**
     * Arrow icons beside each filter label; each is passed together with its label when the
     * matching popup is shown.
     */
    @Bind(R.id.area_iv)
    ImageView areaIv;

    @Bind(R.id.case_type_iv)
    ImageView caseTypeIv;

    @Bind(R.id.sort_iv)
    ImageView sortIv;

    /**
     * Filter bar row, passed as the last argument to all three filter popups.
     */
    @Bind(R.id.menu_filter_ll)
    LinearLayout mMenuFilterLl;

    //区域搜索
    @Bind(R.id.menu_filter_area_rl)
    RelativeLayout mAreaRl;

    @Bind(R.id.menu_filter_area_tv)
    TextView mAreaTv;

    //案件类型
    @Bind(R.id.menu_filter_case_type_rl)
    RelativeLayout mCaseTypeRl;

    @Bind(R.id.menu_filter_case_type_tv)
    TextView mCaseTypeTv;

    //排序类型
    @Bind(R.id.menu_filter_sort_rl)
    RelativeLayout mSortRl;

    @Bind(R.id.menu_filter_sort_tv)
    TextView mSortTv;

    /**
     * Created once in initFilterView and reused on every tap of their filter.
     */
    private CascadingMenuPopWindow areaPopWindow;
    private CascadingMenuPopWindow caseTypePopWindow;
    private CompositeSortPopHelper mCompositeSortHelper;

    //最初的搜索类型 综合
    private TypeSearch mSelectSortData = TypeSearch.ITEM_SYNTH;
    // 搜索的参数
    private String mCityId;
    /**
     * Like mCityId, stays null until the user picks an entry in the matching popup, and is put
     * into the request as it is.
     */
    private String mCaseTypeId;

    //搜索内容
    private String mSearch;

    //搜索律师View
    private View searchView;
    /**
     * Views of the search panel inflated in initFilterView; they are reached only through
     * searchView.
     */
    private ImageButton searchBt;
    private BanImageEditText keyEt;
    private ImageView clearBt;

    @Bind(R.id.include_failed_layout)
    View mInCludeFailedView;

    @Bind(R.id.include_http_load_failed_button)
    Button mFailedBtn;

    /**
     * The navigation bar's right button carries the search icon and opens the keyword panel, and
     * its own search field gets the same hint as the panel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_lawyer);
        setTitle(R.string.home_search);
        navigationBar.displayRightButton();
        navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.icon_search), null);
        navigationBar.searchEditText.setHint("请输入律师,律所");
    }

    /**
     * The first load goes through the same initRefresh call that the failure view and retry button
     * use.
     */
    @Override
    protected void initData() {
        initRefresh();
    }

    @Override
    protected void initComp() {
        super.initComp();
        ButterKnife.bind(this);
        initFilterView();
    }

    private void initFilterView() {
        // setAreaStatus(false) is applied only to the area popup; the case-type popup keeps its
        // defaults.
        areaPopWindow = new CascadingMenuPopWindow(SearchLawyerActivity.this, CascadingMenuPopWindow.PopType.POP_AREA);
        areaPopWindow.setAreaStatus(false);
        caseTypePopWindow = new CascadingMenuPopWindow(SearchLawyerActivity.this, CascadingMenuPopWindow.PopType.POP_CASE_TYPE);
        /* 排序类型 */
        List<TypeSearch> mSortDatas = new ArrayList<>();
        // The order added here is the order the sort popup receives; ITEM_SYNTH comes first and is
        // also the initial value of mSelectSortData.
        mSortDatas.add(TypeSearch.ITEM_SYNTH);
        mSortDatas.add(TypeSearch.ITEM_YEAR_ASC);
        mSortDatas.add(TypeSearch.ITEM_YEAR_DESC);
        mSortDatas.add(TypeSearch.ITEM_GOOD_COMMENTS_ASC);
        mSortDatas.add(TypeSearch.ITEM_GOOD_COMMENTS_DESC);
        mCompositeSortHelper = new CompositeSortPopHelper(this, mSortDatas);

        // Inflated with no parent, so it is not attached to this screen; it appears only when
        // pushModalView shows it.
        searchView = inflater.inflate(R.layout.pop_search_view, null);
        clearBt = (ImageView) searchView.findViewById(R.id.act_graphic_consult_clear);
        keyEt = (BanImageEditText) searchView.findViewById(R.id.act_graphic_consult_key);
        searchBt = (ImageButton) searchView.findViewById(R.id.act_graphic_consult_search);
        keyEt.setHint("请输入律师,律所");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAreaRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopWindow(areaPopWindow, areaIv, mAreaTv, mMenuFilterLl);
                // The selection listener is set again on every tap, right after the popup is shown
                // and before any pick can arrive; a pick stores the item's code as the city id,
                // shows its name and reloads the list.
                areaPopWindow.setMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
                    @Override
                    public void getFilterSelectValue(FiltrateModel item, CascadingMenuPopWindow.PopType type) {
                        mCityId = item.getCode();
                        mAreaTv.setText(item.getName());
                        mListView.doRefersh();
                    }
                });
            }
        });

        mCaseTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopWindow(caseTypePopWindow, caseTypeIv, mCaseTypeTv, mMenuFilterLl);
                // Same flow as the area filter, writing mCaseTypeId instead of mCityId.
                caseTypePopWindow.setMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
                    @Override
                    public void getFilterSelectValue(FiltrateModel item, CascadingMenuPopWindow.PopType type) {
                        mCaseTypeId = item.getCode();
                        mCaseTypeTv.setText(item.getName());
                        mListView.doRefersh();
                    }
                });
            }
        });

        mSortRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the stored choice first lets the popup mark the current sort; the stored
                // value changes only in the select callback registered below.
                mCompositeSortHelper.setSelect(mSelectSortData);
                mCompositeSortHelper.showPop(sortIv, mSortTv, mMenuFilterLl);
            }
        });

        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a detail screen needs checkLogin to pass; otherwise the tap does
                // nothing. A null adapter item is also skipped.
                if (checkLogin()) {
                    LawyerResult mSearchLawyerData = (LawyerResult) mAdapter.getItem(position);
                    if (mSearchLawyerData != null) {
                        Intent it = new Intent();
                        // LawyerActivity receives the display type and the selected lawyer under
                        // these two keys.
                        it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
                        it.putExtra("extra.param.obj.key", mSearchLawyerData);
                        it.setClass(SearchLawyerActivity.this, LawyerActivity.class);
                        pushActivity(it);
                    }
                }
            }
        });

        // Sort choices arrive through this single callback, registered once, rather than through a
        // listener set on each tap.
        mCompositeSortHelper.setCallBack(new CompositeSortPopHelper.CallBack() {
            @Override
            public void select(TypeSearch item) {
                mSelectSortData = item;
                mSortTv.setText(mSelectSortData.getName());
                mListView.doRefersh();
            }
        });

        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the keyword panel as a modal coming from the top, passing 48 dp converted
                // to pixels.
                pushModalView(searchView, ModalDirection.TOP, dip2px(48f));
            }
        });

        /**
         * 搜索律师
         */
        clearBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties both the box and the keyword but does not reload, so the list
                // keeps its current results until the next load.
                keyEt.setText("");
                mSearch = "";
            }
        });
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = keyEt.getText().toString();
                // An empty box is ignored and the panel stays open; any other text, even a single
                // space, becomes the keyword, reloads the list and closes the panel.
                if (!key.equals("")) {
                    mSearch = key;
                    mListView.doRefersh();
                    popModalView();
                }
            }
        });
        navigationBar.setSearchTextChangeListener(new NavigationBar.OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s, String str) {
                // Every edit in the bar's search field reloads the list, and empty text clears the
                // keyword. This field and the panel both write mSearch, so whichever was used last
                // decides the next request.
                mSearch = str;
                mListView.doRefersh();
            }
        });

        // Tapping the failure view or its button retries through initRefresh.
        mInCludeFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRefresh();
            }
        });

        mFailedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRefresh();
            }
        });

    }

    @Override
    protected void initListViewAndAdapter() {
        // The list lives in the search_content_layout container with a zero-height transparent
        // divider; mDatas is the same list instance handed to the adapter.
        mListView = new ListViewComponent(this, R.id.search_content_layout);
        mListView.setDevider(0, R.color.transparent);
        mDatas = new ArrayList<>();
        mAdapter = new LawyerAdapter(this, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        // The cast assumes the service returns a LawyerResultWrapper; any other BaseResponse
        // subtype throws ClassCastException here.
        LawyerResultWrapper lawyerResult = (LawyerResultWrapper) res;
        notifyData(lawyerResult.result.data);
    }

    @Override
    protected Service getService() {
        return new SearchLawyerService();
    }

    @Override
    protected String getReqUrl() {
        // Endpoint from which each page of search results is requested.
        return "https://api.legal-search.example/app/api/lawyer/findLawyerList";    //搜索并获取列表
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        // A new request is built for each load, so it reflects the filter fields at that moment.
        // For example, after choosing a city and typing a keyword, city and search carry those
        // values while caseTypeId stays null if no case type was picked; page and limit come from
        // the paging state.
        LawyerSearchRequest request = new LawyerSearchRequest();
        request.limit = pageLimit;
        request.page = pageNum;
        request.city = mCityId;
        request.caseTypeId = mCaseTypeId;
        // Holds the id of the chosen TypeSearch, which is ITEM_SYNTH's id until the user picks
        // another sort.
        request.sortType = mSelectSortData.getId();
        request.search = mSearch;
        // The session id is looked up by this app's package name and sent with every search.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        return request;
    }

    @Override
    protected void setVisibleFailed(boolean visibleFailed) {
        // GONE takes the failure view out of the layout rather than only hiding it.
        mInCludeFailedView.setVisibility(visibleFailed ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新当前位置
     */
    private void updateCurrentLocation() {
        // Starts a location request. On success the city's name, code and coordinates are only
        // logged, whether or not the result came from cache, and the isCache flag is not otherwise
        // used.
        BaiDuLocateHelper.getInstance().startLocation(new LocationListener() {
            @Override
            public void onStartLocation() {
                Lg.print(TAG, "----startLocation:");
            }

            @Override
            public void onReceiveLocation(CityTb cityTb, boolean isCache) {
                Lg.print("----cityName:" + cityTb.cityName);
                Lg.print("----cityCode:" + cityTb.getCode());
                Lg.print("----cityLatitude:" + cityTb.Latitude);
                Lg.print("----cityLongtude:" + cityTb.Longitude);
            }

            @Override
            public void onLocationFailure(Throwable error, String msg) {
                // An empty failure message falls back to a fixed text, so the toast always has
                // content.
                String s = StringUtils.isEmpty(msg) ? "定位失败!" : msg;
                toast(s);
            }
        });
    }

}
