/*
 * Shows the bidding and awarded-lawyer part of an advisor order's detail screen.
 * setAdvisorCompStatus picks a layout from the order status code and stores it in nowStatus. For
 * codes 11, 16, 17, 21 and 23 it also requests the order's lawyers, and the async callback reads
 * nowStatus to show either the bidder list (11) or the first lawyer as the awarded one (16 and
 * 17). OrderOperateEvent instances from the event bus finish the activity, open the order list or
 * pass a new status to changeListener. Choosing a bidder, and loading an awarded lawyer, are
 * reported to barginListener. initComp must run first, since it binds the views and registers for
 * events.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import cn.solriren.lawyer.internal.OnOrderStatusChangeListener;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.OrderOperateResponse;
import cn.solriren.lawyer.model.response.business.AdvisorDetailResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.result.lawyer.LawyerResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerActivity;
import cn.solriren.lawyer.ui.view.ListViewForScrollView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * One instance handles both avatar clicks coming from the adapter and row clicks on the bidder
 * list.
 */
public class AdvisorDetailComp extends BaseComponent implements OrderReceiveAdapter.OnClickLawyerListener, AdapterView.OnItemClickListener {

    /**
     * 以下view为竞标及决标后显示的布局
     *
     * @param orderDetailHintInfoTv       提示view
     * @param orderDetailChoseReceiverRl  含listview布局
     * @param orderDetailNoReceiverLl     当无人竞标时显示布局
     * @param mReceiverLv                 竞标者listview
     * @param orderWaiteUpdateLl          等待确认处理中布局
     * @param orderDetailBargainImgIv     决标者头像
     * @param orderDetailBargainNameTv    决标者名称
     * @param orderDetailBargainMobileTv  决标者电话号码
     * @param orderDetailBargainPriceTv   决标者价格
     * @param orderDetailBargainReceiverTimeTv    决标者决标时间
     */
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

    @Bind(R.id.order_detail_bargain_price_tv)
    TextView orderDetailBargainPriceTv;

    @Bind(R.id.order_detail_bargain_receiver_time_tv)
    TextView orderDetailBargainReceiverTimeTv;

    /**
     * 服务开始时间
     */
    @Bind(R.id.service_start_time_tv)
    TextView mStartTimeTv;

    /**
     * 服务结束时间
     */
    @Bind(R.id.service_end_time_tv)
    TextView mEndTimeTv;

    /**
     * 签署服务文本
     */
    @Bind(R.id.advisor_sign_tv)
    TextView advisorSignTv;

    /**
     * 签署服务时间布局
     */
    @Bind(R.id.order_status_sign_rl)
    RelativeLayout orderStatusSignRl;

    /**
     * 服务结束时间
     */
    @Bind(R.id.order_service_end_time_tv)
    TextView orderServiceEndTimeTv;

    /**
     * 服务结束时间布局
     */
    @Bind(R.id.advisor_service_end_time_ll)
    LinearLayout advisorServiceEndTimeLl;

    /**
     * listview适配器
     */
    private OrderReceiveAdapter mOrderReceiveAdapter;

    /**
     * 订单变化监听器
     */
    private OnOrderStatusChangeListener changeListener;
    
    private static final int REQUEST_LAWYER_SUCCESS = 1;
    private OnBargainLawyerClickListener barginListener;
    /**
     * The status that the async fetch callback branches on. Codes 21 and 23 are stored as 17, so
     * they also get the awarded-lawyer view.
     */
    private int nowStatus;
    /**
     * Raw order status exactly as received, unlike nowStatus, which folds 21 and 23 into 17.
     */
    private int flag;
    /**
     * The bidder most recently picked in the list, read back from the adapter by position.
     */
    private OrderReceiverResponse bargainLawyer;
    private String orderNumber;

    public AdvisorDetailComp(BasicActivity activity, View v) {
        super(activity, v);
    }

    private static final String TAG = "AdvisorDetailComp";

    @Override
    public int onCreate() {
        // The returned layout id is what the base component inflates into view before initComp
        // binds to it.
        return R.layout.comp_advisor_detail;
    }

    @Override
    public void initComp() {
        // Binding must come before registering, because an event handled right away already
        // touches bound views.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * obj1 is cast to OrderOperateResponse before the switch, whatever the id, although ids 3, 4
     * and 16 never read it.
     */
    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
    	   Lg.print(TAG, "接收到订单操作事件！");
    	   OrderOperateResponse res = (OrderOperateResponse) event.getObj1();
            switch (event.getEventId()) {
                case 3://注销确认签署服务高品质否
                    // finish only schedules closing, so the same activity can still start the list
                    // screen on the next line.
                    activity.finish();
                    activity.startActivity(new Intent(activity, AdvisorListActivity.class));
                    break;
                case 4:
                    activity.finish();
                    break;
                case 5://注销取消服务过程
                    if (changeListener != null) {
                        changeListener.OnOrderStatusChange(res.result.orderStatus);
                    }
                    break;
                case 6://取消签署服务成功
                    // obj2 carries an Integer accept flag. 1 shows the signed row, reports the new
                    // status and hides the hint; any other value toasts and closes the screen.
                    int isAccept = (Integer) event.getObj2();
                    if(isAccept == 1){
                    	showSignLayout(res.result.operateTime);
                    	if (changeListener != null) {
                            changeListener.OnOrderStatusChange(res.result.orderStatus);
                        }
                    	hideHintText();
                    }else{
                    	activity.toast("驳回成功");
                    	activity.finish();
                    }	
                    break;
                case 7://取消委托失败
                	activity.finish();
                	// Picks which list tab to open from the returned status. For example, 14 or 21
                	// puts order_list_type 1, while 16 puts 0.
                	int status = res.result.orderStatus;
                	Intent intent = new Intent(activity, AdvisorListActivity.class);
                	if(status==21||status==14){
                		intent.putExtra("order_list_type",1);
                	}else{
                		intent.putExtra("order_list_type",0);
                	} 
                    activity.startActivity(intent);
                	break;
                case 8://注销律师标位失败
                    if (changeListener != null) {
                        changeListener.OnOrderStatusChange(res.result.orderStatus);
                    }
                    break;
                case 16:
                    activity.finish();
                    break;
                default:
                    break;
            }
    }
    /**
     * 显示等待签署服务布局
     *
     * @param orderNumber
     */
    private void showWaitSignLayout(@NonNull String orderNumber) {
        orderDetailChoseReceiverRl.setVisibility(View.GONE);
        advisorServiceEndTimeLl.setVisibility(View.GONE);
        //显示顾问决标后的UI
        orderWaiteUpdateLl.setVisibility(View.VISIBLE);
        obtainReceiverInfo(orderNumber);
        //隐藏签署时间
        hideServiceTime();
        showHintText(R.string.hint_advisor_wait_sign);
    }

    /**
     * 显示已签署服务布局
     *
     * @param operateTime
     */
    private void showSignLayout(String operateTime) {
        orderStatusSignRl.setVisibility(View.VISIBLE);
        advisorSignTv.setText(R.string.order_status_sing);
    }

    /**
     * @param listener 设置监听器
     */
    public void setOnOrderStatusChangeListener(OnOrderStatusChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * 设置订单状态
     *
     * @param detail 订单详情
     */
    public void setAdvisorCompStatus(AdvisorDetailResponse.AdvisorDetailResult detail) {
    	this.flag = detail.orderStatus;
    	this.orderNumber = detail.orderNumber;
        Lg.print(TAG, "OrderStatus" + flag);
        // Default hint for the status-16 branch, replaced only when isReject is 0.
        int intStr = R.string.user_confirm_sign;
        switch (detail.orderStatus) {
            case 10:
            	nowStatus = 10;
            	showHintText(R.string.wait_check_str);
                break;
            case 11:
               //竞标阶段
            	nowStatus = 11;
            	obtainReceiverInfo(detail.orderNumber);
            	hideHintText();
                break;
            case 16://委托已标定
            	nowStatus = 16;
            	orderWaiteUpdateLl.setVisibility(View.VISIBLE);
            	advisorServiceEndTimeLl.setVisibility(View.GONE);
            	obtainReceiverInfo(detail.orderNumber);
            	if (!TextUtils.isEmpty(detail.serviceDate)) {
                    showServiceTime(detail.serviceDate);
                    if(detail.isReject ==0){
                    	intStr = R.string.user_reject_sign;
                    }
                    showHintText(intStr);
                }else{
                	hideServiceTime();
                	showHintText(R.string.hint_advisor_wait_sign);
                }
            	break;
            case 17://已签署委托预约，具体服务时间
            	nowStatus = 17;
            	advisorServiceEndTimeLl.setVisibility(View.GONE);
            	orderDetailChoseReceiverRl.setVisibility(View.GONE);
            	orderWaiteUpdateLl.setVisibility(View.VISIBLE);
                advisorSignTv.setText(R.string.order_status_sing);
                obtainReceiverInfo(detail.orderNumber);
                // Unlike case 16, serviceDate is not checked for emptiness here before it is
                // split.
                showServiceTime(detail.serviceDate);
            	break;
            case 21://委托已完结
            case 23:
            	// Shares 17's fetch branch but also shows the service end time row, which case 17
            	// hides.
            	nowStatus = 17;
            	orderDetailChoseReceiverRl.setVisibility(View.GONE);
            	orderWaiteUpdateLl.setVisibility(View.VISIBLE);
                advisorSignTv.setText(R.string.order_status_sing);
                obtainReceiverInfo(detail.orderNumber);
            	showServiceEndTime(detail.serviceEndDttm);
            	showServiceTime(detail.serviceDate);
                break;
            case 14://委托已取消
            case 18://过程已变更
            case 19:
            case 24:
            	// Cancelled or changed orders hide this whole component and make no fetch.
            	this.view.setVisibility(View.GONE);
            	break;
            // Other codes leave the views and nowStatus as they were.
            default:
                break;
        }

    }
    
    /**
     * 	显示服务结束时间
     * @param serviceEndDttm 服务结束的时间
     */
    private void showServiceEndTime(String serviceEndDttm){
    	// Makes the end-time row visible and fills it with the given text unchanged.
    	advisorServiceEndTimeLl.setVisibility(View.VISIBLE);
    	orderServiceEndTimeTv.setText(serviceEndDttm);
    }
    
    //隐藏签署时间布局
    private void hideServiceTime(){
    	// Only the sign row is hidden; the start and end text keep their last values.
    	orderStatusSignRl.setVisibility(View.GONE);
    }

    /**
     * 显示服务时间
     *
     * @param serviceDttm
     */
    private void showServiceTime(String serviceDttm) {
    	orderStatusSignRl.setVisibility(View.VISIBLE);
        // Expects text with at least one '-'. For example "A-B" shows "A" as the start and "B" as
        // the end; extra pieces are ignored, and text without '-' makes strTime[1] throw.
        String[] strTime = serviceDttm.split("-");
        mStartTimeTv.setText(strTime[0]);
        mEndTimeTv.setText(strTime[1]);
    }

    /**
     * 显示提示文本view
     */
    public void showHintText(int intStr) {
        orderDetailHintInfoTv.setVisibility(View.VISIBLE);
        // intStr is a string resource id, resolved through the activity's resources.
        orderDetailHintInfoTv.setText(activity.getResources().getString(intStr));
    }

    /**
     * 隐藏提示文本view
     */
    public void hideHintText() {
        // Only hides the hint; its text stays and is replaced on the next showHintText.
        orderDetailHintInfoTv.setVisibility(View.GONE);
    }

    /**
     * 获取顾问决标律师信息
     */
    private void obtainReceiverInfo(String orderNumber) {
        LawyerReceiverRequest request = new LawyerReceiverRequest();
        request.orderNumber = orderNumber;
        request.sessionID = InformationModel.getInstance().getSessionID(activity.getPackageName());
        activity.displayProgressBar();
        activity.async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                activity.hiddenProgressBar();
                if (result == null) {
                    activity.toast("请检查您的网络");
                } else {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) result;
                    if (res.status) {
                        if (nowStatus == 17 || nowStatus == 16) {
                            //显示顾问决标后的UI
                            updateProcessUI(res.result.data);
                        } else if (nowStatus == 11) {
                            //显示顾问报名UI
                            updateReceiverUI(res.result.data);
                        }
                    }
                }
            }
        }, request, new LawyerReceiverService());
    }

    /**
     * Treats the first list entry as the awarded lawyer. A null or empty list changes nothing and
     * does not notify barginListener. The listener is notified before the views are filled.
     */
    private void updateProcessUI(List<OrderReceiverResponse> lawyers) {
        if (lawyers != null && lawyers.size() > 0) {
            OrderReceiverResponse lawyer = lawyers.get(0);
            // Held in a final local so the dial click handler can use it.
            final String lawyerMobile = lawyer.lawyerMobile;
            
            if (barginListener != null) {
                barginListener.onBargainLawyer(lawyer);
            }
            //决标律师
            UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, orderDetailBargainImgIv);
            orderDetailBargainNameTv.setText(lawyer.realName + "律师");
            // The bid amount passes through StringUtils.formatDoubleStr2IntStr before display.
            orderDetailBargainPriceTv.setText(StringUtils.formatDoubleStr2IntStr(lawyer.lawyerAmt));
            orderDetailBargainReceiverTimeTv.setText(lawyer.barginDttm);
            orderDetailBargainMobileTv.setText(lawyerMobile);
            orderDetailBargainMobileTv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// 拨打决标者电话号码
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + lawyerMobile));          
					activity.startActivity(intent);
				}
			});
        }
    }

    /**
     * Expects a non-null list. A non-empty list builds a fresh adapter each call and registers
     * this component for avatar and row clicks. An empty list only reports null to barginListener
     * and leaves the no-bidder layout's visibility as it was.
     */
    private void updateReceiverUI(List<OrderReceiverResponse> lawyer) {
        if (lawyer.size() > 0) {
            orderDetailChoseReceiverRl.setVisibility(View.VISIBLE);
            mReceiverLv.setVisibility(View.VISIBLE);
            orderDetailNoReceiverLl.setVisibility(View.GONE);
            mOrderReceiveAdapter = new OrderReceiveAdapter(activity, lawyer);
            mOrderReceiveAdapter.setOnClickLawyerListener(this);
            mReceiverLv.setAdapter(mOrderReceiveAdapter);
            mReceiverLv.setOnItemClickListener(this);
        }else{
        	if (barginListener!=null) {
				barginListener.onBargainLawyer(null);
			}
        }
    }

    /**
     * 隐藏所有view
     */
    public void hideAllView() {
        orderDetailChoseReceiverRl.setVisibility(View.GONE);
        orderWaiteUpdateLl.setVisibility(View.GONE);
        orderDetailHintInfoTv.setVisibility(View.GONE);
    }

    @Override
    public void onClickLawyerImg(OrderReceiverResponse orderReceiver, int position) {
        // The lawyer is read from the adapter by position; the orderReceiver argument is not used.
        // It is wrapped in a LawyerResult and opens LawyerActivity in lawyer-detail mode.
        OrderReceiverResponse lawyer = (OrderReceiverResponse) mOrderReceiveAdapter.getItem(position);
        LawyerResult result = new LawyerResult();
        result.setLawyer(lawyer);
        Intent it = new Intent();
        it.putExtra("extra.param.type.key", LawyerActivity.VISIBLE_TYPE_LAWYER_DETAIL);
        it.putExtra("extra.param.obj.key", result);
        it.setClass(activity, LawyerActivity.class);
        activity.pushActivity(it);
    }

    /**
     * listview item 点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter records the selection first; barginListener is told only when both it and
        // the item are non-null.
        mOrderReceiveAdapter.setOnSelectReceiver(position);
        bargainLawyer = (OrderReceiverResponse) mOrderReceiveAdapter.getItem(position);
        if (barginListener != null && bargainLawyer != null) {
            barginListener.onBargainLawyer(bargainLawyer);
        }
    }
    
    public void setOnBargainLawyerClickListener(OnBargainLawyerClickListener listener) {
        this.barginListener = listener;
    }

    /**
     * Receives the chosen or awarded lawyer, or null when the bidder list comes back empty.
     */
    public interface OnBargainLawyerClickListener {
        void onBargainLawyer(OrderReceiverResponse lawyer);
    }
}
