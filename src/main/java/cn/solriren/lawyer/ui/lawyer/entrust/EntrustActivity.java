/*
 * Shows a paged list of entrust demands that can be filtered by city and case type, sorted, and
 * searched by keyword, and opens a bid screen for a tapped entry. Every filter, sort or search
 * change ends in mEntrustLv.doRefersh, whose onRefresh listener resets paging to page 1 of 10 and
 * calls requestEntrustData with clearing on. Scrolling to the end calls nextPage, which fetches
 * the following page and appends it. Requests are built from the shared fields searchParam,
 * caseTypeParam, orderingParam, cityTb, pageNum and pageLimit, and the asynchronous callback
 * updates the rows, the adapter, the paging counters and the failure layout. requestSeq and
 * isRefresh keep only the newest response and block paging while a request runs.
 */
package cn.solriren.lawyer.ui.lawyer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.SearchEntrustAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.business.LawyerOrderListRequest;
import cn.solriren.lawyer.model.response.business.EntrustDemandList;
import cn.solriren.lawyer.model.response.business.EntrustDemandListResponse;
import cn.solriren.lawyer.model.service.business.EntrustDemandListService;
import cn.solriren.lawyer.ui.widget.popwindow.CascadingMenuPopWindow;
import cn.solriren.lawyer.ui.widget.popwindow.ListPopWindows;
import cn.solriren.lawyer.ui.widget.popwindow.interfaces.CascadingMenuViewOnSelectListener;
import cn.solriren.lawyer.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 委托
 */
public class EntrustActivity extends NActivity implements View.OnClickListener,
        CascadingMenuViewOnSelectListener, AdapterView.OnItemClickListener, ListPopWindows.onSortClickListener {

    /**
     * Request code for BidEntrustActivity; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_ENTRUST_BID = 1;

    /**
     * City whose code goes into every request; set in initData and changed by area selection. It
     * must be non-null before any request, because requestEntrustData dereferences it.
     */
    private CityTb cityTb;

    private ListViewComponent mEntrustLv;

    /**
     * 1-based page to fetch next; the request callback rolls it back when a fetch fails.
     */
    private int pageNum;
    private int pageLimit;
    /**
     * 首次HTTP访问失败重新访问标志
     */
    private boolean httpLoadFirst = true;

    /**
     * Filter bar views, filled by the generated EntrustActivity$$ViewBinder when ButterKnife.bind
     * runs in initComp. Each label shows the current choice, and each image view is handed to
     * showFilterPopWindow together with its pop-up.
     */
    @Bind(R.id.menu_filter_area_tv)
    TextView mAreaTv;

    @Bind(R.id.menu_filter_area_rl)
    RelativeLayout mAreaRl;
    @Bind(R.id.menu_filter_ll)
    LinearLayout mMenuFilterLl;
    @Bind(R.id.menu_filter_case_type_tv)
    TextView mCaseTypeTv;
    @Bind(R.id.menu_filter_case_type_rl)
    RelativeLayout mCaseTypeRl;
    @Bind(R.id.menu_filter_sort_tv)
    TextView mSortTv;

    @Bind(R.id.menu_filter_sort_rl)
    RelativeLayout mSortRl;
    @Bind(R.id.area_iv)
    ImageView areaIv;
    @Bind(R.id.case_type_iv)
    ImageView caseTypeIv;
    @Bind(R.id.sort_iv)
    ImageView sortIv;

    /**
     * Sets the layout and title and turns the navigation bar's right button into a search icon;
     * the click handler set in initListener opens the search panel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust);
        setTitle(R.string.home_entrust);

        navigationBar.displayRightButton();
        navigationBar.setRightIcon(null, null, getResources().getDrawable(R.mipmap.icon_search), null);
        navigationBar.searchEditText.setHint(R.string.hint_entrust_search);
    }

    /**
     * One cascading pop-up for city and one for case type; both report back through
     * getFilterSelectValue with their PopType.
     */
    private CascadingMenuPopWindow areaPopWindow, caseTypePopWindow;


    private ListPopWindows sortPopWindow;
    /**
     * Sort labels from the entrust_sort array; the position clicked indexes both this list and the
     * ordering switch in onSortItemClick.
     */
    private List<String> sortListData;
    /**
     * 选择项
     */
    private int selectPosition;
    /**
     * True from the start of a request until that request's own callback runs; nextPage does
     * nothing while it is set. A response dropped as stale leaves it set until the newer request's
     * callback clears it.
     */
    private boolean isRefresh = false;
    /**
     * Number of the latest list request; responses from earlier requests are ignored.
     */
    private int requestSeq = 0;
    /**
     * Request filters: searchParam stays null until a search is made, caseTypeParam starts as an
     * empty string, and orderingParam starts at 0, the same value the default sort sends.
     */
    private String searchParam, caseTypeParam = "";
    private int orderingParam;
    /**
     * Rows shown by the adapter; responses append to it and a refresh clears it first, so its size
     * is what the paging checks compare against.
     */
    private ArrayList<EntrustDemandList> list;

    private SearchEntrustAdapter searchEntrustAdapter;
    private BaseDataDao baseDataDao;

    /**
     * Creates the views and helpers that the listeners and data loading use: it binds the filter
     * bar, wraps the list view, builds the three pop-ups and inflates the search panel.
     */
    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        baseDataDao = new BaseDataDao(getActivity());
        mEntrustLv = new ListViewComponent(this, findViewById(R.id.entrust_lv));
        mEntrustLv.listview.setDivider(null);
        mEntrustLv.listview.setSelector(R.drawable.list_selector);
        //地域
        areaPopWindow = new CascadingMenuPopWindow(this, CascadingMenuPopWindow.PopType.POP_AREA);
        //案件类型
        caseTypePopWindow = new CascadingMenuPopWindow(this, CascadingMenuPopWindow.PopType.POP_CASE_TYPE);

        // Arrays.asList gives a fixed-size list backed by the array, so set works here but adding
        // or removing would throw. For user type 4, the second sort label is replaced with a fixed
        // string.
        sortListData = Arrays.asList(getResources().getStringArray(R.array.entrust_sort));
        if (Utils.getUserType(getActivity()) == 4) {
            sortListData.set(1,"待接单");
        }
        sortPopWindow = new ListPopWindows(this, sortListData);

        // The search panel is inflated once and reused each time the search icon shows it, so its
        // key field keeps its text between openings.
        searchView = inflater.inflate(R.layout.pop_search_view, null);
        clearBt = (ImageView) searchView.findViewById(R.id.act_graphic_consult_clear);
        keyEt = (EditText) searchView.findViewById(R.id.act_graphic_consult_key);
        searchBt = (ImageButton) searchView.findViewById(R.id.act_graphic_consult_search);
    }

    private View searchView;

    private EditText keyEt;
    private ImageButton searchBt;
    private ImageView clearBt;


    @Override
    protected void initListener() {
        mAreaRl.setOnClickListener(this);
        mCaseTypeRl.setOnClickListener(this);
        mSortRl.setOnClickListener(this);
        mEntrustLv.listview.setOnItemClickListener(this);

        clearBt.setOnClickListener(this);
        searchBt.setOnClickListener(this);

        // Retry from the failure layout: clearing httpLoadFirst first means a further failure
        // shows only a toast, not the full failure layout again.
        failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpLoadFirst = false;
                mEntrustLv.doRefersh();
            }
        });

        mEntrustLv.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                // Every refresh restarts from page 1 with 10 rows, and the list is cleared once
                // the response arrives.
                pageNum = 1;
                pageLimit = 10;
                requestEntrustData(true);
            }

            @Override
            public void nextPage() {
                if (!isRefresh) {
                    // A next page is requested only if the fetched pages were all full. With
                    // pageNum 2 and limit 10, 20 rows fetch page 3, but 15 rows mean the last page
                    // was short, so only a toast appears.
                    if (pageNum * pageLimit <= list.size()) {
                        pageNum++;
                        // Footer shown while the page loads; the callback removes it.
                        mEntrustLv.addFooterView();
                        requestEntrustData(false);
                    } else {
                        toast("没有更多数据");
                    }
                }
            }
        });

        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the search panel as a modal sliding in from the top, using 48 dp converted
                // to pixels.
                pushModalView(searchView, ModalDirection.TOP, dip2px(48));
            }
        });
    }

    /**
     * Resolves the starting city, starts the first refresh and attaches an empty list to the
     * adapter.
     */
    @Override
    protected void initData() {
        pageNum = 1;
        pageLimit = 10;

        //获得城市信息
        cityTb = InformationModel.getInstance().getCity(getPackageName(), SharedPrefManager.getInt(getPackageName() +
                ".userType", 1));

        // Falls back to the default city when none is stored or the stored city's code fails
        // baseDataDao.isRunCity. After this, cityTb is used without a null check.
        if (cityTb == null || !baseDataDao.isRunCity(cityTb.getCode())) {
            cityTb = baseDataDao.queryDefaultCity();
        }
        mAreaTv.setText(cityTb.getName());

        mEntrustLv.doRefersh();

        list = new ArrayList<EntrustDemandList>();
        searchEntrustAdapter = new SearchEntrustAdapter(getActivity(), list);
        mEntrustLv.setAdapter(searchEntrustAdapter);

        // Hides the load-more footer until nextPage adds it.
        mEntrustLv.removeFooterView();
    }

    /**
     * 委托列表数据请求
     */
    private void requestEntrustData(final boolean isClear) {
        isRefresh = true;
        // Each call takes a new sequence number. The callback compares it with requestSeq and
        // drops the response once a newer request has started, for example a filter change while a
        // page is loading.
        final int seq = ++requestSeq;
        LawyerOrderListRequest request = new LawyerOrderListRequest();
        // Built from the current filters and paging state, so those fields must be set before the
        // call.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.caseType = caseTypeParam;
        request.cityId = cityTb.getCode();
        request.search = searchParam;
        request.ordering = orderingParam;
        request.page = pageNum;
        request.limit = pageLimit;

        async(new IBasicAsyncTask() {
                  @Override
                  public void callback(Object result) {
                      if (seq != requestSeq) {
                          return;
                      }
                      // Ends the refresh indicator and removes the load-more footer whatever the
                      // outcome, which lets nextPage run again.
                      mEntrustLv.onComplete();
                      mEntrustLv.removeFooterView();
                      isRefresh = false;
                      // A null result is handled as a network failure.
                      if (result == null) {
                          // Undoes the pageNum++ from nextPage, so the same page is fetched again
                          // next time.
                          if (pageNum > 1) {
                              pageNum--;
                          }
                          if (isClear) {
                              // After a failed refresh, pageNum has been reset to 1 but the old
                              // rows are still shown. So it is set to the number of pages those
                              // rows fill, rounded up: 25 rows with limit 10 give (25 + 9) / 10 =
                              // 3, and an empty list gives 1.
                              pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                          }
                          // Before any successful response, the whole failure layout with its
                          // retry button is shown; after that, only a toast.
                          if (httpLoadFirst) {
                              loadLayout.setVisibility(View.VISIBLE);
                              failedLayot.setVisibility(View.VISIBLE);
                          } else {
                              toast("请检查您的网络");
                          }
                          return;
                      }

                      // Any non-null response hides the failure layout and ends first-load mode,
                      // even when its status reports failure.
                      loadLayout.setVisibility(View.GONE);
                      failedLayot.setVisibility(View.GONE);
                      httpLoadFirst = false;

                      EntrustDemandListResponse res = (EntrustDemandListResponse) result;
                      // Both the HTTP check and the response's own status must pass before the
                      // list changes.
                      if (isHttpSuccess(res) && res.status) {
                          // Clearing happens only here, so a failed refresh keeps the previous
                          // rows on screen.
                          if (isClear) {
                              list.clear();
                              searchEntrustAdapter.setList(list);
                          }
                          // An empty page appends nothing and shows the no-more-data toast; on a
                          // refresh this leaves the list empty.
                          if(res.result.data.size()>0) {
                              list.addAll(res.result.data);
                              searchEntrustAdapter.setList(list);
                          }else {
                              toast("没有更多数据");
                          }
                      } else {
                          // A rejected response rolls pageNum back the same way as a network
                          // failure, but shows no error.
                          if (pageNum > 1) {
                              pageNum--;
                          }
                          if (isClear) {
                              pageNum = Math.max(1, (list.size() + pageLimit - 1) / pageLimit);
                          }
                      }
                  }
              }

                , request, new EntrustDemandListService());
    }

    /**
     * Handles the three filter bar tabs and the two buttons of the search panel.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.menu_filter_area_rl:
                showFilterPopWindow(areaPopWindow, areaIv, mAreaTv, mMenuFilterLl);
                // Each filter pop-up gets this activity as its listener, so a choice lands in
                // getFilterSelectValue or onSortItemClick.
                areaPopWindow.setMenuViewOnSelectListener(this);
                break;
            case R.id.menu_filter_case_type_rl:
                showFilterPopWindow(caseTypePopWindow, caseTypeIv, mCaseTypeTv, mMenuFilterLl);
                caseTypePopWindow.setMenuViewOnSelectListener(this);
                break;
            case R.id.menu_filter_sort_rl:
                showFilterPopWindow(sortPopWindow, sortIv, mSortTv, mMenuFilterLl);
                sortPopWindow.setOnSortClickListener(this);
                break;

            case R.id.act_graphic_consult_clear:
                // Only empties the field; searchParam keeps the last searched text until search is
                // pressed again.
                keyEt.setText("");
                break;
            case R.id.act_graphic_consult_search:
                // The keyword is taken as typed, an empty string included, and sent with the next
                // refresh; the panel then closes.
                searchParam = keyEt.getText().toString();
                mEntrustLv.doRefersh();
                popModalView();
                break;
        }
    }

    /**
     * When BidEntrustActivity returns its result code with request_bid true, marks the opened row
     * as already bid on. The row is found by the position saved in onItemClick; any other result
     * leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENTRUST_BID) {
            if (resultCode == BidEntrustActivity.ENTRUST_BID_RESULT) {
                if (data != null) {
                    if (data.getBooleanExtra("request_bid", false)) {
                        searchEntrustAdapter.setBidAlready(selectPosition);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored so that onActivityResult can update the same adapter row.
        selectPosition = position;
        EntrustDemandList item = (EntrustDemandList) searchEntrustAdapter.getItem(selectPosition);
        // The selected item goes to BidEntrustActivity as the order_info extra, and the result
        // comes back under REQUEST_ENTRUST_BID.
        pushActivityForResult(new Intent(getActivity(), BidEntrustActivity.class).putExtra("order_info", item),
                REQUEST_ENTRUST_BID);
    }

    @Override
    public void getFilterSelectValue(FiltrateModel item, CascadingMenuPopWindow.PopType type) {
        if (type == CascadingMenuPopWindow.PopType.POP_CASE_TYPE) {
            caseTypeParam = item.getCode();
            mCaseTypeTv.setText(item.getName());
        } else if (type == CascadingMenuPopWindow.PopType.POP_AREA) {
            // cityTb is the object resolved in initData, changed in place.
            cityTb.cityName = item.getName();
            cityTb.cityId = item.getCode();
            mAreaTv.setText(item.getName());
        }
        mEntrustLv.doRefersh();
    }

    @Override
    public void onSortItemClick(int sortType) {
        // sortType indexes sortListData, so it must fall within the entrust_sort array.
        mSortTv.setText(sortListData.get(sortType));
        // Positions 1 to 3 map to ordering codes 11, 17 and 21 sent to the server; position 0 and
        // any other value send 0.
        switch (sortType){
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
        mEntrustLv.doRefersh();
    }
}
