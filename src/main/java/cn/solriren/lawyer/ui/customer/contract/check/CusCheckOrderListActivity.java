/*
 * Shows a paged list of the customer's contract-review orders, either current or history, and
 * opens the detail screen for a tapped row. The overridden hooks serve PageActivity: getService
 * and getServiceRequest describe a page load, translate2responseData unpacks the reply into
 * notifyData, and CheckOrderListAdapter renders mDatas. The isHistory flag comes from the
 * launching intent and goes into every request; when it is 1, it also adds a clear button.
 * isSelectPosition remembers the opened row, so a matching result from the detail screen can drop
 * that row from the list.
 */
package cn.solriren.lawyer.ui.customer.contract.check;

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
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.contract.CusOrderDetailResult;
import cn.solriren.lawyer.model.result.contract.CusOrderDetailResultWrapper;
import cn.solriren.lawyer.model.service.contract.CusOrderListService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;
import cn.solriren.lawyer.utils.CollectionUtils;

import java.util.List;

public class CusCheckOrderListActivity extends PageActivity<CusOrderDetailResult>{

    /**
     * 1 selects history mode; read in initData with a default of 0 and copied into every page
     * request.
     */
    private int isHistory;
    /**
     * Index into mDatas of the row last opened, used to remove it in onActivityResult.
     */
    private int isSelectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_contract_check_list);
        setTitle(R.string.home_contract_check);

        // isHistory is set only in initData; if that has not run by this point, the field is still
        // 0 and no clear button is added.
        if(isHistory == 1) {
            navigationBar.displayRightButton();
            navigationBar.rightBtn.setText(R.string.button_clean);
            navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing is requested only when the list has rows; the 5 matches the order
                    // kind used by getService.
                    if(!CollectionUtils.isEmpty(mDatas)) {
                        cleanOrderList(5);
                    }else {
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
    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is used directly as an index into mDatas, so list positions must line
                // up one-to-one with mDatas.
                CusOrderDetailResult item = mDatas.get(position);
                if(item != null) {
                    isSelectPosition = position;
                    Intent it = new Intent();
                    // Only the order number is passed to the detail screen, under this extra key.
                    it.putExtra("extra.param.obj.key", item.orderNumber);
                    it.setClass(CusCheckOrderListActivity.this, CusCheckOrderDetailActivity.class);
                    pushActivity(it);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The flag is set before initRefresh so that the first request already carries it.
        isHistory = getIntent().getIntExtra("extra.param.type1.key", 0);
        initRefresh();
    }

    @Override
    protected void initListViewAndAdapter() {
        mListView = new ListViewComponent(this, findViewById(R.id.act_order_contract_check_layout));
        mListView.listview.setDivider(null);
        mAdapter = new CheckOrderListAdapter(this, mDatas);
        mListView.listview.setAdapter(mAdapter);
    }

    @Override
    protected String getReqUrl() {
        return "https://api.contract-portal.example/portal/api/order/orderHisAudit";
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        // The cast relies on CusOrderListService producing CusOrderDetailResultWrapper replies;
        // any other response type would throw ClassCastException here.
        CusOrderDetailResultWrapper orderResult = (CusOrderDetailResultWrapper) res;
        notifyData(orderResult.result.data);
    }

    @Override
    protected Service getService() {
        return new CusOrderListService(5);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        OrderListRequest request = new OrderListRequest();
        // page and limit come from PageActivity's paging state; userType falls back to -1 when
        // nothing is stored under the package-prefixed key.
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.page = pageNum;
        request.limit = pageLimit;
        request.isHistory = isHistory;
        request.userType = SharedPrefManager.getInt(getPackageName()+".userType", -1);
        return request;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 193/194 removes the remembered row. For example, opening row 3 and getting
        // 194 back removes mDatas index 3 and redraws the list.
        if(requestCode == 193 && resultCode == 194) {
           mDatas.remove(isSelectPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    class CheckOrderListAdapter extends BasicAdapter {

        public CheckOrderListAdapter(Context context, List<?> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder vh;
            // Standard view recycling: a new row inflates the layout and stores its ViewHolder as
            // the tag, while a recycled row reuses that tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cus_contract_order_item, viewGroup, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            CusOrderDetailResult item = (CusOrderDetailResult) list.get(position);
            if (item != null) {
                vh.orderStateTv.setTag(item);
                vh.orderStateTv.setText(switchOrderStatus(item.orderStatus));
                vh.mOrderNoTv.setText(item.orderNumber);
                vh.orderCreateTimeTv.setText(item.creDttm);
                // The taker count shows only for status 11 with at least one taker; for example,
                // status 11 with orderNum 2 shows "2人接单". Every other case hides the view
                // explicitly, because a recycled row may still have it visible.
                if(item.orderStatus == 11 && item.orderNum > 0) {
                    vh.acceptOrderNumTv.setVisibility(View.VISIBLE);
                    vh.acceptOrderNumTv.setText(item.orderNum+"人接单");
                }else {
                    vh.acceptOrderNumTv.setVisibility(View.GONE);
                }
                vh.orderTypeTv.setText(item.title);
            }
            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor through the generated
         * ViewBinder, which assigns them directly and so needs them non-private.
         */
        class ViewHolder {
            @Bind(R.id.cus_contact_order_no_tv)
            TextView mOrderNoTv; // 订单号

            @Bind(R.id.cus_contract_order_state_tv)
            TextView orderStateTv; // 订单状态

            @Bind(R.id.cus_contract_order_title_tv)
            TextView orderTypeTv; // 订单类型

            @Bind(R.id.cus_contract_order_create_time_tv)
            TextView orderCreateTimeTv; // 创建时间

            @Bind(R.id.cus_contract_order_accept_num_tv)
            TextView acceptOrderNumTv; // 接单人数


            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
