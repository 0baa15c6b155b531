/*
 * Lists notices page by page and opens a detail screen for the tapped one. PageActivity supplies
 * the paging. initData starts a refresh, getServiceRequest builds the request for the current
 * page, and MsgService fetches it. translate2responseData then passes the returned list to
 * notifyData, and MsgAdapter shows it as rows. A row tap puts the chosen MsgDataResult into the
 * intent that MsgDetailActivity reads.
 */
package cn.solriren.lawyer.ui.message;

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
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.message.MsgDataResult;
import cn.solriren.lawyer.model.result.message.MsgResponseWrapper;
import cn.solriren.lawyer.model.service.message.MsgService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;
import cn.solriren.lawyer.utils.TimerUtils;

import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends PageActivity<MsgDataResult> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle(R.string.message_center);
    }

    @Override
    protected void initComp() {
        super.initComp();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mListView is created in initListViewAndAdapter, so that method must have run before this
        // listener is attached.
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the adapter's data directly. The entry travels under the
                // "msg_detail" key, which MsgDetailActivity reads with getSerializableExtra, so
                // both keys must stay equal.
                MsgDataResult item = (MsgDataResult)mAdapter.getItem(position);
                pushActivity(new Intent(getActivity(), MsgDetailActivity.class).putExtra("msg_detail", item));
            }
        });
    }

    @Override
    protected void initData() {
        initRefresh();
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        // The cast relies on MsgService producing a MsgResponseWrapper; its result.data holds the
        // page's rows.
        MsgResponseWrapper msgResult = (MsgResponseWrapper) res;
        notifyData(msgResult.result.data);
    }

    @Override
    protected Service getService() {
        return new MsgService();
    }

    @Override
    protected String getReqUrl() {
        // Address of the notice-list service, handed back to the base class.
        return "https://api.lawapp.example/lawapp/api/user/getNotice";
    }

    @Override
    protected void initListViewAndAdapter() {
        mListView = new ListViewComponent(this, R.id.msg_content_layout);
        mAdapter = new MsgAdapter(this, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        BasePageServiceRequest mNoticRequest = new BasePageServiceRequest();
        mNoticRequest.page = pageNum;
        mNoticRequest.limit = pageLimit;
        // The session ID, looked up by package name, goes with the page number and page size in
        // each request.
        mNoticRequest.sessionID = InformationModel.getInstance().getSessionID(
                getPackageName()
        );
        return mNoticRequest;
    }

    class MsgAdapter extends BasicAdapter {

        public MsgAdapter(Context context, List<?> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView != null) {
                // A reused row keeps its ViewHolder in the tag, which avoids new view lookups.
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.msg_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            MsgDataResult item = (MsgDataResult) list.get(position);
            // A null entry is skipped, leaving the row's previous texts in place.
            if (item != null) {
                // The list formats the send time through TimerUtils.formateTime, while the detail
                // screen shows the raw value.
                holder.mMsgTimeTv.setText(TimerUtils.formateTime(item.getSendDttm()));
                holder.mMsgTitleTv.setText(item.getMessageTitile());
                holder.mMsgContentTv.setText(item.getMessageText());
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.msg_time_tv)
            TextView mMsgTimeTv;

            @Bind(R.id.msg_content_tv)
            TextView mMsgContentTv;

            @Bind(R.id.notice_title_tv)
            TextView mMsgTitleTv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
