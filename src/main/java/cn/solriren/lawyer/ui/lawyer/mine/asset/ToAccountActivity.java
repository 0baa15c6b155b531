/*
 * Shows a paged list of order entries with amounts, headed by a total amount passed in the
 * launching intent. The PageActivity base drives the flow. initComp binds the header view, and
 * initData fills the total and starts a refresh. getServiceRequest builds each page request,
 * ToAccountService fetches it, and translate2responseData hands the row list to notifyData.
 * ToAccountAdapter then renders one row per entry. The header binding is released in onDestroy.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.asset.ToAccountResult;
import cn.solriren.lawyer.model.result.personal.asset.ToAccountWrapper;
import cn.solriren.lawyer.model.service.personal.ToAccountService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;

import java.util.List;

/**
 * 待入账页面
 */
public class ToAccountActivity extends PageActivity<ToAccountResult>{

    @Bind(R.id.to_account_total_money_tv)
    TextView mTotalMoneyTv;

    /**
     * Raw total string from the launching intent, used only for the header text.
     */
    private String mTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_account);
        setTitle(R.string.lawyer_to_account);
    }

    @Override
    protected void initComp() {
        super.initComp();
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        // The total arrives under this key as a string, so "128.50" shows as "￥ 128.50". If the
        // extra is absent, the value is null and the header reads "￥ null". mTotalMoneyTv must
        // already be bound by initComp, or this line fails.
        mTotalMoney = getIntent().getStringExtra("extra.param.type.key");
        mTotalMoneyTv.setText("￥ " + mTotalMoney);
        initRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void translate2responseData(BaseResponse baseResponse) {
        // The cast holds only if ToAccountService answers with a ToAccountWrapper; the page's rows
        // sit at result.data.
        ToAccountWrapper res = (ToAccountWrapper) baseResponse;
        notifyData(res.result.data);
    }

    @Override
    protected Service getService() {
        return new ToAccountService();
    }

    @Override
    protected String getReqUrl() {
        return null;
    }

    @Override
    protected void initListViewAndAdapter() {
        // A divider height of 0 with a transparent colour draws no visible separator between rows.
        mListView = new ListViewComponent(this, R.id.to_account_content_layout);
        mListView.setDevider(0, R.color.transparent);
        mAdapter = new ToAccountAdapter(this, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        BasePageServiceRequest mRequest = new BasePageServiceRequest();
        mRequest.page = pageNum;
        mRequest.limit = pageLimit;
        // The session ID is looked up by package name and goes with the page number and page size
        // in each request.
        mRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        return mRequest;
    }

    public class ToAccountAdapter extends BasicAdapter {

        public ToAccountAdapter(Context context, List<?> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView != null) {
                // A recycled row already carries its ViewHolder as the tag, so its views are not
                // looked up again.
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.to_account_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // Entries are cast to ToAccountResult. A null entry is skipped, which leaves the row's
            // texts as they were.
            ToAccountResult item = (ToAccountResult) list.get(position);
            if (item != null) {
                holder.orderNoTv.setText(item.getOrderNumber());
                holder.orderTypeTv.setText(item.getOrderType());
                // The money is prefixed with a plus sign, so 50 shows as "+50".
                holder.orderMoneyTv.setText("+" + item.getMoney());
            }
            return convertView;
        }

        public class ViewHolder {

            @Bind(R.id.to_account_order_no_tv)
            TextView orderNoTv;
            @Bind(R.id.to_account_msg_tv)
            TextView orderTypeTv;
            @Bind(R.id.to_account_money_tv)
            TextView orderMoneyTv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
