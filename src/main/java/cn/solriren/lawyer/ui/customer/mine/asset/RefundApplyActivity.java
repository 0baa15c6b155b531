/*
 * Lists the user's refund applications page by page through PageActivity and opens a detail screen
 * when a row is tapped. The detail screen depends on the stored user type: types 1 and 4 open
 * LawyerRefundDetailActivity, any other opens RefundDetailActivity, with order type, audit status,
 * refund id and order number passed as extras. The activity is registered on the EventBus from
 * initComp until onDestroy, and reloads the list when an order event with id 7 or 9 arrives.
 */
package cn.solriren.lawyer.ui.customer.mine.asset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.RefundApplyAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyResult;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyWrapper;
import cn.solriren.lawyer.model.service.personal.RefundApplyService;
import cn.solriren.lawyer.ui.lawyer.contract.PageActivity;
import cn.solriren.lawyer.ui.lawyer.mine.asset.LawyerRefundDetailActivity;

import de.greenrobot.event.Subscribe;

/**
 * 退款申请
 * 
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class RefundApplyActivity extends PageActivity<RefundApplyResult> {
    
    // Read from shared preferences in initData, defaulting to 0 when no value is stored; it only
    // affects which detail screen a tap opens.
    private int user_type ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply);
        setTitle("退款申请");
    }

    @Override
    protected void initComp() {
        super.initComp();

        // Paired with the unregister in onDestroy; without registration onEventMainThread would
        // never be called, and without the unregister the bus would keep this activity referenced.
        EventBus.getDefault().register(this) ;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mListView must already exist, so initListViewAndAdapter has to have run before this
        // listener is attached.
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RefundApplyResult mRefundApplyResult = (RefundApplyResult) mAdapter
                        .getItem(position);

                Class aClass = null ;

                // For example, a stored type of 4 opens LawyerRefundDetailActivity, while 0
                // (nothing stored) or 2 opens RefundDetailActivity.
                if(user_type == 1 || user_type == 4){
                    aClass = LawyerRefundDetailActivity.class ;
                }else{
                    aClass = RefundDetailActivity.class ;
                }

                Intent intent = new Intent(getActivity(), aClass);
                // These keys match what RefundDetailActivity.initData reads: type → order type,
                // type1 → audit status, type2 → refund id, order_info_number → order number.
                intent.putExtra("extra.param.type.key", mRefundApplyResult.orderType);
                intent.putExtra("extra.param.type1.key",mRefundApplyResult.auditStatus) ;
                intent.putExtra("extra.param.type2.key", mRefundApplyResult.refundId);
                intent.putExtra("order_info_number", mRefundApplyResult.orderNumber);
                pushActivity(intent);
            }
        });
    }

    // Only event ids 7 and 9 trigger a reload; every other id is ignored.
    @Subscribe
    public void onEventMainThread(OrderOperateEvent event){
        switch (event.getEventId()){
            case 7:
                initRefresh();
                break;
            case 9:
                initRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this) ;
    }

    @Override
    protected void initData() {
        initRefresh();

        // This is read after initRefresh starts, which is harmless because the value is only used
        // when a row is tapped.
        user_type = SharedPrefManager.getInt(getPackageName() + ".userType",0) ;
    }

    @Override
    protected void translate2responseData(BaseResponse res) {
        RefundApplyWrapper mRefundApplyWrapper = (RefundApplyWrapper) res;
        notifyData(mRefundApplyWrapper.result.data);
    }

    @Override
    protected Service getService() {
        return new RefundApplyService();
    }

    @Override
    protected String getReqUrl() {
        return null;
    }

    @Override
    protected void initListViewAndAdapter() {
        mListView = new ListViewComponent(this, R.id.act_refund_apply_list_layout);
        // The list shows no divider lines and has its footer view removed.
        mListView.listview.setDivider(null);
        mListView.removeFooterView();
        mAdapter = new RefundApplyAdapter(this, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        // The session id comes from InformationModel for this package; page and limit follow the
        // base class's current paging state.
        BasePageServiceRequest request = new BasePageServiceRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.limit = pageLimit;
        request.page = pageNum;
        return request;
    }

}
