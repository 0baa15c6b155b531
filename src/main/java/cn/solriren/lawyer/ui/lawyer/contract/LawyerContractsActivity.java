/*
 * Shows a paged list of contract drafting or contract review orders, chosen by an int extra where
 * 4 means drafting and 5 review, with three filter pop-ups and a quick-bid shortcut. initComp
 * binds the views, registers for events, reads the type and builds the filter helpers;
 * initListViewAndAdapter installs LawyerContractAdapter over the shared mDatas list; and initData
 * starts the first refresh. Each refresh builds a LawyerOrderListRequest from the current filter
 * selections and sends it to the endpoint and service chosen by type, and translate2responseData
 * hands the returned rows to notifyData. Picking a filter, tapping the failure view, or an
 * OrderOperateEvent with id 1 calls initRefresh again. Row clicks open ToBidActivity, and bid
 * controls open a FastBidPopWindow that checks the quote before calling biddingOrder.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ContractTypeTb;
import cn.solriren.lawyer.helper.CompositeSortPopHelper;
import cn.solriren.lawyer.helper.DemondStateHelper;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.business.LawyerOrderListRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.TypeSearch;
import cn.solriren.lawyer.model.result.contract.LawContractDemandListWrapper;
import cn.solriren.lawyer.model.result.contract.LawContractDemandResult;
import cn.solriren.lawyer.model.service.contract.LawOrderDemandListServer;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.ui.widget.popwindow.FastBidPopWindow;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.TimerUtils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * pageNum, pageLimit, mDatas, mListView, mAdapter, initRefresh and biddingOrder are not declared
 * here and come from the superclass chain. This class supplies the request, URL, service and
 * response mapping for each page.
 */
public class LawyerContractsActivity extends
        PageActivity<LawContractDemandResult> {
    /**
     * Implemented inline in initListener; the adapter calls it with the row's item and list
     * position when that row's bid control fires.
     */
    public interface OnBidListener {
        void onBidClick(LawContractDemandResult item, int position);
    }

    @Bind(R.id.menu_filter_area_tv)
    TextView mContractTypeTv;// 合同类型tv

    @Bind(R.id.menu_filter_area_rl)
    RelativeLayout mContractTypeRl;// 合同类型rl

    @Bind(R.id.menu_filter_ll)
    LinearLayout mMenuFilterLl;

    @Bind(R.id.menu_filter_case_type_tv)
    TextView mContractFreeTv;// 合同费用tv

    @Bind(R.id.menu_filter_case_type_rl)
    RelativeLayout mContractFreeRl;// 合同费用rl

    @Bind(R.id.menu_filter_sort_tv)
    TextView mContractDateTv;// 合同交付日期tv

    @Bind(R.id.menu_filter_sort_rl)
    RelativeLayout mContractDateRl;// 合同交付日期rl

    @Bind(R.id.area_iv)
    ImageView mTypeIv;// 合同类型图标

    @Bind(R.id.case_type_iv)
    ImageView mFreeIv;// 合同费用图标

    @Bind(R.id.sort_iv)
    ImageView mPayDateIv;// 合同交付日期图标

    /**
     * There is one pop-up helper per filter column. All three are created in initHeadView and
     * receive their callbacks in filterListener, so both must run before any filter click.
     */
    private CompositeSortPopHelper mContractTypeHelper;

    private CompositeSortPopHelper mContractFreeHelper;

    private CompositeSortPopHelper mContractDateHelper;

    @Bind(R.id.include_failed_layout)
    View mInCludeFailedView;

    @Bind(R.id.include_http_load_failed_button)
    Button mFailedBtn;

    private FastBidPopWindow fastBidPop;

    // 4: 合同起草, 5: 合同审核
    private int mCurrentContractType = 4;

    /**
     * Current fee, date and type selections, which start at the first entry of each pop-up list.
     * Only non-null pop-up choices replace them, and getServiceRequest reads them on every
     * refresh.
     */
    private TypeSearch mSelectFreeData = TypeSearch.ITEM_CONTRACT_FREE_NO;

    private TypeSearch mSelectDataData = TypeSearch.ITEM_CONTRACT_DATE_NO;

    private TypeSearch mSelectTypeData = TypeSearch.ITEM_CONTRACT_TYPE_ALL;

    /**
     * 合同类型
     */
    private List<? extends FiltrateModel> mContractTypeBaseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_contracts);
    }

    @Override
    protected void initComp() {
        super.initComp();
        // Binding must come before initHeadView and filterListener, which set text on the bound
        // views and attach listeners to them. Registering here pairs with the unregister call in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // A missing extra defaults to 4; only the value 5 selects the review title.
        mCurrentContractType = getIntent().getIntExtra("extra.param.type.key", 4);
        if (mCurrentContractType == 5) {
            setTitle(R.string.home_contract_check);
        } else {
            setTitle(R.string.home_contract_draft);
        }
        initHeadView();
        filterListener();
    }

    private void initHeadView() {
        mContractTypeTv.setText("合同类型");
        mContractFreeTv.setText("合同费用");
        mContractDateTv.setText("交付日期");
        // Review lists hide the contract-type column, and getServiceRequest likewise sends
        // contractType only when the type is 4.
        if (mCurrentContractType == 5) {
            mContractTypeRl.setVisibility(View.GONE);
        }
        // The cast inside the loop requires every element returned here to be a ContractTypeTb.
        mContractTypeBaseData = new BaseDataDao(this).queryContractTypeData();
        List<TypeSearch> mTypeData = new ArrayList<>();
        // 添加全部
        mTypeData.add(TypeSearch.ITEM_CONTRACT_TYPE_ALL);
        // When the query yields nothing, the type pop-up keeps only the leading "all" entry.
        if (CollectionUtils.isNotEmpty(mContractTypeBaseData)) {
            // Ids start at 1 after the "all" entry, so three table rows get ids 1, 2 and 3. Each
            // row's code becomes the search value that is sent to the server.
            for (int i = 0; i < mContractTypeBaseData.size(); i++) {
                ContractTypeTb typeItem = (ContractTypeTb) mContractTypeBaseData
                        .get(i);
                TypeSearch item = new TypeSearch();
                item.setId(i + 1);
                item.setName(typeItem.getName());
                item.setSearch(typeItem.getCode());
                mTypeData.add(item);
            }
        }
        mContractTypeHelper = new CompositeSortPopHelper(this, mTypeData, 0.4f);
        List<TypeSearch> mFreeDatas = new ArrayList<>();
        // Fee and date options are fixed lists. The first entry of each list matches the initial
        // value of mSelectFreeData or mSelectDataData.
        mFreeDatas.add(TypeSearch.ITEM_CONTRACT_FREE_NO);
        mFreeDatas.add(TypeSearch.ITEM_CONTRACT_FREE_FIRST);
        mFreeDatas.add(TypeSearch.ITEM_CONTRACT_FREE_SECOND);
        mFreeDatas.add(TypeSearch.ITEM_CONTRACT_FREE_THIRD);
        mFreeDatas.add(TypeSearch.ITEM_CONTRACT_FREE_FORTH);
        mContractFreeHelper = new CompositeSortPopHelper(this, mFreeDatas, 0.4f);

        List<TypeSearch> mDateFilterDatas = new ArrayList<>();
        mDateFilterDatas.add(TypeSearch.ITEM_CONTRACT_DATE_NO);
        mDateFilterDatas.add(TypeSearch.ITEM_CONTRACT_DATE_FIRST);
        mDateFilterDatas.add(TypeSearch.ITEM_CONTRACT_DATE_SECOND);
        mContractDateHelper = new CompositeSortPopHelper(this, mDateFilterDatas, 0.4f);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mDatas is the same list the adapter was built over, so position indexes the
                // tapped row. The list type and the item travel to ToBidActivity as extras.
                LawContractDemandResult item = mDatas.get(position);
                if (item != null) {
                    Intent it = new Intent();
                    it.putExtra("extra.param.type.key", mCurrentContractType);
                    it.setClass(LawyerContractsActivity.this, ToBidActivity.class);
                    it.putExtra("extra.param.obj.key", item);
                    pushActivityForResult(it, 193);
                }
            }
        });
        mInCludeFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the failure layout and its button retry by calling initRefresh.
                initRefresh();
            }
        });
        mFailedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRefresh();
            }
        });
        ((LawyerContractAdapter) mAdapter).setOnBidClickListener(new OnBidListener() {
            @Override
            public void onBidClick(final LawContractDemandResult item, final int position) {
                // Items whose biddingNum equals 5, that have isBided set to 1, or whose
                // orderStatus is 17 or 21 are ignored without any feedback.
                if (item.biddingNum == 5 || item.isBided == 1 || item.orderStatus == 17 || item.orderStatus == 21) {
                    return;
                }
                // A new pop-up is built on every click, and the keyboard opens on its quote field
                // so a price can be typed right away.
                fastBidPop = new FastBidPopWindow(getActivity());
                showFastBidPopWindow(fastBidPop);
                showSoftInput(fastBidPop.quoteEt);
                fastBidPop.setOnQuotePriceListener(new FastBidPopWindow.OnQuotePriceListener() {
                    @Override
                    public void OnQuotePrice(long quote) {
                        // The pop-up closes before the quote is checked, so after an invalid quote
                        // the user must tap bid again.
                        fastBidPop.dismiss();
                        if (quote <= 0) {
                            toast("请先写正确的竞标金额!");
                        } else {
                            // quotationMax is parsed as a decimal and then truncated: "1500.80"
                            // gives 1500, so a quote of 1500 is accepted and 1501 is refused with
                            // a toast. A string that does not parse throws NumberFormatException.
                            long userMaxPrice = (long) Double.parseDouble(item.quotationMax);
                            if (quote <= userMaxPrice) {
                                int bidType = mCurrentContractType;
                                // The current list type goes along with the order number and
                                // quote, so a bid placed from a review list carries type 5.
                                biddingOrder(item.orderNumber, quote, bidType);
                            } else {
                                toast("您的报价高于该客户最高报价");
                            }
                        }
                    }
                });
            }
        });
    }

    private void filterListener() {
        mContractTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper receives the current selection before the pop-up opens, together with
                // the column's arrow icon, its label and the filter bar.
                mContractTypeHelper.setSelect(mSelectTypeData);
                mContractTypeHelper.showPop(mTypeIv, mContractTypeTv, mMenuFilterLl);
            }
        });
        mContractFreeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContractFreeHelper.setSelect(mSelectFreeData);
                mContractFreeHelper.showPop(mFreeIv, mContractFreeTv, mMenuFilterLl);
            }
        });
        mContractDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContractDateHelper.setSelect(mSelectDataData);
                mContractDateHelper.showPop(mPayDateIv, mContractDateTv, mMenuFilterLl);
            }
        });

        // Each callback ignores null, stores the choice, shows its name on the column label and
        // reloads the list. A new filter therefore always refetches, with the other two selections
        // left unchanged.
        mContractDateHelper.setCallBack(new CompositeSortPopHelper.CallBack() {
            @Override
            public void select(TypeSearch item) {
                if (item != null) {
                    mSelectDataData = item;
                    mContractDateTv.setText(mSelectDataData.getName());
                    initRefresh();
                }
            }
        });

        mContractFreeHelper.setCallBack(new CompositeSortPopHelper.CallBack() {
            @Override
            public void select(TypeSearch item) {
                if (item != null) {
                    mSelectFreeData = item;
                    mContractFreeTv.setText(mSelectFreeData.getName());
                    initRefresh();
                }
            }
        });
        mContractTypeHelper.setCallBack(new CompositeSortPopHelper.CallBack() {
            @Override
            public void select(TypeSearch item) {
                if (item != null) {
                    mSelectTypeData = item;
                    mContractTypeTv.setText(mSelectTypeData.getName());
                    initRefresh();
                }
            }
        });
    }

    private void updateSearchUi() {
        if (mSelectTypeData != null) mContractTypeTv.setText(mSelectTypeData.getName());
        if (mSelectFreeData != null) mContractFreeTv.setText(mSelectFreeData.getName());
        if (mSelectDataData != null) mContractDateTv.setText(mSelectDataData.getName());
    }

    @Override
    protected void initData() {
        initRefresh();
    }

    @Override
    protected void initListViewAndAdapter() {
        // The list sits inside the contract_content view with its divider removed. The adapter
        // shares mDatas with the superclass paging, so loaded pages appear in it.
        mListView = new ListViewComponent(this, findViewById(R.id.contract_content));
        mListView.listview.setDivider(null);
        mAdapter = new LawyerContractAdapter(this, mDatas);
        mListView.listview.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        LawyerOrderListRequest request = new LawyerOrderListRequest();
        // Each refresh sends the session id, the current page and the page limit, plus the search
        // codes of the current fee and date selections.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        if (mCurrentContractType == 4) {
            request.contractType = mSelectTypeData.getSearch();
        }
        request.contractMoney = mSelectFreeData.getSearch();
        request.completeDt = mSelectDataData.getSearch();
        return request;
    }

    @Override
    protected String getReqUrl() {
        // Type 4 uses the drafting order-list endpoint, and any other value uses the review
        // endpoint.
        return mCurrentContractType == 4 ? "https://api.contracts.example/svc/api/order/orderWrite"
                : "https://api.contracts.example/svc/api/order/orderAudit";
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        // The cast requires the response to be a LawContractDemandListWrapper; its result.data
        // holds the rows passed to notifyData.
        LawContractDemandListWrapper orderResult = (LawContractDemandListWrapper) res;
        notifyData(orderResult.result.data);
    }

    @Override
    protected Service getService() {
        // A new service is built on each call, using the current list type.
        return new LawOrderDemandListServer(mCurrentContractType);
    }

    @Override
    protected void setVisibleFailed(boolean visibleFailed) {
        mInCludeFailedView.setVisibility(visibleFailed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        // Only events whose id is 1 reload the list; all other ids are ignored.
        if (event.getEventId() == 1) {
            initRefresh();
        }
    }

    class LawyerContractAdapter extends BasicAdapter {

        public LawyerContractAdapter(Context context, List<?> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A row is inflated and its ViewHolder stored as the tag only when
            // convertView is null; otherwise the stored holder is reused, so holder binding
            // happens once per row view.
            ViewHolder vh = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.contract_bid_item,
                        parent, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            LawContractDemandResult item = (LawContractDemandResult) list.get(position);
            if (item != null) {
                // The bid view's tag carries the current item, so after a row is recycled the
                // callback reads the item now shown in that row.
                vh.mOrderConfirmBidTv.setTag(item);
                // Whether bidding is still allowed is worked out from the creation time compared
                // with now. DemondStateHelper combines this with the status, bid flag and count to
                // drive the bid view, and a new helper is made on every getView call.
                boolean isAllowReceive = TimerUtils.isAllowReceive(item.creDttm, System.currentTimeMillis());
                DemondStateHelper mDemondStateHelper = new DemondStateHelper(
                        LawyerContractsActivity.this, vh.mOrderConfirmBidTv,
                        item.orderStatus, item.isBided, item.biddingNum, isAllowReceive);
                mDemondStateHelper
                        .setCallBack(new DemondStateHelper.BiddingCallBack() {
                            @Override
                            public void callBack(View v) {
                                // Until setOnBidClickListener has supplied a listener, bid taps do
                                // nothing.
                                if (listener != null) {
                                    LawContractDemandResult item = (LawContractDemandResult) v
                                            .getTag();
                                    listener.onBidClick(item, position);
                                }
                            }
                        });
                UniversalImageLoad.getInstance().displayImage(item.userPhoto, vh.mContractEmployerIconIv, UniversalDisplayOptions.createUserOption());
                vh.mContractEmployerNameTv.setText(item.title);
                // biddingNum is used directly as the progress value.
                vh.mContractBidProgressPb.setProgress(item.biddingNum);
                vh.mContractPadDateTv.setText(item.getBargainDate(true));
                vh.mEmployerQuoteLowTv.setText(item
                        .getFormatQuotationMin());
                vh.mEmployerQuoteHeightTv.setText(item.getFormatQuotationMax());
                vh.mContractLocationProvinceTv.setText(item.provinceName);
                vh.mContractLocationCityTv.setText(item.cityName);
                vh.mContractCreateTimeTv.setText(item.getFormatCreDt());
            }
            return convertView;
        }

        /**
         * Set from initListener and read on every bid tap.
         */
        private OnBidListener listener;

        public void setOnBidClickListener(OnBidListener onBidClickListener) {
            this.listener = onBidClickListener;
        }

        class ViewHolder {

            @Bind(R.id.contract_bid_img_iv)
            RoundedImageView mContractEmployerIconIv;// 雇主头像

            @Bind(R.id.contract_bid_name_tv)
            TextView mContractEmployerNameTv;// 标题

            @Bind(R.id.contract_bid_order_confirm_bid_tv)
            TextView mOrderConfirmBidTv;

            @Bind(R.id.contract_bid_quote_low_tv)
            TextView mEmployerQuoteLowTv;// 雇主最低报价

            @Bind(R.id.contract_bid_quote_height_tv)
            TextView mEmployerQuoteHeightTv;// 雇主最高报价

            @Bind(R.id.contract_bid_progress_pb)
            ProgressBar mContractBidProgressPb;// 竞标进度

            @Bind(R.id.contract_bid_location_province_tv)
            TextView mContractLocationProvinceTv;// 位置省

            @Bind(R.id.contract_bid_location_city_tv)
            TextView mContractLocationCityTv;// 位置市

            @Bind(R.id.contract_bid_time_tv)
            TextView mContractCreateTimeTv;// 创建时间

            @Bind(R.id.contract_bid_pay_date_tv)
            TextView mContractPadDateTv;// 交付时间

            /**
             * Binding here runs the generated holder binder with this row view as the source.
             */
            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound activity fields and stops event delivery, matching the bind and
        // register calls in initComp.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
