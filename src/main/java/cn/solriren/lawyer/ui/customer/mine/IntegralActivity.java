/*
 * Lists the user's points records page by page. PageActivity drives the paging: this class
 * supplies IntrgralService as the service, a request built from the inherited pageNum and
 * pageLimit plus the session ID, and a list backed by IntegralAdapter over mDatas. Each response
 * is unwrapped and handed to notifyData. Each row shows a record's source, date and type message.
 */
package cn.solriren.lawyer.ui.customer.mine;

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
import cn.solriren.lawyer.model.result.personal.IntegralResult;
import cn.solriren.lawyer.model.result.personal.IntegralWrapper;
import cn.solriren.lawyer.model.service.personal.IntrgralService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;

import java.util.List;

/**
 * 积分界面
 */
public class IntegralActivity extends PageActivity<IntegralResult> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        setTitle(R.string.mine_integral_manager);
    }

    @Override
    protected void initComp() {
        super.initComp();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        // Starts loading through the base class's refresh path instead of issuing a request here.
        initRefresh();
    }

    @Override
    protected void translate2responseData(BaseResponse baseResponse) {
        IntegralWrapper res = (IntegralWrapper) baseResponse;
        // The response is cast to IntegralWrapper, and its result.data list is passed on as this
        // page's records.
        notifyData(res.result.data);
    }

    @Override
    protected Service getService() {
        return new IntrgralService();
    }

    @Override
    protected String getReqUrl() {
        return null;
    }

    @Override
    protected void initListViewAndAdapter() {
        // The adapter wraps mDatas, the list the base class fills, so rows reflect whatever
        // notifyData has stored.
        mListView = new ListViewComponent(this, R.id.integral_content_layout);
        mListView.setDevider(0, R.color.transparent);
        mAdapter = new IntegralAdapter(this, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        // page and limit come from fields inherited from PageActivity, so the same builder serves
        // every page the base class asks for.
        BasePageServiceRequest mRequest = new BasePageServiceRequest();
        mRequest.page = pageNum;
        mRequest.limit = pageLimit;
        mRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        return mRequest;
    }

    public class IntegralAdapter extends BasicAdapter {

        public IntegralAdapter(Context context, List<?> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag; a new row is inflated and
            // tagged once, which keeps findViewById lookups out of scrolling.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.integral_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            IntegralResult item = (IntegralResult) list.get(position);
            // A null item leaves the row's texts as they were set for its previous position.
            if (item != null) {
                holder.titleTv.setText(item.getSource());
                holder.timeTv.setText(item.getDate());
                holder.numTv.setText(item.getTypeMsg());
            }
            return convertView;
        }

        public class ViewHolder {
            @Bind(R.id.integral_label_tv)
            TextView titleTv;
            @Bind(R.id.integral_time_tv)
            TextView timeTv;
            @Bind(R.id.integral_num_tv)
            TextView numTv;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
