/*
 * Shows one lawyer order's details by sending two server requests keyed by the order number from
 * the launching intent: one for the order itself and one for the lawyers who took it. initComp
 * binds the views through ButterKnife and sets up the image preview, and initData reads the intent
 * extras. When an order number is present, initData fires the receiver query and then the detail
 * query. The detail response fills the order fields, the image previews, both attachment blocks
 * and a status message, while the receiver response stores the first receiver and fills the
 * receiver block.
 */
package cn.solriren.lawyer.ui.lawyer.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.contract.OrderContractDraftDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.result.contract.LawOrderDetailResult;
import cn.solriren.lawyer.model.result.contract.LawOrderDetailWrapper;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.contract.LawOrderDetailService;
import cn.solriren.lawyer.ui.widget.PreViewImageComp;
import cn.solriren.lawyer.utils.ClearCacheUtils;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

/****
 * 律师订单详情
 */
public class LawyerOrderDetailActivity extends NActivity {


    /**
     * These fields are non-private because the generated binder assigns them directly. They stay
     * null until ButterKnife.bind runs in initComp, and both response handlers write into them, so
     * binding must come before either request is sent.
     */
    @Bind(R.id.lawyer_order_detail_no_tv)
    TextView mOrderNoTv;

    @Bind(R.id.lawyer_order_status_tv)
    TextView mOrderStateTv;

    @Bind(R.id.lawyer_employer_mobile_tv)
    TextView mEmployerMobileTv;

    @Bind(R.id.lawyer_order_employer_img_iv)
    ImageView mEmployerIconIv;

    @Bind(R.id.lawyer_order_quote_price_height_tv)
    TextView mMaxPriceTv;

    @Bind(R.id.lawyer_order_quote_price_low_tv)
    TextView mMinPriceTv;

    @Bind(R.id.lawyer_order_detail_title_tv)
    TextView mOrderTitileTv;

    @Bind(R.id.lawyer_order_issue_des_tv)
    TextView mContentTv;

    @Bind(R.id.order_pay_end_time_tv)
    TextView mPayTimeTv;

    @Bind(R.id.order_create_time_tv)
    TextView mOrderCreateTimeTv;

    /**
     * The receiver section is hidden when the order status is 18, 19 or 24, and also when the
     * receiver query finds nobody. No code here makes it visible again, so it ends hidden if
     * either handler hides it, whichever runs first.
     */
    @Bind(R.id.order_detail_wait_receiver_update_status_ll)
    LinearLayout mOrderLawyerFmtLayout;

    //---------------------------------------------

    @Bind(R.id.lawyer_order_detail_bargain_receiver_icon_iv)
    ImageView mLawyerIconIv;

    @Bind(R.id.lawyer_order_detail_bargain_receiver_name_tv)
    TextView mLawyerNameTv;

    @Bind(R.id.lawyer_order_detail_bargain_receiver_mobile_tv)
    TextView mLawyerMobileTv;

    @Bind(R.id.lawyer_order_detail_bargain_price_tv)
    TextView mLawyerPriceTv;

    @Bind(R.id.lawyer_sign_contract_time_rl_tv)
    TextView mLawyerBidTimeTv;

    @Bind(R.id.laywer_sign_contract_endtime_tv)
    TextView mLawyerDoEndTimeTv;
    //---------------------------------------------

    @Bind(R.id.customer_file_layout)
    LinearLayout mEmployerFileLayout;

    @Bind(R.id.cus_file_name_tv)
    TextView mCusFileNameTv;

    @Bind(R.id.cus_file_size_tv)
    TextView mCusFileSizeTv;

    @Bind(R.id.cus_file_down_load_state_btn)
    Button mCusFileLoadDownBtn;

    @Bind(R.id.lawyer_file_layout)
    LinearLayout mLawyerFileLayout;

    @Bind(R.id.file_name_tv)
    TextView mLawyerFileNameTv;

    @Bind(R.id.file_create_time_tv)
    TextView mLawyerFileDateTv;

    @Bind(R.id.file_size_tv)
    TextView mLawyerFileSizeTv;

    @Bind(R.id.file_down_load_state_btn)
    Button mLawyerFileLoadDownBtn;

    @Bind(R.id.lawyer_order_wait_employer_state_tv)
    TextView mLawyerCmptStateTv;

    /**
     * The order number keys both server requests; an empty value closes the screen before any
     * request is made.
     */
    private String mOrderNumber;

    /**
     * Holds the receiver from the receiver query, or null when the list was empty; the query
     * handler sets it just before setOrderLawyerFormation reads it.
     */
    private OrderReceiverResponse mLawyerFormation;

    /**
     * The contract type defaults to 4. It is passed to the detail service, and when it equals 5 it
     * enables the customer attachment block.
     */
    private int mCurrentContractType = 4;

    //图片控件
    protected PreViewImageComp mPreViewimagComp;
    /**
     * This container is handed to the preview component and is shown only when the detail result
     * has a non-empty img collection.
     */
    private View mImagesLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_order_contract_detail);
        setTitle(R.string.order_detail);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        //图片
        mImagesLayout = findViewById(R.id.order_images_layout);
        // The preview component is later fed the result's image list by setOrderBaseFormation.
        mPreViewimagComp = new PreViewImageComp(LawyerOrderDetailActivity.this, mImagesLayout);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mOrderNumber = getIntent().getStringExtra("order_info_number");
        mCurrentContractType = getIntent().getIntExtra("extra.param.type.key", 4);
        // When the order number is empty, the activity is popped and neither request runs, so the
        // views keep their layout defaults.
        if (StringUtils.isEmpty(mOrderNumber)) {
            popActivity();
        } else {
            obtainReceiverInfo();//查询接单律师信息
            refreshOrderDetail();
        }
    }

    /***
     * 主单信息
     */
    private void setOrderBaseFormation(final LawOrderDetailResult mLawyerOrderDetailResult) {
        // A null result does nothing. Otherwise every step runs inside one try block, so the first
        // exception stops all later view updates and is only printed.
        if (mLawyerOrderDetailResult != null) {
            try {
                //订单状态
                if (mLawyerOrderDetailResult.orderStatus == 24
                        || mLawyerOrderDetailResult.orderStatus == 18
                        || mLawyerOrderDetailResult.orderStatus == 19) {
                    // This only hides the block; for any other status the receiver block stays as
                    // the receiver handler left it.
                    mOrderLawyerFmtLayout.setVisibility(View.GONE);
                }
                // For example, an img list with two entries makes the container visible and passes
                // the list to the preview component, while an empty list hides the container.
                if (CollectionUtils.isNotEmpty(mLawyerOrderDetailResult.img)) {
                    mImagesLayout.setVisibility(View.VISIBLE);
                    mPreViewimagComp.setData(mLawyerOrderDetailResult.img);
                } else {
                    mImagesLayout.setVisibility(View.GONE);
                }
                //订单号
                mOrderNoTv.setText(mLawyerOrderDetailResult.getOrderNumber());
                //订单状态
                mOrderStateTv.setText(switchOrderStatus(mLawyerOrderDetailResult.orderStatus));
                //雇主信息
                mEmployerMobileTv.setText(mLawyerOrderDetailResult.getUserName());
                UniversalImageLoad.getInstance().displayImage(mLawyerOrderDetailResult.getUserPhoto(), mEmployerIconIv);
                // Appending an empty string turns the quotation into text, so a numeric value is
                // displayed rather than being taken by setText as a string resource id.
                mMaxPriceTv.setText(mLawyerOrderDetailResult.getQuotationMax() + "");
                mMinPriceTv.setText(mLawyerOrderDetailResult.getQuotationMin() + "");
                mOrderTitileTv.setText(mLawyerOrderDetailResult.getTitle());
                // After the description, the pay-time view shows completeDt when the bargain date
                // is exactly the string 1970-01-01, and shows the bargain date itself otherwise.
                mContentTv.setText(mLawyerOrderDetailResult.getContentDesc());
                //付费时间
                mPayTimeTv.setText(mLawyerOrderDetailResult.getBargainDate().equals("1970-01-01") ? mLawyerOrderDetailResult.completeDt : mLawyerOrderDetailResult.getBargainDate());
                //创建时间
                mOrderCreateTimeTv.setText(mLawyerOrderDetailResult.getCreDttm());

                // With type 5 and an empty audit URL, the customer block's visibility is left
                // untouched; with any other type the block is hidden.
                if (mCurrentContractType == 5) {
                    if (!StringUtils.isEmpty(mLawyerOrderDetailResult.getAuditAttachmentUrl())) {
                        mEmployerFileLayout.setVisibility(View.VISIBLE);
                        mCusFileNameTv.setText(mLawyerOrderDetailResult.auditAttachmentName);
                        mCusFileSizeTv.setText(ClearCacheUtils.getFormatSize(mLawyerOrderDetailResult.getAuditAttachmentSize()));

                        // The listener captures this result, so a later call of this method
                        // replaces the listener along with the data.
                        mCusFileLoadDownBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Lg.print("dev", mLawyerOrderDetailResult.getAuditAttachmentUrl());
                                // The stored URL passes through getLoadDownUrl before
                                // Utils.startUrl opens it; the raw URL is only logged under the
                                // dev tag.
                                Utils.startUrl(LawyerOrderDetailActivity.this, getLoadDownUrl(mLawyerOrderDetailResult.getAuditAttachmentUrl()));
                            }
                        });
                    }
                } else {//其他地方不显示
                    mEmployerFileLayout.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(mLawyerOrderDetailResult.getAttachmentUrl())) {
                    mLawyerFileLayout.setVisibility(View.VISIBLE);
                    mLawyerFileNameTv.setText(mLawyerOrderDetailResult.attachmentName);
                    mLawyerFileDateTv.setText(mLawyerOrderDetailResult.getAttaccreDttm());
                    mLawyerFileSizeTv.setText(ClearCacheUtils.getFormatSize(mLawyerOrderDetailResult.attachmentSize));
                    mLawyerFileLoadDownBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Lg.print("dev", mLawyerOrderDetailResult.getAttachmentUrl());
                            Utils.startUrl(LawyerOrderDetailActivity.this, getLoadDownUrl(mLawyerOrderDetailResult.getAttachmentUrl()));
                        }
                    });
                } else {
                    mLawyerFileLayout.setVisibility(View.GONE);
                }

                // The status message is chosen by orderStatus: 17 and 20 each set a fixed text,
                // and any status not tested here leaves the view unchanged. Statuses 18, 19 and 24
                // also hide the lawyer attachment block, even if the URL check above made it
                // visible.
                if (mLawyerOrderDetailResult.orderStatus == 17) {
                    mLawyerCmptStateTv.setText("\u8bf7\u767b\u9646\u7f51\u7ad9http://www.portal.example\u4e0a\u4f20\u5408\u540c\u9644\u4ef6\u5b8c\u6210\u8ba2\u5355\u4ea4\u4ed8");
                } else if (mLawyerOrderDetailResult.orderStatus == 20) {
                    mLawyerCmptStateTv.setText("\u8bf7\u8010\u5fc3\u7b49\u5f85\u5ba2\u6237\u786e\u8ba4\u8ba2\u5355");
                } else if (mLawyerOrderDetailResult.orderStatus == 18
                        || mLawyerOrderDetailResult.orderStatus == 19
                        || mLawyerOrderDetailResult.orderStatus == 24) {
                    mLawyerFileLayout.setVisibility(View.GONE);
                    mLawyerCmptStateTv.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /****
     * 竞拍者信息
     */
    private void setOrderLawyerFormation() {
        // This runs only after a successful receiver query. A null receiver hides the whole block,
        // and a non-null one fills its views without changing visibility.
        if (mLawyerFormation == null) {
            //没有竞标律师
            mOrderLawyerFmtLayout.setVisibility(View.GONE);
        } else {
            UniversalImageLoad.getInstance().displayImage(mLawyerFormation.lawyerPhoto, mLawyerIconIv);
            mLawyerNameTv.setText(mLawyerFormation.realName);
            mLawyerMobileTv.setText(mLawyerFormation.lawyerMobile);
            mLawyerPriceTv.setText("¥ " +
                    StringUtils.formatDoubleStr2IntStr(mLawyerFormation.lawyerAmt));
            mLawyerBidTimeTv.setText(mLawyerFormation.barginDttm);
            mLawyerDoEndTimeTv.setText(mLawyerFormation.barginDttm);
        }
    }


    /**
     * Builds a ServiceHelper whose callback supplies the service and the request and receives the
     * response; doReqService at the end starts the call.
     */
    protected void refreshOrderDetail() {

        //获取订单详情
        ServiceHelper mOrderDetailHelper = new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                // A null result field leaves all detail views untouched.
                LawOrderDetailWrapper res = (LawOrderDetailWrapper) baseResponse;

                if (res.result != null) {
                    LawOrderDetailResult mLawyerOrderDetailResult = res.result;
                    LawyerOrderDetailActivity.this.setOrderBaseFormation(mLawyerOrderDetailResult);
                }
            }

            @Override
            public void startProgress() {
                // Only the detail request drives the progress bar; the receiver query leaves both
                // of its progress hooks empty.
                displayProgressBar();
            }

            @Override
            public void endProgress() {
                hiddenProgressBar();
            }

            @Override
            public Service getService() {
                // A new service is built for each call with the current contract type, so the type
                // read from the intent reaches the service.
                return new LawOrderDetailService(mCurrentContractType);
            }

            @Override
            public ServiceRequest getServiceRequest() {
                OrderContractDraftDetailRequest request = new OrderContractDraftDetailRequest();
                request.orderNumber = mOrderNumber;
                // The session id is looked up by package name. The user type comes from shared
                // preferences under the package name plus .userType, and defaults to -1 when
                // absent.
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
                return request;
            }
        });
        mOrderDetailHelper.doReqService();
    }

    /***********************
     * 查询竞标的律师
     **************/
    public void obtainReceiverInfo() {
        ServiceHelper helper = new ServiceHelper(LawyerOrderDetailActivity.this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                // Nothing changes unless the response passes isHttpSuccess and its status flag is
                // true, so on failure mLawyerFormation and the receiver block keep their earlier
                // state.
                if (isHttpSuccess(baseResponse)) {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) baseResponse;
                    // Only the first receiver is shown and any others are ignored. An empty list
                    // hides the receiver block.
                    if (res.status && isHttpSuccess(res)) {
                        // res.result is read without a check, so a successful response is expected
                        // to carry a result; any earlier receiver is replaced before the block is
                        // refreshed.
                        mLawyerFormation = CollectionUtils.isNotEmpty(res.result.data)
                                ? res.result.data.get(0) : null;
                        setOrderLawyerFormation();
                    }
                }
            }

            @Override
            public void startProgress() {
            }

            @Override
            public void endProgress() {
            }

            @Override
            public Service getService() {
                return new LawyerReceiverService();
            }

            @Override
            public ServiceRequest getServiceRequest() {
                LawyerReceiverRequest request = new LawyerReceiverRequest();
                request.orderNumber = mOrderNumber;
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                return request;
            }
        });
        helper.doReqService();
    }

}
