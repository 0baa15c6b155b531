/*
 * Drives the order-detail panel that a customer sees for an entrust, switching which sections are
 * shown as the order moves through its states. The host calls setEntrustCompStatus with the loaded
 * detail, which records nowStatus and shows or hides the hint, sign and case-progress sections.
 * For several states it also calls obtainReceiverInfo, whose asynchronous callback reads nowStatus
 * to choose between the single contracted lawyer view and the selectable lawyer list. Later order
 * actions arrive as OrderOperateEvent posts on the event bus and either refresh the panel or close
 * the activity, and lawyer picks reach the host through the listener setters.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.OrderReceiveAdapter;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.internal.OnBargainLawyerListener;
import cn.solriren.lawyer.internal.OnOrderStatusChangeListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;
import cn.solriren.lawyer.model.response.business.CaseStatusResponse;
import cn.solriren.lawyer.model.response.business.EntrustDetailResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.view.CaseProgressLayout;
import cn.solriren.lawyer.ui.view.ListViewForScrollView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * Acts as its own listener for the lawyer list: tapping a row selects that lawyer, and tapping an
 * avatar opens that lawyer's detail page.
 */
public class EntrustDetailComp extends BaseComponent implements
        OrderReceiveAdapter.OnClickLawyerListener,
        AdapterView.OnItemClickListener{

    private static final String TAG = "EntrustDetailComp";
    @Bind(R.id.order_detail_hint_tv)
    TextView orderDetailHintInfoTv;
    @Bind(R.id.order_detail_chose_receiver_rl)
    RelativeLayout orderDetailChoseReceiverRl;
    @Bind(R.id.order_detail_no_receiver_ll)
    LinearLayout orderDetailNoReceiverLl;
    @Bind(R.id.order_receiver_lv)
    ListViewForScrollView mReceiverLv;
    @Bind(R.id.order_detail_wait_receiver_update_status_ll)
    LinearLayout orderWaiteUpdateLl;
    @Bind(R.id.order_detail_bargain_receiver_img_iv)
    RoundedImageView orderDetailBargainImgIv;
    @Bind(R.id.order_detail_bargain_receiver_name_tv)
    TextView orderDetailBargainNameTv;
    @Bind(R.id.order_detail_bargain_receiver_mobile_tv)
    TextView orderDetailBargainMobileTv;
    @Bind(R.id.order_detail_bargain_receiver_time_tv)
    TextView orderDetailBargainTimeTv;
    @Bind(R.id.order_detail_bargain_price_tv)
    TextView orderDetailBargainPriceTv;
    @Bind(R.id.order_status_sign_rl)
    RelativeLayout orderWaitForSignRl;
    @Bind(R.id.order_status_sign_time_tv)
    TextView orderStatusSingTimeTv;
    @Bind(R.id.case_status_ll)
    LinearLayout caseStatusLl;
    @Bind(R.id.case_status_cpl)
    CaseProgressLayout caseStatusCpl;

    private static final int REQUEST_LAWYER_SUCCESS = 1;
    private OrderReceiveAdapter mOrderReceiveAdapter;
    private OrderReceiverResponse bargainLawyer;
    private OnBargainLawyerListener bargainListener;
    private int flag;
    /**
     * Chooses which UI the lawyer lookup callback fills: 16 and 17 show the one contracted lawyer,
     * 11 shows the pick list, and any other value ignores the reply. Orders with status 21 or 23
     * store 17 here.
     */
    private int nowStatus;
    private String orderNumber;
    private OnOrderStatusChangeListener changeListener;

    public EntrustDetailComp(BasicActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int onCreate() {
        return R.layout.comp_entrust_detail;
    }

    @Override
    public void initComp() {
        // Binding has to come first, because the event handler and the status methods write to
        // these widget fields; registering lets onEventMainThread receive OrderOperateEvent posts.
        ButterKnife.bind(this,this.view);
        EventBus.getDefault().register(this);
    }

    /**
     * This listener is told the new order status after event ids 5, 6 and 8.
     */
    public void setOnOrderStatusChangeListener(OnOrderStatusChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent orderOperateEvent) {
        Lg.print(TAG, "接收到订单操作事件！");
        // The payload is cast before the switch, so each event reaching here must carry an
        // OrderOperateResponse; ids 5 through 8 also read its result, so they need a non-null
        // payload.
        OrderOperateResponse res = (OrderOperateResponse) orderOperateEvent.getObj1();
        // Ids 3, 4 and 16 only close the screen, and ids not listed are ignored.
        switch (orderOperateEvent.getEventId()) {

            case 3:
                this.activity.finish();
                break;

            case 4:
                this.activity.finish();
                break;

            case 5:
                showHintText(R.string.hint_order_finish);
                if (changeListener != null) {
                    changeListener.OnOrderStatusChange(res.result.orderStatus);
                }
                break;

            // Shows the sign time from the operation's operateTime, then the progress section with
            // null, which sets the three stage icons and labels but no items and leaves the hint
            // on the wait-for-update text.
            case 6:
                showSignLayout(res.result.operateTime);
                showCaseStatusLayout(null);
                if (changeListener != null) {
                    changeListener.OnOrderStatusChange(res.result.orderStatus);
                }
                break;

            // The current screen is finished before the list is opened. Statuses 21 and 14 open
            // the list with order_list_type 1 and any other status with 0; for example, a reply
            // with orderStatus 17 gives 0.
            case 7:
                this.activity.finish();
                int status = res.result.orderStatus;
                Intent intent = new Intent(this.activity, EntrustListActivity.class);
                if (status == 21 || status == 14) {
                    intent.putExtra("order_list_type",1);
                } else {
                    intent.putExtra("order_list_type",0);
                }
                this.activity.startActivity(intent);
                break;

            case 8:
                hideHintText();
                if (changeListener != null) {
                    changeListener.OnOrderStatusChange(res.result.orderStatus);
                }
                break;

            case 16:
                this.activity.finish();
                break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The switch sets nowStatus before any obtainReceiverInfo call, which matters because the
     * lookup callback reads it to route the reply.
     */
    public void setEntrustCompStatus(EntrustDetailResponse.EntrustDetailResult result) {
        flag = result.orderStatus;
        orderNumber = result.orderNumber;
        Lg.print(TAG, "OrderStatus" + flag);
        switch (result.orderStatus) {
            //待认证
            case 10:
                nowStatus = 10;
                showHintText(R.string.wait_check_str);
                break;

            //选择律师
            case 11:
                nowStatus = 11;
                obtainReceiverInfo(result.orderNumber);
                hideHintText();
                break;

            //待签约
            case 16:
                nowStatus = 16;
                showWaitSignLayout(result.orderNumber);
                showHintText(R.string.wait_sign_str);
                break;

            //用户确认结案
            case 23:
                // There is no break here, so a status 23 order also runs every step of case 17
                // below and ends with nowStatus 17.
                showHintText(R.string.entrust_service_over);
            //	办案中
            case 17:
                //办案中,我的委托
                nowStatus = 17;
                orderDetailChoseReceiverRl.setVisibility(View.GONE);
                orderWaiteUpdateLl.setVisibility(View.VISIBLE);
                showSignLayout(result.sginDttm);
                showCaseStatusLayout(result.caseStatus);
                obtainReceiverInfo(result.orderNumber);
                break;

            //待结案
            case 21:
                // Handled like case 17, storing 17 so the lookup callback shows the contracted
                // lawyer. The finish hint is set last, after showCaseStatusLayout has written its
                // text, so it is the text left showing.
                nowStatus = 17;
                orderDetailChoseReceiverRl.setVisibility(View.GONE);
                orderWaiteUpdateLl.setVisibility(View.VISIBLE);
                showSignLayout(result.sginDttm);
                showCaseStatusLayout(result.caseStatus);
                obtainReceiverInfo(result.orderNumber);
                showHintText(R.string.hint_order_finish);
                break;
            case 14:
            case 18:
            case 19:
            case 24:
                // For statuses 14, 18, 19 and 24, the whole component view is hidden; other
                // statuses not listed change nothing.
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the waiting section without case progress or the pick list, then requests the
     * contracted lawyer with nowStatus set to 16.
     */
    private void showWaitSignLayout(@NonNull String orderNumber) {
        nowStatus = 16;
        orderWaiteUpdateLl.setVisibility(View.VISIBLE);
        caseStatusLl.setVisibility(View.GONE);
        orderDetailChoseReceiverRl.setVisibility(View.GONE);
        obtainReceiverInfo(orderNumber);
        showHintText(R.string.wait_sign_str);
    }

    private void showHintText(int intStr) {
        orderDetailHintInfoTv.setVisibility(View.VISIBLE);
        orderDetailHintInfoTv.setText(this.activity.getResources().getString(intStr));
    }

    private void hideHintText() {
        orderDetailHintInfoTv.setVisibility(View.GONE);
    }

    //显示办案进度view
    private void showCaseStatusLayout(List<CaseStatusResponse> caseStatusResponseList) {
        caseStatusLl.setVisibility(View.VISIBLE);
        // The icon and label arrays are matched by index as start, open and finish, so they must
        // keep the same length and order.
        caseStatusCpl.setImageResource(new int[]{R.mipmap.icon_progress_start,R.mipmap.icon_progress_open,R.mipmap.icon_progress_finish});
        caseStatusCpl.setTextResource(new int[]{R.string.case_progress_start,R.string.case_progress_open,R.string.case_progress_finish});
        orderDetailHintInfoTv.setText(R.string.wait_update_process_str);
        if (caseStatusResponseList != null) {
            caseStatusCpl.setItems(caseStatusResponseList);
            // A list of exactly three entries, one per stage, switches the hint to the
            // user-confirm text; a list of any other size keeps the wait-for-update text. This
            // method never changes the hint's visibility.
            if (caseStatusResponseList.size() == 3) {
                orderDetailHintInfoTv.setText(R.string.user_confirm_order_finish_str);
            } else {
                orderDetailHintInfoTv.setText(R.string.wait_update_process_str);
            }
        }
    }

    //显示已签约UI
    private void showSignLayout(String sginDttm) {
        orderWaitForSignRl.setVisibility(View.VISIBLE);
        orderStatusSingTimeTv.setText(sginDttm);
    }

    //获取我的委托——办案中,待签约的律师信息
    public void obtainReceiverInfo(String orderNumber) {
        LawyerReceiverRequest request = new LawyerReceiverRequest();
        request.orderNumber = orderNumber;
        // The session id is looked up by the app's package name and sent with the order number.
        // The progress bar shown here is hidden first in the callback, whatever the reply.
        request.sessionID = InformationModel.getInstance().getSessionID(activity.getPackageName());
        activity.displayProgressBar();
        activity.async(new IBasicAsyncTask() {
            @Override
            public void callback(Object response) {
                activity.hiddenProgressBar();
                // A null reply is treated as a network failure; a reply whose status is false
                // leaves the panel unchanged.
                if (response == null) {
                    activity.toast("请检查您的网络");
                } else {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) response;
                    if (res.status) {
                        // nowStatus is read when the reply arrives, not when the request was sent,
                        // so a status change in between routes the data by the newer value.
                        if (nowStatus == 17 || nowStatus == 16) {
                            updateProcessUI(res.result.data);
                        } else if (nowStatus == 11) {
                            updateReceiverUI(res.result.data);
                        }
                    }
                }
            }
        }, request, new LawyerReceiverService());
    }

    private void updateProcessUI(final List<OrderReceiverResponse> lawyer) {
        // Only the first lawyer in the list is shown and reported to the bargain listener; a null
        // or empty list leaves every field and the listener untouched.
        if (lawyer != null && lawyer.size() > 0) {
            OrderReceiverResponse lawyerBean = lawyer.get(0);
            if (bargainListener != null) {
                bargainListener.OnBargainLawyer(lawyerBean);
            }
            final String lawyerMobile = lawyerBean.lawyerMobile;
            UniversalImageLoad.getInstance().displayImage(lawyerBean.lawyerPhoto,
                    orderDetailBargainImgIv);
            orderDetailBargainNameTv.setText(lawyerBean.realName + "律师");
            orderDetailBargainPriceTv.setText(activity.getResources().getString(R.string.symbol_RMB) + StringUtils.formatDoubleStr2IntStr(lawyerBean.lawyerAmt));
            orderDetailBargainTimeTv.setText(lawyerBean.barginDttm);
            orderDetailBargainMobileTv.setText(lawyerMobile);
            // The click listener is replaced on each update and captures this reply's mobile
            // number. ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and
            // the user places the call.
            orderDetailBargainMobileTv.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + lawyerMobile);
                            intent.setData(data);
                            activity.startActivity(intent);
                        }
                    });
        }


    }

    private void updateReceiverUI(List<OrderReceiverResponse> lawyer) {
        // A non-empty list gets a new adapter with the receive scheme enabled and this component
        // as both click listeners. An empty list only reports null to the bargain listener and
        // leaves the sections as they were.
        if (lawyer.size() > 0) {
            orderDetailChoseReceiverRl.setVisibility(View.VISIBLE);
            mReceiverLv.setVisibility(View.VISIBLE);
            orderDetailNoReceiverLl.setVisibility(View.GONE);
            mOrderReceiveAdapter = new OrderReceiveAdapter(activity, lawyer);
            mOrderReceiveAdapter.setReceiveSchemeEnable(true);
            mOrderReceiveAdapter.setOnClickLawyerListener(this);
            mReceiverLv.setAdapter(mOrderReceiveAdapter);
            mReceiverLv.setOnItemClickListener(this);
        } else {
            if (bargainListener != null) {
                bargainListener.OnBargainLawyer(null);
            }
        }
    }

    /**
     * Hides the pick list, the waiting section and the hint; the sign and case-progress sections
     * keep their current visibility.
     */
    public void hideAllView() {
        orderDetailChoseReceiverRl.setVisibility(View.GONE);
        orderWaiteUpdateLl.setVisibility(View.GONE);
        orderDetailHintInfoTv.setVisibility(View.GONE);
    }


    /**
     * 点击律师头像的监听事件,跳转到律师详情界面
     */
    @Override
    public void onClickLawyerImg(OrderReceiverResponse orderReceiver, int position) {
        // The lawyer is read from the adapter at position, not taken from the orderReceiver
        // argument. It is then wrapped in a LawyerResult and sent to LawyerActivity in its
        // lawyer-detail mode under the two extra keys.
        final OrderReceiverResponse bargainLawyerBean = (OrderReceiverResponse)
                mOrderReceiveAdapter.getItem(position);
        LawyerResult result = new LawyerResult();
        result.setLawyer(bargainLawyerBean);
        Intent it = new Intent();
        it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
        it.putExtra("extra.param.obj.key", result);
        it.setClass(activity, LawyerActivity.class);
        activity.pushActivity(it);

    }

    /**
     * 单选点击律师
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is told the selected row first; that row's item is then kept as
        // bargainLawyer and passed on if a listener is set.
        mOrderReceiveAdapter.setOnSelectReceiver(position);
        bargainLawyer = (OrderReceiverResponse)
                mOrderReceiveAdapter.getItem(position);
        if (bargainListener != null && bargainLawyer != null) {
            bargainListener.OnBargainLawyer(bargainLawyer);
        }
    }

    /**
     * The listener receives the lawyer picked or contracted, and null when the pick list comes
     * back empty.
     */
    public void setOnBargainLawyerClickListener(OnBargainLawyerListener listener) {
        this.bargainListener = listener;
    }
}
