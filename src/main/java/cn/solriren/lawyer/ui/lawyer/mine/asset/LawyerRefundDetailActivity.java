/*
 * Shows a refund application against one of the lawyer's orders and lets the lawyer accept or
 * reject it. initData reads the order type, audit status, order number and refund id from the
 * intent, and closes the screen if either string is empty. Otherwise refreshDetail asks the server
 * for the refund detail, and updateUi fills in the texts and picks the badge or the buttons from a
 * state derived with the audit status. The detail link opens the order's own screen, chosen by
 * order type. The two buttons pass the refund id to confirmRefund, with true to accept and false
 * to reject.
 */
package cn.solriren.lawyer.ui.lawyer.mine.asset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import cn.solriren.lawyer.model.request.personal.RefundApplyDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyDetailResult;
import cn.solriren.lawyer.model.result.personal.asset.RefundApplyDetailWrapper;
import cn.solriren.lawyer.model.service.personal.RefundApplyDetailService;
import cn.solriren.lawyer.ui.lawyer.consult.fast.LawyerFastDetailActivity;
import cn.solriren.lawyer.ui.lawyer.consult.tel.LawyerTelConsultDetailActivity;
import cn.solriren.lawyer.ui.lawyer.contract.LawyerOrderDetailActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerAdvisorDetailActivity;
import cn.solriren.lawyer.ui.lawyer.entrust.LawyerEntrustDetailActivity;
import cn.solriren.lawyer.utils.StringUtils;

public class LawyerRefundDetailActivity extends NActivity {
    private static final int UNAGREE = 0;
    private static final int AGREE = 1;
    @Bind(R.id.refund_order_title_tv)
    TextView mOrderTitleTv;
    @Bind(R.id.view_order_detail_tv)
    TextView mViewDetailTv;
    @Bind(R.id.refund_order_price_tv)
    TextView mOrderPriceTv;
    @Bind(R.id.refund_reason_tv)
    TextView mRefundReasonTv;
    @Bind(R.id.refund_order_time_tv)
    TextView mRefundTimeTv;
    @Bind(R.id.has_refund_logo_iv)
    ImageView mHasRefundLogoIv;
    @Bind(R.id.act_order_detail_bottom_layout)
    FrameLayout mButtonLayout;
    @Bind(R.id.lawyer_order_refund_bt)
    Button mRefundBtn;
    @Bind(R.id.lawyer_order_reject_bt)
    Button mRejectBtn;

    /**
     * Order type from the intent, defaulting to 0, which picks both the title text and the detail
     * screen.
     */
    private int mOrderType;
    private int mAuditStatus;//传递过来的订单的是否需要处理的状态
    //获取订单和退款详情的订单号
    private String mOrderNumber;
    //退款ID
    private String mRefundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_refund_detail);
        setTitle("退款申请");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        mRefundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRefund(mRefundId, true);
            }
        });
        mRejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRefund(mRefundId, false);
            }
        });
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mViewDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class clazz = null;
                clazz = choseSkipActivity(mOrderType);
                Intent intent = new Intent(getActivity(), clazz);
                // The order number is sent under both keys, order_info_number and order_id, and
                // list type 0 is always sent.
                intent.putExtra("order_info_number", mOrderNumber);
                intent.putExtra("order_id", mOrderNumber);
                intent.putExtra("order_list_type", 0);
                // Types 4 and 5 open the same detail screen, so only for them the type is passed
                // along too.
                if (mOrderType == 4 || mOrderType == 5) {
                    intent.putExtra("extra.param.type.key", mOrderType);
                }
                pushActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The int extras default to 0 when absent, and getStringExtra returns null for a missing
        // key.
        mOrderType = getIntent().getIntExtra("extra.param.type.key", 0);
        mAuditStatus = getIntent().getIntExtra("extra.param.type1.key", 0);
        mOrderNumber = getIntent().getStringExtra("order_info_number");
        mRefundId = getIntent().getStringExtra("extra.param.type2.key");
        // Without both the order number and the refund id there is nothing to load, so the screen
        // is popped at once and no request is made.
        if (StringUtils.isEmpty(mOrderNumber) || StringUtils.isEmpty(mRefundId)) {
            popActivity();
        } else {
            refreshDetail();
        }
    }

    private void updateUi(RefundApplyDetailResult result) {
        mOrderTitleTv.setText(switchOrderType(mOrderType));
        mOrderPriceTv.setText(StringUtils.formatDoubleStr2IntStr(result.refundAmt));
        mRefundTimeTv.setText(result.requestRefundDttm);
        mRefundReasonTv.setText(result.refundReason);
        //UI后续处理
        int refundState = result.getRefundState(mAuditStatus);

        // The state combines the server result with the audit status from the intent. State 0
        // shows the button container. States 4, 1, 2, 6 and 5 show a badge instead: 4 the
        // has-refund logo, 2 or 6 the refunded logo, 5 the confirming logo, and 1, the only value
        // left for the last branch, the refunding logo. Any other state changes neither view.
        if (refundState == 0) {
            mButtonLayout.setVisibility(View.VISIBLE);
        }
        if (refundState == 4 ||
                refundState == 1 ||
                refundState == 2 ||
                refundState == 6 ||
                refundState == 5) {
            mHasRefundLogoIv.setVisibility(View.VISIBLE);
            if (refundState == 4) {
                mHasRefundLogoIv.setImageResource(R.mipmap.ic_order_has_refund_logo);
            } else if (refundState == 2 || refundState == 6) {
                mHasRefundLogoIv.setImageResource(R.mipmap.ic_order_refunded_logo);
            } else if (refundState == 5) {
                mHasRefundLogoIv.setImageResource(R.mipmap.ic_order_confirming_logo);
            } else {
                mHasRefundLogoIv.setImageResource(R.mipmap.ic_order_refundding_logo);
            }

        }
    }

    /**
     * Any order type outside 2 through 7 leaves clazz null, and that null is returned.
     */
    private Class choseSkipActivity(int order_type) {
        Class clazz = null;
        switch (order_type) {
            case 2://快速咨询
                clazz = LawyerFastDetailActivity.class;
                break;
            case 3://电话咨询预约
                clazz = LawyerTelConsultDetailActivity.class;
                break;
            case 4:
            case 5://代写文书、合同
                clazz = LawyerOrderDetailActivity.class;
                break;
            case 6://委托全案
                clazz = LawyerEntrustDetailActivity.class;
                break;
            case 7://法律顾问
                clazz = LawyerAdvisorDetailActivity.class;
                break;
        }
        return clazz;
    }

    /**
     * The progress bar is shown and hidden around the request, and the response is cast to
     * RefundApplyDetailWrapper before its result reaches updateUi.
     */
    private void refreshDetail() {
        new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                RefundApplyDetailWrapper res = (RefundApplyDetailWrapper) baseResponse;
                RefundApplyDetailResult result = res.result;
                updateUi(result);
            }

            @Override
            public Service getService() {
                return new RefundApplyDetailService();
            }

            @Override
            public ServiceRequest getServiceRequest() {
                RefundApplyDetailRequest request = new RefundApplyDetailRequest();
                // Only the refund id and this package's session id are sent, while the order
                // number is used only for the detail link.
                request.refundId = mRefundId;
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                return request;
            }

            @Override
            public void startProgress() {
                displayProgressBar();
            }

            @Override
            public void endProgress() {
                hiddenProgressBar();
            }
        }).doReqService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears every bound view field.
        ButterKnife.unbind(this);
    }
}
