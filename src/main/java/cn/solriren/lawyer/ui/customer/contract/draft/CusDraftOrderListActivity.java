/*
 * Shows the customer's paged list of contract-drafting orders (type 4) and opens the detail screen
 * for a tapped row. The overrides give PageActivity a CusOrderListService, an OrderListRequest
 * carrying pageNum, pageLimit, isHistory, session and user type, and a parser. That parser,
 * translate2responseData, passes the page data to notifyData. mDatas is shared between this
 * activity and DraftOrderListAdapter, so every change to it is followed by notifyDataSetChanged.
 * isHistory, read from the intent, sets the request filter and decides whether a clear button
 * appears. An OrderOperateEvent with id 17 empties the list, and a result of 194 from the detail
 * screen removes the tapped row.
 */
package cn.solriren.lawyer.ui.customer.contract.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.contract.CusOrderDetailResult;
import cn.solriren.lawyer.model.result.contract.CusOrderDetailResultWrapper;
import cn.solriren.lawyer.model.service.contract.CusOrderListService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;
import cn.solriren.lawyer.utils.CollectionUtils;

import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 客户端
 * 合同起草--订单列表
 */
public class CusDraftOrderListActivity extends PageActivity<CusOrderDetailResult> {

    /**
     * 1 when opened for history orders, 0 when the intent lacks the extra; sent with every page
     * request.
     */
    private int isHistory;
    /**
     * Index of the last tapped row, used to remove that row on return; it is correct only while
     * mDatas keeps the same rows between the tap and the result.
     */
    private int isSelectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_order_list);
        setTitle(R.string.home_contract_draft);
        // isHistory is 1 here only if initData already ran inside super.onCreate, since initData
        // is the only place that sets it.
        if (isHistory == 1) {
            navigationBar.displayRightButton();
            navigationBar.rightBtn.setText(R.string.button_clean);
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty list the user only gets a toast; otherwise cleanOrderList
                    // receives order type 4.
                    if (!CollectionUtils.isEmpty(mDatas)) {
                        cleanOrderList(4);
                    } else {
                        toast("您当前还没有订单，无法清空");
                    }
                }
            });
        }
    }

    @Override
    protected void initComp() {
        super.initComp();
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy, so events stop reaching
        // this activity once it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        // Only event 17 is handled; the list is emptied locally without reloading from the server.
        switch (event.getEventId()) {
            case 17: //清空订单列表
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes mDatas directly, and a null entry is ignored.
                CusOrderDetailResult item = (CusOrderDetailResult) mDatas.get(position);
                if (item != null) {
                    isSelectPosition = position;
                    Intent it = new Intent();
                    // The order number is the only data handed to the detail screen.
                    it.putExtra("extra.param.obj.key", item.orderNumber);
                    it.setClass(CusDraftOrderListActivity.this, CusDraftOrderDetailActivity.class);
                    // Request code 193 is the one checked in onActivityResult.
                    pushActivityForResult(it, 193);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The extra must be read before initRefresh, because the first request built by
        // getServiceRequest includes isHistory.
        isHistory = getIntent().getIntExtra("extra.param.type1.key", 0);
        initRefresh();
    }

    @Override
    protected void initListViewAndAdapter() {
        mListView = new ListViewComponent(this, findViewById(R.id.act_order_contract_draft_layout));
        mListView.listview.setDivider(null);
        // The adapter gets the same mDatas list that notifyData and the event handlers change.
        mAdapter = new DraftOrderListAdapter(this, mDatas);
        mListView.listview.setAdapter(mAdapter);
    }

    @Override
    protected String getReqUrl() {
        return "https://api.legal-service.example/app/api/order/orderHisWrite";
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        // The cast assumes the service always returns a CusOrderDetailResultWrapper; any other
        // response type throws here.
        CusOrderDetailResultWrapper orderResult = (CusOrderDetailResultWrapper) res;
        notifyData(orderResult.result.data);
    }

    @Override
    protected Service getService() {
        return new CusOrderListService(4);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        OrderListRequest request = new OrderListRequest();
        request.limit = pageLimit;
        request.page = pageNum;
        request.isHistory = isHistory;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        // Reads the user type stored under the package name plus ".userType", with -1 when nothing
        // is stored.
        request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
        return request;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页返回后移除被选中的订单
        if (requestCode == 193 && resultCode == 194) {
            // remove with an int argument drops the element at that index, not an equal object.
            mDatas.remove(isSelectPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    class DraftOrderListAdapter extends BasicAdapter {
        public DraftOrderListAdapter(Context context, List<?> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;

            // Rows are inflated once and then reused, with the holder kept in the view's tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cus_contract_order_item, parent, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            final CusOrderDetailResult item = (CusOrderDetailResult) list.get(position);
            if (item != null) {
                vh.orderStateTv.setTag(item);
                vh.orderStateTv.setText(switchOrderStatus(item.orderStatus));
                vh.mOrderNoTv.setText(item.orderNumber);
                vh.orderCreateTimeTv.setText(item.creDttm);
                // The accepted count appears only for status 11 with a positive orderNum; for
                // example, orderNum 3 shows "3人接单". The else branch hides it again on reused rows.
                if (item.orderStatus == 11 && item.orderNum > 0) {
                    vh.acceptOrderNumTv.setVisibility(View.VISIBLE);
                    vh.acceptOrderNumTv.setText(item.orderNum + "人接单");
                } else {
                    vh.acceptOrderNumTv.setVisibility(View.GONE);
                }

                vh.orderTypeTv.setText(item.title);
            }

            return convertView;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor through the matching
         * ViewBinder.
         */
        class ViewHolder {
            @Bind(R.id.cus_contact_order_no_tv)
            TextView mOrderNoTv;
            @Bind(R.id.cus_contract_order_state_tv)
            TextView orderStateTv;
            @Bind(R.id.cus_contract_order_title_tv)
            TextView orderTypeTv;
            @Bind(R.id.cus_contract_order_create_time_tv)
            TextView orderCreateTimeTv;
            @Bind(R.id.cus_contract_order_accept_num_tv)
            TextView acceptOrderNumTv;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

}
