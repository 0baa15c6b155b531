/*
 * Shows one withdrawal record and its progress steps. initData reads the record passed in the
 * launching intent, fills the amount and request time from it, and calls getKitingDetail only when
 * a record is present. The request callback replaces mRespKitingLogData with the server's copy and
 * calls updateFlowsUi, which rebuilds the step rows in mFlowsLayout. The views and mInflater set
 * up in initComp must exist before initData runs.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.lawyer.LawyerWithDrawDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.asset.KitingLogsResult;
import cn.solriren.lawyer.model.result.personal.asset.KitngLogsDetailWrapper;
import cn.solriren.lawyer.model.service.personal.KitingLogDetailService;

public class KitingLogsDetailActivity extends NActivity {
    private LayoutInflater mInflater;
    @Bind(R.id.logs_flow_money_tv)
    TextView mLogsFlowMoneyTv;
    @Bind(R.id.logs_flow_title_tv)
    TextView mLogsFlowTitleTv;
    @Bind(R.id.logs_flow_time_tv)
    TextView mLogsFlowTimeTv;
    @Bind(R.id.logs_detail_folws_layout)
    LinearLayout mFlowsLayout;
    /**
     * Starts as the record from the intent and is replaced by the server result once the detail
     * request answers; updateFlowsUi reads only this field.
     */
    private KitingLogsResult mRespKitingLogData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiting_logs_detail);
        setTitle(R.string.withdraw_logs_details);


    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        mInflater=LayoutInflater.from(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The record arrives as a Serializable under this key, and when it is absent nothing is
        // filled in or requested.
        mRespKitingLogData= (KitingLogsResult) getIntent().getSerializableExtra("extra.param.obj.key");
        if(mRespKitingLogData!=null){
            // The amount is shown as a debit, so a withdrawAmt of 100.00 reads -100.00, and a null
            // amount falls back to -0.00.
            mLogsFlowMoneyTv.setText("-"+(mRespKitingLogData.getWithdrawAmt() == null ? "0.00" : mRespKitingLogData.getWithdrawAmt()));
            mLogsFlowTimeTv.setText(""+mRespKitingLogData.getRequestDttm());
            getKitingDetail();
        }
    }

    private void getKitingDetail() {
        new ServiceHelper(this,new ServiceCallBack(){
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                KitngLogsDetailWrapper res= (KitngLogsDetailWrapper) baseResponse;
                // The steps are then drawn from server data, while the header text set in initData
                // keeps the intent values.
                mRespKitingLogData=res.result;
                updateFlowsUi();

            }

            @Override
            public Service getService() {
                return new KitingLogDetailService();
            }

            @Override
            public ServiceRequest getServiceRequest() {
                LawyerWithDrawDetailRequest request=new LawyerWithDrawDetailRequest();
                // The id comes from the intent record, which initData has already checked to be
                // non-null before calling getKitingDetail.
                request.id=mRespKitingLogData.getId();
                request.sessionID= InformationModel.getInstance().getSessionID(getPackageName());
                return request;
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void endProgress() {

            }
        }).doReqService();
    }

    /**
     * 刷新提现进度流程
     */
    private void updateFlowsUi() {
        if(mRespKitingLogData!=null){
            mFlowsLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeated refresh from stacking duplicate rows.
            mFlowsLayout.removeAllViews();
            // Two rows are drawn by default, the request row and the outcome row, and status 1
            // draws only the request row. For example, status 3 gives len 2, and the second row
            // gets the failure title and the unsuccessful end icon.
            int len=2;
            if(mRespKitingLogData.getProcessStatus()==1){
                len=1;
            }
            for (int i = 0; i <len ; i++) {
                View itemFlowView=mInflater.inflate(R.layout.log_flow_item,null);
                ImageView mLeftTopIv= (ImageView) itemFlowView.findViewById(R.id.flow_left_top_iv);
                ImageView mLeftBtomIv= (ImageView) itemFlowView.findViewById(R.id.flow_left_bottom_iv);
                ImageView mLeftCenterIv= (ImageView) itemFlowView.findViewById(R.id.flow_left_center_iv);
                TextView mFlowTitleTv= (TextView) itemFlowView.findViewById(R.id.logs_flow_title_tv);
                TextView mFlowContentTv= (TextView) itemFlowView.findViewById(R.id.logs_flow_content_tv);
                TextView mFlowTimeTv= (TextView) itemFlowView.findViewById(R.id.logs_flow_time_tv);
                if(i==0){
                    // The first row has no connector above it, and when it is the only row its
                    // lower connector is removed as well.
                    mLeftTopIv.setVisibility(View.INVISIBLE);
                    mFlowTitleTv.setText("提交申请,等待银行处理");
                    mFlowTimeTv.setText(mRespKitingLogData.getRequestDttm());
                    if(mRespKitingLogData.getProcessStatus()==1){
                        mLeftBtomIv.setVisibility(View.GONE);
                    }
                }
                if(i==1){
                    // The outcome row starts with the server's check text and time and never has a
                    // lower connector. Status 2 replaces the title with the withdrawal-succeeded
                    // text. Status 3 greys the upper connector, switches to the unsuccessful end
                    // icon and sets the withdrawal-failed title.
                    mFlowTitleTv.setText(mRespKitingLogData.getCheckText());
                    mFlowTimeTv.setText(mRespKitingLogData.getCheckDttm());
                    mLeftBtomIv.setVisibility(View.GONE);
                    if(mRespKitingLogData.getProcessStatus()==1){
                        mLeftTopIv.setBackgroundColor(getResources().getColor(R.color.divider_color));
                        mLeftCenterIv.setImageResource(R.mipmap.ic_tiking_state_end_unsuccess);
                    }else if(mRespKitingLogData.getProcessStatus()==2){
                        mFlowTitleTv.setText("提现成功");
                    }else if(mRespKitingLogData.getProcessStatus()==3){
                        mLeftTopIv.setBackgroundColor(getResources().getColor(R.color.divider_color));
                        mLeftCenterIv.setImageResource(R.mipmap.ic_tiking_state_end_unsuccess);
                        mFlowTitleTv.setText("提现失败");
                    }
                }
                mFlowsLayout.addView(itemFlowView);
            }
        }else{
            // With no record, the whole step area is hidden.
            mFlowsLayout.setVisibility(View.GONE);
        }

    }
}
