/*
 * Lists a lawyer's contract orders one page at a time, on top of PageActivity's paging. The type
 * passed in the launching intent picks the screen title, the endpoint and the service: 5 means
 * audit orders and any other value means drafting orders. Each request carries the current page
 * and limit, the session id and the stored user type. The response is unpacked into notifyData,
 * and the adapter renders rows from the shared mDatas list. Tapping a row opens the order detail
 * screen with the same type and the order number.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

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
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.OrderListRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.contract.LawOrderDetailListWrapper;
import cn.solriren.lawyer.model.result.contract.LawOrderDetailResult;
import cn.solriren.lawyer.model.service.contract.LawOrderListService;
import cn.solriren.lawyer.utils.TimerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 律师合同列表
 */
public class LawOrderListActivity extends PageActivity<LawOrderDetailResult> {

    /**
     * History flag that is copied straight into every request; it is 0 when the intent does not
     * supply it.
     */
    private int isHistory;
    /**
     * Defaults to 4 until initComp reads the intent. The value 5 switches the title, URL and
     * request to the audit case, and every other value behaves like drafting.
     */
    private int mCurrentContractType = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_order_contract);
    }

    @Override
    protected void initComp() {
        super.initComp();
        ButterKnife.bind(this);
        // Both values are read here, and getReqUrl, getService and getServiceRequest all depend on
        // them, so requests must be built after this runs.
        isHistory = getIntent().getIntExtra("extra.param.type1.key", 0);
        mCurrentContractType = getIntent().getIntExtra("extra.param.type.key", 4);
        if (mCurrentContractType == 5) {
            setTitle(R.string.home_contract_check);
        } else {
            setTitle(R.string.home_contract_draft);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the same mDatas list the adapter renders; a null
                // entry leads to no navigation.
                LawOrderDetailResult item = (LawOrderDetailResult) mDatas.get(position);
                if (item != null) {
                    Intent it = new Intent();
                    it.setClass(LawOrderListActivity.this, LawyerOrderDetailActivity.class);
                    // The detail screen receives the same type key, so it can tell an audit order
                    // from a drafting one.
                    it.putExtra("extra.param.type.key", mCurrentContractType);
                    it.putExtra("order_info_number", item.getOrderNumber());
                    pushActivity(it);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initRefresh();
    }

    @Override
    protected void initListViewAndAdapter() {
        // The adapter is given the mDatas list itself, which the click handler also reads, so rows
        // and clicks index the same entries.
        mListView = new ListViewComponent(this ,findViewById(R.id.contract_content));
        mListView.listview.setDivider(null);
        mAdapter = new LawyerContractAdapter(this, mDatas);
        mListView.listview.setAdapter(mAdapter);
    }

    @Override
    protected String getReqUrl() {
        // Type 5 uses the audit history endpoint, and every other type uses the writing history
        // endpoint.
        return (mCurrentContractType == 5)
                ? "https://api.legalservice.example/app/api/order/orderHisAudit"
                : "https://api.legalservice.example/app/api/order/orderHisWrite";
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        // The cast expects the service to have produced a LawOrderDetailListWrapper; the page's
        // items are taken from its result.data.
        LawOrderDetailListWrapper lawyerResult = (LawOrderDetailListWrapper)res;
        notifyData(lawyerResult.result.data);
    }

    @Override
    protected Service getService() {
        // A new service is created on each call, carrying the current contract type.
        return new LawOrderListService(mCurrentContractType);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        // Page number and size come from PageActivity's paging state, so each call asks for
        // whichever page is current.
        if (mCurrentContractType == 5) {
            OrderListRequest orderRequest = new OrderListRequest();
            orderRequest.limit = pageLimit;
            orderRequest.page = pageNum;
            orderRequest.isHistory = isHistory;
            orderRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
            // User type is read from shared preferences under a key prefixed with the package
            // name, and falls back to -1 when it was never stored.
            orderRequest.userType = SharedPrefManager.getInt(getPackageName()+".userType", -1);
            return orderRequest;
        } else {
            OrderListRequest orderRequest = new OrderListRequest();
            orderRequest.limit = pageLimit;
            orderRequest.page = pageNum;
            orderRequest.isHistory = isHistory;
            orderRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
            orderRequest.userType = SharedPrefManager.getInt(getPackageName()+".userType", -1);
            return orderRequest;
        }
    }

    class LawyerContractAdapter extends BasicAdapter {
        /**
         * Parses completion dates in year-month-day hour:minute:second form in the device's
         * default time zone; one instance is shared by every row of this adapter.
         */
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        public LawyerContractAdapter(Context context, List<?> list) {
            super(context, list);
        }

        class ViewHolder {
            @Bind(R.id.lawyer_contact_order_no_tv)
            TextView mOrderNoTv;
            @Bind(R.id.lawyer_contract_order_state_tv)
            TextView orderStateTv;
            @Bind(R.id.lawyer_order_contract_title_tv)
            TextView orderTitleTv;
            @Bind(R.id.lawyer_contract_order_create_time_tv)
            TextView orderCreateTimeTv;
            @Bind(R.id.lawyer_contract_order_money_tv)
            TextView orderMoneyTv;
            @Bind(R.id.cus_contract_order_time_count_down_tv)
            TextView countDownTv;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Row views are reused. A new row is inflated and its holder is stored as the tag only
            // once, and a recycled row gets its holder back from that tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.lawyer_order_contract_list_item, parent, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            try {
                LawOrderDetailResult item = (LawOrderDetailResult)list.get(position);
                if (item != null) {
                    vh.orderStateTv.setTag(item);
                    // Both optional views are hidden first, because a recycled row may still show
                    // the state or countdown from its previous item.
                    vh.countDownTv.setVisibility(View.GONE);
                    vh.orderStateTv.setVisibility(View.GONE);
                    // Status 20 shows the delivered label in gray; every other status shows the
                    // countdown instead.
                    if (item.orderStatus==20) {
                        vh.orderStateTv.setVisibility(View.VISIBLE);
                        vh.orderStateTv.setText("已交付");
                        vh.orderStateTv.setTextColor(getResources().getColor(R.color.gray_textcolor));
                    } else {
                        vh.countDownTv.setVisibility(View.VISIBLE);
                        // If the completion date cannot be parsed, the countdown stays hidden and
                        // the rest of the row is still filled.
                        try {
                            vh.countDownTv.setText(getOverDueDayCount(item.completeDt));
                        } catch (Exception e) {
                            e.printStackTrace();
                            vh.countDownTv.setVisibility(View.GONE);
                        }
                    }
                    vh.mOrderNoTv.setText(item.getOrderNumber());
                    vh.orderCreateTimeTv.setText(item.getFormatCreDt());
                    // The amount is shown after a yuan sign, with no number formatting.
                    vh.orderMoneyTv.setText("￥"+item.getLawyerAmt());
                    vh.orderTitleTv.setText(item.getTitle());
                }

            } catch (Exception e) {
                // Any other error while filling the row is printed, and the row is returned with
                // whatever fields were already set.
                e.printStackTrace();
            }
            return convertView;
        }

        // Days remaining (or overdue) until one day after the completion date, rounded up, at least one
        private String getOverDueDayCount(String completeDt) throws ParseException {
            // The current time here is only logged; the difference below reads the clock again.
            long currentTime = System.currentTimeMillis();
            Lg.print("currentTime:" + TimerUtils.timestampFormat(currentTime, "yyyy-MM-dd HH:mm:ss"));
            // ct is the time from now until one day after the completion date. For example, a
            // completion 50 hours ahead gives 74 hours, so the text starts with "remaining". A
            // completion 36 hours ago gives minus 12 hours, so it starts with "overdue".
            long ct = sdf.parse(completeDt).getTime() + TimeUnit.DAYS.toMillis(1) - System.currentTimeMillis();

            StringBuilder sb = new StringBuilder();
            if (ct > 0) {
                sb.append("剩余");
            } else {
                sb.append("逾期");
            }
            ct = Math.abs(ct);
            int dayCount = 0;
            // Anything up to one full day, including exactly zero, counts as 1 day; being 12 hours
            // overdue therefore reads as overdue 1 day.
            if (ct <= TimeUnit.DAYS.toMillis(1)) {
                sb.append(String.valueOf(1));
            } else {
                dayCount = (int)(ct / TimeUnit.DAYS.toMillis(1));
                // Partial days round up: 74 hours is 3 whole days with 2 hours left over, so the
                // count becomes 4.
                if (ct % TimeUnit.DAYS.toMillis(1) > 0) {
                    dayCount++;
                }
                sb.append(String.valueOf(dayCount));
            }
            sb.append("天");
            return sb.toString();
        }
    }
}
