/*
 * Shows one contract order to its customer and lets them act on it. initData reads the order
 * number, and refreshOrderDetail fetches the detail into mContractDetailResult. orderStateOprator
 * then branches on orderStatus to set the progress bar and bottom buttons and to wire their
 * clicks. A button click opens doOrderDialog, whose confirm button sends the matching cancel,
 * finish, remind, refund or delete request. A second request loads the receiving lawyers, either
 * into the selectable list or, taking the first entry, into the header's lawyer card. Subclasses
 * supply the order type and fill in the base contract fields.
 */
package cn.solriren.lawyer.ui.customer.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.ApplyRefundRequest;
import cn.solriren.lawyer.model.request.CancelOrderRequest;
import cn.solriren.lawyer.model.request.DeleteOrderRequest;
import cn.solriren.lawyer.model.request.FinishOrderRequest;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.ReminderRequest;
import cn.solriren.lawyer.model.request.contract.OrderContractDraftDetailRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.result.contract.CusOrderDetailResult;
import cn.solriren.lawyer.model.result.contract.CusOrderDetailWrapper;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.NullResultService;
import cn.solriren.lawyer.model.service.business.CompleteOrderService;
import cn.solriren.lawyer.model.service.business.RemindOrderService;
import cn.solriren.lawyer.model.service.contract.OrderDetailService;
import cn.solriren.lawyer.ui.customer.entrust.EvaluateOrderActivity;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.PreViewImageComp;
import cn.solriren.lawyer.ui.widget.dialog.LawyerAppDialog;
import cn.solriren.lawyer.utils.CollectionUtils;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同订单详情基类
 */
public abstract class BaseContractOrderActivity extends NActivity {
    /**
     * 订单号
     */
    protected String mOrderNumber;
    /**
     * 当前订单的详情
     */
    protected CusOrderDetailResult mContractDetailResult;
    /**
     * Fields marked with Bind are assigned by the generated ViewBinder when initComp calls
     * ButterKnife.bind. They must not be private, because the binder assigns them directly.
     */
    @Bind(R.id.order_receiver_lv)
    protected ListView mSelectLawyerLv;
    /**
     * Created in initComp around mSelectLawyerData. The list click handler and
     * refreshReceiverOrderLawyers both go through this adapter, so initComp must run before them.
     */
    private OrderSelectLawyerAdapter adapter;
    /**
     * This same list instance is handed to the adapter. Refreshes therefore clear and refill it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    protected List<OrderReceiverResponse> mSelectLawyerData = new ArrayList<>();
    /**
     * 当前正在处理的接单律师
     */
    protected OrderReceiverResponse mSelectLawyerItem;
    /**
     * 图片预览
     */
    protected PreViewImageComp mPreViewimagComp;
    /**
     * 列表头
     */
    protected View mLvHeaderView;
    /**
     * 列表尾
     */
    protected View mLvFooterView;
    /**
     * header的视图类
     */
    public SelectLawyerHeaderViewHolder mHeaderViewHolder;
    /**
     * 订单进度
     */
    protected OrderProgressComp opComp;
    /**
     * 取消按钮
     */
    @Bind(R.id.cus_contract_draft_detail_order_cancel_bt)
    protected Button mCancelBtn;
    /**
     * 提交订单
     */
    @Bind(R.id.cus_contract_draft_detail_order_bargain_bt)
    protected Button mSubmit;
    /**
     * 完成订单
     */
    @Bind(R.id.cus_contract_draft_detail_order_cmpt_bt)
    protected Button mCompleteBtn;
    /**
     * 提示对话框
     */
    protected LawyerAppDialog mAlertDialog;
    /**
     * The container for the cancel, submit and complete buttons. Several states hide the whole bar
     * instead of hiding each button.
     */
    @Bind(R.id.act_order_detail_bottom_layout)
    protected FrameLayout mOrderDetailBtnLayout;
    /**
     * 订单版本号
     */
    protected int mVersion;

    /**
     * The content view must be set here, before initComp, because ButterKnife.bind and the header
     * lookups need the inflated layout.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle(R.string.order_detail);
    }

    /**
     * Builds the list: the header holds the progress bar, image preview, lawyer card and reminder
     * text, and the footer follows the rows. The header and footer are added before setAdapter,
     * which older ListView versions require. initListener and orderStateOprator use the holder and
     * components created here, so this must run first.
     */
    @Override protected void initComp() {
        ButterKnife.bind(this);
        mLvHeaderView = getLayoutInflater().inflate(R.layout.contract_detail_header_view, null);
        mLvFooterView = getLayoutInflater().inflate(R.layout.order_detail_footer_view, null);
        mHeaderViewHolder = new SelectLawyerHeaderViewHolder(mLvHeaderView);
        // The reminder sentence puts the auto-confirm day count from the stored price data between
        // its two fixed parts.
        mHeaderViewHolder.remindTv.setText("律师确认完成服务后，订单会在" + new BaseDataDao(this).getConsultPrice().autoOperationDay + "日内自动确认完成");
        opComp = new OrderProgressComp(this, mLvHeaderView.findViewById(R.id.cus_contract_draft_detail_progress_layout));
        // The progress bar starts with three labelled steps and the first one selected. The state
        // handlers later move the selection to 2 or 3.
        opComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        opComp.setTVText("发布需求", "选择律师", "律师接洽");
        opComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);
        opComp.setSelectProgress(1);
        mPreViewimagComp = new PreViewImageComp(this, mLvHeaderView.findViewById(R.id.order_images_layout));
        adapter = new OrderSelectLawyerAdapter(this, mSelectLawyerData);
        adapter.setVisiblePrice(true);
        mSelectLawyerLv.addHeaderView(mLvHeaderView);
        mSelectLawyerLv.addFooterView(mLvFooterView);
        mSelectLawyerLv.setAdapter(adapter);
    }

    /**
     * Needs the adapter and mHeaderViewHolder, so it must run after initComp.
     */
    @Override protected void initListener() {
        /**
         * 选择律师item点击
         */
        mSelectLawyerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Positions count the header as 0 and the footer as size plus 1, so data rows are 1 to
            // size. For example, with 3 lawyers a tap on position 2 becomes adapter index 1, while
            // taps on 0 or 4 are ignored. Nothing happens while the list is empty.
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!CollectionUtils.isEmpty(mSelectLawyerData)) {
                    int size = mSelectLawyerData.size();
                    if (position != 0 && position != (size + 1)) {
                        int headerPosition = position - 1;
                        if (headerPosition >= 0) {
                            // getItem is called on this adapter rather than on the list's
                            // header-wrapped adapter, which is why the header offset is subtracted
                            // first.
                            OrderReceiverResponse bargainLawyer = (OrderReceiverResponse) adapter.getItem(headerPosition);
                            if (bargainLawyer != null) {
                                mSelectLawyerItem = bargainLawyer;
                                //设置选中接单律师
                                adapter.setOnSelectReceiver(headerPosition);
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnClickLawyerListener(new OrderSelectLawyerAdapter.OnClickLawyerListener() {
            @Override public void onClickLawyerImg(OrderReceiverResponse orderReceiver, int position) {
                if (orderReceiver != null) {
                    Intent it = new Intent();
                    // Opens the lawyer screen in its detail mode, with the lawyer taken from the
                    // tapped row's receiver.
                    it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
                    //传递律师对象
                    it.putExtra("extra.param.obj.key", orderReceiver.getLawyerResult());
                    it.setClass(BaseContractOrderActivity.this, LawyerActivity.class);
                    pushActivity(it);
                }
            }
        });
        /**
         * 点击当前订单正在处理的律师，查看律师详情
         */
        mHeaderViewHolder.mOrderLawyerFmtLayout.setOnClickListener(new View.OnClickListener() {
            // Opens details for the lawyer in the header card. Nothing happens until a lawyer has
            // been selected or loaded.
            @Override public void onClick(View v) {
                if (mSelectLawyerItem != null) {
                    Intent it = new Intent();
                    it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
                    it.putExtra("extra.param.obj.key", mSelectLawyerItem.getLawyerResult());
                    it.setClass(BaseContractOrderActivity.this, LawyerActivity.class);
                    pushActivity(it);
                }
            }
        });
    }


    /**
     * The order number arrives under the generic object key. A missing or empty value closes the
     * screen instead of sending a request without an order number.
     */
    @Override protected void initData() {
        mOrderNumber = getIntent().getStringExtra("extra.param.obj.key");
        if (StringUtils.isEmpty(mOrderNumber)) {
            popActivity();
        } else {
            refreshOrderDetail();
        }
    }

    /**
     * 获取订单类型
     */
    protected abstract int getOrderType();

    /**
     * A new intent reuses this screen: a non-empty number under the order_info_number key replaces
     * the current order and triggers a fresh detail load. An intent without one leaves the screen
     * unchanged.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Lg.print("----onNewIntent...");
        if (intent != null && intent.getExtras() != null) {
            String orderNo = intent.getStringExtra("order_info_number");
            intent.getBooleanExtra("extra.param.type.key", false);
            Lg.print("----orderNo:" + orderNo);
            if (!StringUtils.isEmpty(orderNo)) {
                mOrderNumber = orderNo;
                refreshOrderDetail();
            }
        }
    }

    /**
     * 订单状态分析
     *
     * @param mContractDetailResult
     */
    protected void orderStateOprator(CusOrderDetailResult mContractDetailResult) {

        // The image strip is made visible only when the order has images. It is never hidden here,
        // so it stays visible on later reruns.
        if (CollectionUtils.isNotEmpty(mContractDetailResult.img)) {
            mLvHeaderView.findViewById(R.id.order_images_layout).setVisibility(View.VISIBLE);
            mPreViewimagComp.setData(mContractDetailResult.img);
        }
        // Progress display and subclass contract fields are updated for every status before the
        // status-specific branch runs.
        changeProgressComp(mContractDetailResult.orderStatus, opComp);
        //更新常规合同基础内容,由子类完成
        updateContractBaseFormation();
        // Each handler only changes the views it touches, so views set by an earlier run, for
        // example before obtainFinishOrder reruns this method, can keep their old state. A status
        // with no branch gets only images, progress and base fields.
        if (mContractDetailResult.orderStatus == 10) {
            //审核中
            orderToCheckState();
        } else if (mContractDetailResult.orderStatus == 12) {
            orderNoPassState();
        } else if (mContractDetailResult.orderStatus == 11) {
            //订单审核通过，待选择接单律师
            orderReleaseState();
        } else if (mContractDetailResult.orderStatus == 13) {
            //待律师上传文件
            orderWaitLawyerUpLoadFileState();
            //获取接单律师
            refreshReceiverOrderLawyers(false);
        } else if (mContractDetailResult.orderStatus == 17) {
            //订单进行中
            orderProcessState();
            refreshReceiverOrderLawyers(false);
        } else if (mContractDetailResult.orderStatus == 21) {
            //订单完成
            orderFinishedState(mContractDetailResult.isEvaluate);
            refreshReceiverOrderLawyers(false);
        } else if (mContractDetailResult.orderStatus == 14) {
            orderCanceledState();
        } else if (mContractDetailResult.orderStatus == 20) {
            //律师已上传文件
            refreshReceiverOrderLawyers(false);
            // Here the receiver request is started before the state handler, but the response
            // still arrives later, so the order makes no visible difference.
            orderLawyerFileUpLoadedState();
        }
        else if(mContractDetailResult.orderStatus == 24) {
            refreshReceiverOrderLawyers(false);
            orderRefunding();
        }
        else if(mContractDetailResult.orderStatus == 18) {
            // Statuses 24, 18 and 19 also load the receiver, but updateOrderBarginLawyerUi hides
            // the lawyer card for exactly these three statuses.
            refreshReceiverOrderLawyers(false);
            orderRefundConfirm();
        }
        else if(mContractDetailResult.orderStatus == 19) {
            refreshReceiverOrderLawyers(false);
            orderRefunded();
        }
    }

    /**
     * 退款中
     */
    private void orderRefunding() {
        // Both refund-in-progress states hide the progress bar and the entire button bar, so the
        // customer has no action here.
        mLvHeaderView.findViewById(R.id.cus_contract_draft_detail_progress_layout).setVisibility(View.GONE);
        mOrderDetailBtnLayout.setVisibility(View.GONE);
    }

    /**
     * 确认退款
     */
    private void orderRefundConfirm() {
        mLvHeaderView.findViewById(R.id.cus_contract_draft_detail_progress_layout).setVisibility(View.GONE);
        mOrderDetailBtnLayout.setVisibility(View.GONE);
    }

    /**
     * 已退款
     */
    private void orderRefunded() {
        // Unlike the two refund states above, the bar stays visible with only the cancel button,
        // relabelled to delete, which opens dialog type 4.
        mLvHeaderView.findViewById(R.id.cus_contract_draft_detail_progress_layout).setVisibility(View.GONE);
        mSubmit.setVisibility(View.GONE);
        mCompleteBtn.setVisibility(View.GONE);
        mCancelBtn.setText("删除订单");
        mCancelBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doOrderDialog(4);
            }
        });
    }

    /**
     * 订单审核未通过
     */
    private void orderNoPassState() {
        // Statuses 12 and 14 reset progress to step 1 and hide the whole button bar.
        opComp.setSelectProgress(1);
        mOrderDetailBtnLayout.setVisibility(View.GONE);
    }

    /**
     * 完成
     *
     * @param isEvaluate 0未评价
     */
    private void orderFinishedState(int isEvaluate) {
        //订单进度
        mHeaderViewHolder.mOrderDetialProgressLayout.setVisibility(View.GONE);
        //完成提示view
        mHeaderViewHolder.mTopCompleteView.setVisibility(View.VISIBLE);
        mSubmit.setVisibility(View.GONE);
        mCancelBtn.setText("删除订单");
        mCancelBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doOrderDialog(4);
            }
        });
        mHeaderViewHolder.remindTv.setVisibility(View.GONE);
        // Any value other than 0 is treated as already evaluated and hides the complete button.
        if (isEvaluate == 0) {
            //未评价
            mCompleteBtn.setVisibility(View.VISIBLE);
            mCompleteBtn.setText("去评价");
            mCompleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent it = new Intent();
                    it.putExtra("order_info_number", mOrderNumber);
                    // mSelectLawyerItem comes from the receiver request started right after this
                    // handler, so it is null until that response arrives.
                    it.putExtra("bargain_lawyer", mSelectLawyerItem);
                    it.setClass(BaseContractOrderActivity.this, EvaluateOrderActivity.class);
                    // Request code 193 is matched in onActivityResult, so the evaluate button can
                    // be hidden once the evaluation is saved.
                    pushActivityForResult(it, 193);
                }
            });
        } else {
            mCompleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 订单取消 status
     */
    private void orderCanceledState() {
        opComp.setSelectProgress(1);
        mOrderDetailBtnLayout.setVisibility(View.GONE);
    }

    /**
     * 订单审核
     */
    private void orderToCheckState() {
        // While under review the only action is cancel, through dialog type 1. The bar and
        // progress are forced visible, because a previous state may have hidden them.
        mSubmit.setVisibility(View.VISIBLE);
        //订单进度
        mHeaderViewHolder.mOrderDetialProgressLayout.setVisibility(View.VISIBLE);
        //显示订单按钮部分
        mOrderDetailBtnLayout.setVisibility(View.VISIBLE);
        //待审核
        opComp.setSelectProgress(1);
        //显示取消按钮
        mCompleteBtn.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.VISIBLE);
        mSubmit.setVisibility(View.GONE);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doOrderDialog(1);
            }
        });
    }

    /**
     * 订单待上传文件
     */
    private void orderWaitLawyerUpLoadFileState() {
        //订单进度
        mHeaderViewHolder.mOrderDetialProgressLayout.setVisibility(View.VISIBLE);
        //显示订单按钮部分
        mOrderDetailBtnLayout.setVisibility(View.VISIBLE);
        opComp.setSelectProgress(1);
        //显示取消按钮
        mCompleteBtn.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.VISIBLE);
        mSubmit.setVisibility(View.GONE);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doOrderDialog(1);
            }
        });
    }

    /**
     * 律师已上传文件
     */
    private void orderLawyerFileUpLoadedState() {
        // Once the lawyer has uploaded, the customer can only finish the order, through dialog
        // type 0. The reminder tells them the order auto-confirms after the configured number of
        // days.
        opComp.setSelectProgress(3);
        mHeaderViewHolder.mLawyerCmptStateTv.setVisibility(View.GONE);
        //完成订单
        mCompleteBtn.setVisibility(View.VISIBLE);
        //提示完成订单时效
        mHeaderViewHolder.remindTv.setVisibility(View.VISIBLE);
        //隐藏取消按钮
        mCancelBtn.setVisibility(View.GONE);
        mSubmit.setVisibility(View.GONE);
        mCompleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doOrderDialog(0);
            }
        });
    }

    /**
     * 请求服务器 删除订单
     */
    protected void abtainDeleteOrder(final String orderNumber, final int versioin) {
        // Delete, refund and cancel share the same success path: toast, set result 194 for the
        // caller, and close this screen. A failed response leaves the screen open with no change.
        ServiceHelper mDeleteOrderHelper = new ServiceHelper(this, new ServiceCallBack() {

            @Override public void translate2responseData(BaseResponse baseResponse) {
                if (isHttpSuccess(baseResponse)) {
                    toast(R.string.oparator_success);
                    setResult(194);
                    popActivity();
                }
            }

            @Override public Service getService() {
                return new NullResultService("https://api.lawapp.example/app/api/order/deleteOrder", RequestType.POST);
            }

            @Override public ServiceRequest getServiceRequest() {
                DeleteOrderRequest mDeleteOrderReq = new DeleteOrderRequest();
                mDeleteOrderReq.orderNumber = orderNumber;
                // The session id is looked up by package name for every request built in this
                // class.
                mDeleteOrderReq.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                // The version is taken from mVersion and sent with the order number. The delete
                // request carries no user type, unlike the detail request.
                mDeleteOrderReq.version = versioin;
                return mDeleteOrderReq;
            }

            @Override public void startProgress() {
                displayProgressBar();
            }

            @Override public void endProgress() {
                hiddenProgressBar();
            }
        });
        mDeleteOrderHelper.doReqService();
    }

    /**
     * 申请退款
     * @param orderNumber 订单号
     * @param reason      退款原因
     */
    protected void abtainRefundOrder(final String orderNumber, final String reason) {
        // The refund reason has already been checked as non-empty by doOrderDialog before this is
        // called.
        ServiceHelper mRefundOrderHelper = new ServiceHelper(this, new ServiceCallBack() {

            @Override public void translate2responseData(BaseResponse baseResponse) {
                if (isHttpSuccess(baseResponse)) {
                    toast(R.string.oparator_success);
                    setResult(194);
                    popActivity();
                }
            }

            @Override public Service getService() {
                return new NullResultService("https://api.lawapp.example/app/api/requestRefund/applyRefund", RequestType.POST);
            }

            @Override public ServiceRequest getServiceRequest() {
                ApplyRefundRequest refundRequest = new ApplyRefundRequest();
                refundRequest.orderNumber = orderNumber;
                refundRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                refundRequest.refundReason = reason;
                return refundRequest;
            }

            @Override public void startProgress() {
                displayProgressBar();
            }

            @Override public void endProgress() {
                hiddenProgressBar();
            }
        });
        mRefundOrderHelper.doReqService();

    }

    /**
     * 请求服务器催单
     */
    protected void abtainRemindOrder(String mobile) {
        // The request always uses mOrderNumber, not the mobile argument, which goes into no field.
        ServiceHelper mReminderHelper = new ServiceHelper(this, new ServiceCallBack() {

            @Override public void translate2responseData(BaseResponse baseResponse) {
                toast(R.string.oparator_success);
            }

            @Override public Service getService() {
                return new RemindOrderService();
            }

            @Override public void startProgress() {
                displayProgressBar();
            }

            @Override public void endProgress() {
                hiddenProgressBar();
            }

            @Override public ServiceRequest getServiceRequest() {
                ReminderRequest reminderReq = new ReminderRequest();
                reminderReq.orderNumber = mOrderNumber;
                reminderReq.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                return reminderReq;
            }
        });
        mReminderHelper.doReqService();
    }

    /**
     * 服务器 完成订单
     *
     * @param orderNo 订单号
     * @param version 订单版本号
     */
    protected void obtainFinishOrder(String orderNo, final int version) {
        // An empty order number sends nothing. The same guard appears in obtaiinCancelOrder.
        if (!StringUtils.isEmpty(orderNo)) {
            ServiceHelper mCompleteHelper = new ServiceHelper(this, new ServiceCallBack() {

                @Override public void translate2responseData(BaseResponse baseResponse) {
                    if (isHttpSuccess(baseResponse)) {
                        toast(R.string.oparator_success);
                        // On success the status is set to 21 locally and the state dispatch
                        // reruns, which shows the finished layout without fetching the detail
                        // again.
                        cancelProgress();
                        // This assumes mContractDetailResult was loaded, which holds because the
                        // complete button is only wired from a loaded detail.
                        mContractDetailResult.orderStatus = 21;
                        orderStateOprator(mContractDetailResult);
                    }
                }

                @Override public Service getService() {
                    return new CompleteOrderService();
                }

                @Override public ServiceRequest getServiceRequest() {
                    FinishOrderRequest finishOrderReq = new FinishOrderRequest();
                    finishOrderReq.orderNumber = orderNo;
                    finishOrderReq.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                    finishOrderReq.version = version;
                    return finishOrderReq;
                }

                @Override public void startProgress() {
                    displayProgressBar();
                }

                @Override public void endProgress() {
                    hiddenProgressBar();
                }
            });
            mCompleteHelper.doReqService();
        }
    }

    /**
     * 请求服务器 ：取消订单
     *
     * @param orderNo 订单号
     * @param version 版本号
     */
    protected void obtaiinCancelOrder(String orderNo, final int version) {
        if (!StringUtils.isEmpty(orderNo)) {
            ServiceHelper mCancelHelper = new ServiceHelper(this, new ServiceCallBack() {
                @Override public void startProgress() {
                    displayProgressBar();
                }

                @Override public void endProgress() {
                    hiddenProgressBar();
                }

                @Override public void translate2responseData(BaseResponse baseResponse) {
                    if (isHttpSuccess(baseResponse)) {
                        toast(R.string.oparator_success);
                        setResult(194);
                        popActivity();
                    }
                }

                @Override public Service getService() {
                    /**
                     * 服务器：取消订单
                     */
                    return new NullResultService("https://api.lawapp.example/app/api/order/cancelOrder", RequestType.POST);
                }

                @Override public ServiceRequest getServiceRequest() {
                    CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
                    cancelOrderRequest.orderNumber = orderNo;
                    cancelOrderRequest.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                    cancelOrderRequest.version = version;
                    return cancelOrderRequest;
                }
            });
            mCancelHelper.doReqService();
        }
    }

    /**
     * 操作提示 ：完成订单，取消订单，催单，申请退款，删除订单
     *
     * @param doType 对话框类型
     */
    protected void doOrderDialog(int doType) {
        // Maps doType to a prompt: 0 finish, 1 cancel, 2 remind, 3 refund, 4 delete. Any other
        // value shows an empty prompt, and its confirm button only dismisses the dialog.
        String dialogContent = "";
        mAlertDialog = new LawyerAppDialog(getActivity());
        if (doType == 1) {
            dialogContent = "取消订单?";
        } else if (doType == 0) {
            dialogContent = "完成订单?";
        } else if (doType == 3) {
            dialogContent = "您是否确认退款？";
            // Refund replaces the plain dialog with one that has a hint, so the customer can enter
            // a reason.
            mAlertDialog = new LawyerAppDialog(getActivity(), "请输入退款原因");
        } else if (doType == 2) {
            dialogContent = "发起催单?";
        } else if (doType == 4) {
            dialogContent = "删除订单?";
        }
        // Copied into a final local so the anonymous listener can read it.
        final int position = doType;
        mAlertDialog.setButtonClickListener(new LawyerAppDialog.LawyerAppDialogButtonOnClickListener() {
            @Override public void onButton1Click(View v) {
                mAlertDialog.dismiss();
            }

            @Override public void onButton2Click(View v) {

                if (position == 1) {
                    //取消订单
                    obtaiinCancelOrder(mOrderNumber, mVersion);
                } else if (position == 0) {
                    //完成订单
                    obtainFinishOrder(mOrderNumber, mVersion);
                } else if (position == 2) {
                    //确定催单
                    abtainRemindOrder("");
                } else if (position == 3) {
                    //确定退单,并跟进输入信息
                    EditText et = (EditText) v;
                    String reason = et.getText().toString();
                    if (StringUtils.isEmpty(reason)) {
                        toast("请输入退款原因");
                        // Returning here skips dismiss, so the dialog stays open for the customer
                        // to enter a reason.
                        return;
                    } else {
                        //调用退单接口
                        abtainRefundOrder(mOrderNumber, reason);
                    }
                } else if (position == 4) {
                    abtainDeleteOrder(mOrderNumber, mVersion);
                }
                // Every path except an empty refund reason closes the dialog. The request's
                // progress bar and result then take over.
                mAlertDialog.dismiss();
            }
        });
        // Title, message and button labels are set after show rather than before.
        mAlertDialog.show();
        mAlertDialog.setDialogTitle("提示");
        mAlertDialog.setDialogDescri(dialogContent);
        mAlertDialog.setButtonText("取消", "确定");
    }

    /**
     * 获取订单接单律师
     * 律师列表刷新
     *
     * @param isSelectBargainLayer 标记位
     */
    public void refreshReceiverOrderLawyers(final boolean isSelectBargainLayer) {
        // Progress callbacks are empty, so this background load shows no spinner. A failed or
        // empty result leaves the list and the selected lawyer unchanged.
        ServiceHelper mLawyerReceiverHelper = new ServiceHelper(this,
                new ServiceCallBack() {

                    @Override
                    public void translate2responseData(BaseResponse baseResponse) {
                        if (isHttpSuccess(baseResponse)) {
                            LawyerReceiverResponse res = (LawyerReceiverResponse) baseResponse;
                            if (CollectionUtils.isNotEmpty(res.result.data)) {
                                if (isSelectBargainLayer) {
                                    // true is used in the selection state: it replaces the list
                                    // contents in place so the adapter redraws the choosable
                                    // lawyers.
                                    mSelectLawyerData.clear();
                                    mSelectLawyerData.addAll(res.result.data);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // false empties the list and takes the first receiver as the
                                    // order's current lawyer for the header card. With two
                                    // receivers, only index 0 is shown.
                                    mSelectLawyerData.clear();
                                    adapter.notifyDataSetChanged();
                                    mSelectLawyerItem = res.result.data.get(0);
                                    updateOrderBarginLawyerUi();
                                }
                            }
                        }
                    }

                    @Override
                    public Service getService() {
                        // 服务器获取接单律师
                        return new LawyerReceiverService();
                    }

                    @Override
                    public ServiceRequest getServiceRequest() {
                        LawyerReceiverRequest request = new LawyerReceiverRequest();
                        request.orderNumber = mOrderNumber;
                        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                        return request;
                    }

                    @Override
                    public void startProgress() {
                    }

                    @Override
                    public void endProgress() {
                    }
                });
        mLawyerReceiverHelper.doReqService();
    }

    /**
     * 订单进行中
     */
    protected void orderProcessState() {
        // Step 3 is selected for both isOverdue values. Any other value changes only the progress.
        opComp.setSelectProgress(3);
        //服务中
        if (mContractDetailResult.isOverdue == 0) {
            //未过期
            mHeaderViewHolder.mLawyerCmptStateTv.setVisibility(View.GONE);
            //完成状态
            opComp.setSelectProgress(3);
            //隐藏取消按钮
            mCancelBtn.setVisibility(View.GONE);
            // When not overdue, the complete button is shown but disabled with the normal style,
            // and refund is offered on the submit button.
            mCompleteBtn.setVisibility(View.VISIBLE);
            mCompleteBtn.setEnabled(false);
            mCompleteBtn.setTextColor(getResources().getColor(R.color.white));
            mCompleteBtn.setBackgroundResource(R.drawable.button_round_normal_bg);
            mSubmit.setVisibility(View.VISIBLE);
            mSubmit.setText("申请退款");
            mSubmit.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    doOrderDialog(3);
                }
            });
        } else if (mContractDetailResult.isOverdue == 1) { // 服务过期
            // When overdue, the lawyer-state text appears, refund moves to the cancel button, and
            // submit becomes a reminder through dialog type 2.
            mHeaderViewHolder.mLawyerCmptStateTv.setVisibility(View.VISIBLE);
            mCompleteBtn.setVisibility(View.GONE);
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setText("申请退款");
            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    doOrderDialog(3);
                }
            });

            mSubmit.setVisibility(View.VISIBLE);
            mSubmit.setText("催单");
            mSubmit.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    doOrderDialog(2);
                }
            });
        }
    }

    /**
     * 订单已通过审核，待选择接单律师
     */
    protected void orderReleaseState() {
        //显示订单进度条
        mHeaderViewHolder.mOrderDetialProgressLayout.setVisibility(View.VISIBLE);
        // Step 2 marks the waiting-for-lawyer selection. Cancel opens dialog type 1.
        opComp.setSelectProgress(2);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                doOrderDialog(1);
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Payment needs a lawyer picked from the list first. Without one, the customer
                // only gets a prompt.
                if (mSelectLawyerItem == null) {
                    toast("请选择律师");
                } else {
                    Intent it = new Intent();
                    it.setClass(BaseContractOrderActivity.this, OrderPayActivity.class);
                    it.putExtra("bargain_lawyer", mSelectLawyerItem);
                    it.putExtra("order_info", mContractDetailResult);
                    // The pay screen receives the chosen lawyer, the whole order detail and the
                    // subclass's order type.
                    it.putExtra("order_type", getOrderType());
                    pushActivity(it);
                }
            }
        });
        // true loads the receivers into the list so the customer can tap one.
        refreshReceiverOrderLawyers(true);
    }

    /**
     * 服务器 刷新订单详情
     */
    protected void refreshOrderDetail() {
        // The response is cast straight to CusOrderDetailWrapper. A null result is ignored and
        // leaves the previous detail and views in place.
        ServiceHelper mOrderDetailHelper = new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                CusOrderDetailWrapper res = (CusOrderDetailWrapper) baseResponse;
                if (res.result != null) {
                    mContractDetailResult = res.result;
                    orderStateOprator(mContractDetailResult);
                }
            }

            @Override
            public void startProgress() {
                displayProgressBar();
            }

            @Override
            public void endProgress() {
                hiddenProgressBar();
            }

            @Override
            public Service getService() {
                // The subclass's order type picks the detail service, so each subclass loads from
                // its own service.
                return new OrderDetailService(getOrderType());
            }

            @Override
            public ServiceRequest getServiceRequest() {
                OrderContractDraftDetailRequest request = new OrderContractDraftDetailRequest();
                request.orderNumber = mOrderNumber;
                request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                // The user type comes from preferences keyed by package name, and is -1 when none
                // is stored.
                request.userType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
                return request;
            }
        });
        mOrderDetailHelper.doReqService();
    }

    /**
     * 更新常规合同基础内容
     */
    protected abstract void updateContractBaseFormation();

    /**
     * 更新指定律师界面
     */
    protected void updateOrderBarginLawyerUi() {
        // The three refund statuses always hide the lawyer card, even when a receiver was loaded.
        if (mContractDetailResult.orderStatus == 24
                || mContractDetailResult.orderStatus == 18
                || mContractDetailResult.orderStatus == 19) {
            mHeaderViewHolder.mOrderLawyerFmtLayout.setVisibility(View.GONE);
        } else {
            // Otherwise the card is shown only when a lawyer is known, and filled from its photo,
            // name, mobile, time and amount. The amount is formatted as a whole number after the
            // currency sign.
            if (mSelectLawyerItem != null) {
                mHeaderViewHolder.mOrderLawyerFmtLayout.setVisibility(View.VISIBLE);
                UniversalImageLoad.getInstance().displayImage(mSelectLawyerItem.lawyerPhoto, mHeaderViewHolder.mLawyerIconIv);
                mHeaderViewHolder.mLawyerNameTv.setText(mSelectLawyerItem.realName);
                mHeaderViewHolder.mLawyerPhoneTv.setText(mSelectLawyerItem.lawyerMobile);
                mHeaderViewHolder.mLawyerDoEndTimeTv.setText(mSelectLawyerItem.barginDttm);
                mHeaderViewHolder.mLawyerPriceTv.setText("¥" + StringUtils.formatDoubleStr2IntStr(mSelectLawyerItem.lawyerAmt));
            } else {
                mHeaderViewHolder.mOrderLawyerFmtLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful evaluation from request 193 hides the evaluate button, and only while
        // the order is still in status 21.
        if (requestCode == 193
                && resultCode == EvaluateOrderActivity.RESULT_EVALUATE_OK) {
            if(mContractDetailResult.orderStatus == 21) {
                mCompleteBtn.setVisibility(View.GONE);
            }
        }
    }
}
