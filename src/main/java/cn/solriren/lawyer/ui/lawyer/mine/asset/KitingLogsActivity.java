/*
 * Lists past withdrawals page by page on top of PageActivity, which this class feeds with a
 * service, a paged request and the list setup. Each response is cast to KitingLogsResultWrapper,
 * and its result.data records go to notifyData. Rows are drawn by the inner LogsAdapter. Tapping a
 * row opens KitingLogsDetailActivity with that record under "extra.param.obj.key".
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.asset.KitingLogsResult;
import cn.solriren.lawyer.model.result.personal.asset.KitingLogsResultWrapper;
import cn.solriren.lawyer.model.service.personal.KitingLogsService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;

import java.util.List;

/**
 * 提现记录类
 */
public class KitingLogsActivity extends PageActivity<KitingLogsResult> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kiting_logs);
        setTitle(R.string.withdraw_logs);

    }

    @Override
    protected void initComp() {
        super.initComp();

    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The record is fetched through mAdapter by position, and a null entry opens
                // nothing.
                KitingLogsResult item = (KitingLogsResult) mAdapter.getItem(position);
                if(item != null) {
                    Intent it = new Intent();
                    it.setClass(KitingLogsActivity.this, KitingLogsDetailActivity.class);
                    it.putExtra("extra.param.obj.key", item);
                    pushActivity(it);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loading starts through the base class's refresh path, not through a direct service call.
        initRefresh();
    }

    @Override
    protected void translate2responseData(BaseResponse baseResponse) {

        KitingLogsResultWrapper res = (KitingLogsResultWrapper) baseResponse;
        // The cast requires KitingLogsService to answer with a KitingLogsResultWrapper. Only the
        // data list inside result reaches the screen.
        notifyData(res.result.data);
    }

    @Override
    protected Service getService() {
        return new KitingLogsService();
    }

    @Override
    protected String getReqUrl() {
        return null;
    }

    @Override
    protected void initListViewAndAdapter() {

        // The list lives in logs_content_layout with a divider set to 0 and a transparent colour.
        // The adapter wraps mDatas, the list the base class keeps.
        mListView = new ListViewComponent(this, R.id.logs_content_layout);
        mListView.setDevider(0, R.color.transparent);
        mAdapter = new LogsAdapter(this, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {

        BasePageServiceRequest mRequest = new BasePageServiceRequest();
        // Page number and page size come from the base class, so each call asks for whichever page
        // PageActivity is on.
        mRequest.page = pageNum;
        mRequest.limit = pageLimit;
        mRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

        return mRequest;
    }


    class LogsAdapter extends BasicAdapter {

        /**
         * Kept so that each row's state text can be produced by getStateMsg.
         */
        private Resources res;

        public LogsAdapter(Context context, List<?> list) {
            super(context, list);
            res = context.getResources();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag. A new row is inflated, bound
            // once in the ViewHolder constructor, and tagged with its holder.
            if (null != convertView) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.logs_item, parent,
                        false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            KitingLogsResult item = (KitingLogsResult) list.get(position);
            if (item != null) {

                holder.mLogsTimeTv.setText(item.getRequestDttm());
                // Amounts are shown with a leading minus, and a null amount shows as "-0.00".
                holder.mLogsMoneyTv.setText("-" + (item.getWithdrawAmt() == null ? "0.00" : item.getWithdrawAmt()));

                // The record fills in its own state view, using the adapter's Resources.
                item.getStateMsg(holder.mLogsStateTv, res);

            }

            return convertView;
        }

        /**
         * Holds the views of one row. The constructor binds them through ButterKnife against that
         * row's view.
         */
        class ViewHolder {
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.logs_money_tv)
            TextView mLogsMoneyTv;
            @Bind(R.id.logs_title_tv)
            TextView mLogsTitleTv;
            @Bind(R.id.logs_time_tv)
            TextView mLogsTimeTv;
            @Bind(R.id.logs_state_tv)
            TextView mLogsStateTv;


        }
    }
}
