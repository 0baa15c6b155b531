/*
 * Shows one quick-consult order to its customer and drives what they can do next. initData fetches
 * the order detail. Its response stores orderDetail, fills the header and images, picks the
 * visible panels and buttons for the order status, then fetches the bidding lawyers. The chosen
 * lawyer is kept in lawyer. onClick reads the buttons' current labels, set by switchOption, to
 * decide whether to cancel, refund, delete, pay, close a deal, finish, evaluate, reward, or open
 * the photo viewer. Successful deals and evaluations update orderDetail in place and rerun
 * switchOption. Replies are appended to the lawyer's message list locally after the server accepts
 * them.
 */
package cn.solriren.lawyer.ui.customer.consult.fast;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.OrderOperateEvent;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.SelectLawyerRequest;
import cn.solriren.lawyer.model.request.graphic.AddTalkRequest;
import cn.solriren.lawyer.model.request.graphic.FastOrderDetailRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.OrderResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.graphic.AddTalkResp;
import cn.solriren.lawyer.model.response.graphic.FastOrderDetailResp;
import cn.solriren.lawyer.model.result.SelectLawyerResult;
import cn.solriren.lawyer.model.result.graphic.FastOrderDetailResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.business.SelectLawyerService;
import cn.solriren.lawyer.model.service.graphic.AddTalkService;
import cn.solriren.lawyer.model.service.graphic.FastOrderDetailService;
import cn.solriren.lawyer.receiver.FinishReceiver;
import cn.solriren.lawyer.ui.customer.consult.ConsultLawyerAnswerComp;
import cn.solriren.lawyer.ui.customer.consult.ConsultSelectLawyerComp;
import cn.solriren.lawyer.ui.customer.entrust.EvaluateOrderActivity;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.order.OrderRewardActivity;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.Utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One click listener serves every button and thumbnail. onClick tells them apart first by view id,
 * then by the button's text.
 */
public class FastConsultOrderDatailActivity extends NActivity implements View.OnClickListener {
    @Bind(R.id.act_fast_custom_order_scrollview)
    ScrollView scrollView;
    @Bind(R.id.act_fast_custom_order_bt1)
    Button button1;
    @Bind(R.id.act_fast_custom_order_bt2)
    Button button2;
    @Bind(R.id.act_fast_custom_order_bt3)
    Button button3;
    @Bind(R.id.act_fast_custom_order_bottom_layout)
    FrameLayout bottomLayout;
    @Bind(R.id.act_custom_order_detail_input_layout)
    FrameLayout inputLayout;
    @Bind(R.id.act_custom_order_detail_input_et)
    BanImageEditText inputEt;
    @Bind(R.id.act_custom_order_detail_send_bt)
    TextView sentBt;
    @Bind(R.id.act_custom_order_detail_button_layout)
    LinearLayout buttonLayout;
    @Bind(R.id.act_fast_custom_order_status)
    TextView statusTv;
    @Bind(R.id.act_fast_custom_order_id)
    TextView orderIDTv;
    @Bind(R.id.act_fast_custom_order_type)
    CaseTypeTextView typeTv;
    @Bind(R.id.act_fast_custom_order_content)
    TextView contentTv;
    @Bind(R.id.act_fast_custom_order_create_time)
    TextView timeTv;
    @Bind(R.id.act_fast_custom_order_picture_layout)
    LinearLayout imageLayout;
    @Bind(R.id.act_fast_custom_order_pic1)
    ImageView image1;
    @Bind(R.id.act_fast_custom_order_pic2)
    ImageView image2;
    @Bind(R.id.act_fast_custom_order_pic3)
    ImageView image3;
    @Bind(R.id.act_fast_custom_order_pic4)
    ImageView image4;
    @Bind(R.id.act_fast_custom_order_pic5)
    ImageView image5;
    @Bind(R.id.order_complete_remind_tv)
    TextView remindTv;
    /**
     * Set by the detail response and changed in place by selectLawyer and onActivityResult. Every
     * click handler and switchOption read it.
     */
    private FastOrderDetailResult orderDetail;
    /**
     * Formats chat timestamps as year-month-day and hour:minute:second on a 24-hour clock, in the
     * device's time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The lawyer dealing with this order. It comes from the first bid entry when the status isn't
     * 11, or from a successful selectLawyer. It is passed to the evaluate and reward screens and
     * holds the chat thread that sendTalking extends.
     */
    private OrderReceiverResponse lawyer;
    private DisplayImageOptions options;
    private OrderProgressComp opComp;
    private ConsultLawyerAnswerComp claComp;
    private ConsultSelectLawyerComp cslComp;
    private FinishReceiver receiver;
    /**
     * URLs of the order's pictures in display order. The whole list is handed to the photo viewer,
     * whichever thumbnail was tapped.
     */
    private ArrayList<String> imageList;
    /**
     * User type read once in initComp. sendTalking uses it to decide whose avatar and flag a new
     * message carries.
     */
    private int identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_order_detail);
        setTitle("咨询详情");
        receiver = new FinishReceiver();
        // The receiver is registered for this action string and unregistered in onDestroy. The two
        // calls must stay paired or the receiver leaks or the unregister fails.
        registerReceiver(receiver, new IntentFilter("cn.solriren.lawyer.finish.broadcast"));
    }

    @Override
    protected void initComp() {
        // Binding must come before anything below touches a bound field. Registering on the event
        // bus is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The progress widget uses three steps. The labels and icons are given in the same step
        // order that setSelectProgress indexes later.
        opComp = new OrderProgressComp(this, findViewById(R.id.act_fast_custom_order_progress_layout));
        opComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        opComp.setTVText("发布咨询", "选择律师", "律师接洽");
        opComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);
        // Both the lawyer-selection panel and the answer panel start hidden. switchOption shows at
        // most one of them, depending on status.
        cslComp = new ConsultSelectLawyerComp(this, R.id.act_fast_custom_order_select_layout);
        cslComp.getRoot().setVisibility(View.GONE);
        claComp = new ConsultLawyerAnswerComp(this, R.id.act_fast_custom_order_answer_layout);
        claComp.getRoot().setVisibility(View.GONE);
        claComp.switchModel(ConsultLawyerAnswerComp.MODEL_CUSTOM);
        // Thumbnails get rounded corners with a 5 dp radius, converted to pixels for the
        // displayer.
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(dip2px(5.0F)))
                .build();
        bottomLayout.setVisibility(View.GONE);
        // The same order_list_type extra, defaulting to 0, is also sent as isHistory in
        // getOrderDetail.
        claComp.setIsHistory(getIntent().getIntExtra("order_list_type", 0));
        imageList = new ArrayList<>();
        // The number of days comes from locally stored base data, not from this order.
        remindTv.setText("律师确认完成服务后，订单会在" + new BaseDataDao(this).getConsultPrice().autoOperationDay + "日内自动确认完成");
        identity = Utils.getUserType(this);
    }

    @Override
    protected void initListener() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        sentBt.setOnClickListener(this);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);
        image4.setOnClickListener(this);
        image5.setOnClickListener(this);
        // Any touch on the scroll area closes the reply box. Returning false lets the ScrollView
        // still handle the touch and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeInputLayout();
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        getOrderDetail();
    }

    /**
     * Fills the header from orderDetail. Image i is shown in the i-th child of imageLayout, so the
     * layout's child order defines where each picture lands. Children beyond the image count keep
     * their layout visibility. switchOption runs last so the buttons reflect the freshly loaded
     * status.
     */
    private void showDetail() {
        statusTv.setText(switchOrderStatus(orderDetail.orderStatus));
        orderIDTv.setText(orderDetail.orderNumber);
        typeTv.setItem(orderDetail.caseTypeDesc, orderDetail.parentTypeId);
        contentTv.setText(orderDetail.contentDesc);
        timeTv.setText(orderDetail.creDttm);
        int paths = orderDetail.img.size();
        // the detail may be reloaded, so the previous image list is dropped
        imageList.clear();
        // With no images the whole strip is hidden and imageList stays empty.
        if (paths == 0) {
            imageLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < paths; i++) {

                ImageView iv = (ImageView) imageLayout.getChildAt(i);
                iv.setVisibility(View.VISIBLE);
                imageList.add(orderDetail.img.get(i).img);
                ImageLoader.getInstance().displayImage(orderDetail.img.get(i).img, iv, options);
            }
        }
        switchOption();
    }

    @Override
    public void onClick(View v) {
        // Button actions depend on label text, not on status. A label changed in switchOption must
        // change here too, or the click does nothing or falls into the wrong branch.
        switch (v.getId()) {
            case R.id.act_custom_order_detail_send_bt:
                sendTalking();
                break;
            case R.id.act_fast_custom_order_bt1:
                if (button1.getText().toString().equals("取消订单")) {
                    // For the status-11 cancel, the order goes through the refund path without a
                    // dialog and with an empty reason. Any other cancel sends the order version
                    // along.
                    if (orderDetail.orderStatus == 11) {
                        refundOrderWithOutDialog(orderDetail.orderNumber, "");
                    } else {
                        cancelOrder(orderDetail.orderNumber, orderDetail.version);
                    }
                } else if (button1.getText().toString().equals("申请退款")) {
                    refundOrder(orderDetail.orderNumber, "");
                } else {
                    // Any other label reaches this branch, which in practice is the delete label
                    // that switchOption sets for status 21.
                    deleteOrder(orderDetail.orderNumber, orderDetail.version);
                }

                break;
            case R.id.act_fast_custom_order_bt2:
                if (button2.getText().toString().equals("去评价")) {
                    Intent i = new Intent(this, EvaluateOrderActivity.class);
                    i.putExtra("order_info_number", orderDetail.orderNumber);
                    i.putExtra("bargain_lawyer", lawyer);
                    // Request code 1112 is the one onActivityResult checks to learn that the
                    // evaluation succeeded.
                    pushActivityForResult(i, 1112);
                }
                break;
            case R.id.act_fast_custom_order_bt3:

                if (button3.getText().toString().equals("立即支付")) {
                    // The pay screen only needs creation time, number and status, so a minimal
                    // OrderResponse is built from the detail. Order type 2 is also what the reward
                    // screen receives.
                    OrderResponse order_info = new OrderResponse();
                    order_info.creDttm = orderDetail.creDttm;
                    order_info.orderNumber = orderDetail.orderNumber;
                    order_info.orderStatus = orderDetail.orderStatus;
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    intent.putExtra("order_info", order_info);
                    intent.putExtra("order_type", 2);
                    pushActivity(intent);
                } else if (button3.getText().toString().equals("成交")) {
                    // The selection comes from the selection panel. A null selection is handled
                    // inside selectLawyer with a toast.
                    selectLawyer(cslComp.getSelectLawyer());
                } else if (button3.getText().toString().equals("完成订单")) {
                    finishOrder(orderDetail.orderNumber, orderDetail.version);
                } else if (button3.getText().toString().equals("去打赏")) {
                    Intent i = new Intent(this, OrderRewardActivity.class);
                    i.putExtra("order_info_number", orderDetail.orderNumber);
                    i.putExtra("order_type", 2);
                    i.putExtra("bargain_lawyer", lawyer);
                    pushActivity(i);
                }

                break;
            case R.id.act_fast_custom_order_pic1:
            case R.id.act_fast_custom_order_pic2:
            case R.id.act_fast_custom_order_pic3:
            case R.id.act_fast_custom_order_pic4:
            case R.id.act_fast_custom_order_pic5:
                // Every thumbnail opens the same full list. The tapped position is not passed.
                pushActivity(new Intent().setClass(getActivity(), ShowPhotoActivity.class).putExtra("list", imageList));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the receiver and event-bus registrations made in onCreate and initComp.
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful evaluation counts. Marking it locally and rerunning switchOption hides
        // the evaluate button under status 21 without refetching.
        if (requestCode == 1112 && resultCode == EvaluateOrderActivity.RESULT_EVALUATE_OK) {
            orderDetail.isEvaluate = 1;
            switchOption();
        }
    }

    @Subscribe
    public void onEventMainThread(OrderOperateEvent event) {
        switch (event.getEventId()) {
            case 3:
            case 7:
                setResult(RESULT_OK);
                popActivity();
                break;
            case 5:
                setResult(RESULT_OK);
                claComp.setIsHistory(1);
                initData();
                break;
            case 8:
                setResult(RESULT_OK);
                popActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Each case changes only the views it names. Everything else keeps its earlier state, and a
     * status not listed here changes nothing. For example, status 17 with answerStatus 0 hides
     * both the finish button and the reminder, while answerStatus 1 shows both.
     */
    private void switchOption() {
        switch (orderDetail.orderStatus) {
            case 11:
                bottomLayout.setVisibility(View.VISIBLE);
                button1.setText("取消订单");
                opComp.setSelectProgress(2);
                cslComp.getRoot().setVisibility(View.VISIBLE);
                claComp.getRoot().setVisibility(View.GONE);
                button3.setText("成交");
                button3.setVisibility(View.VISIBLE);
                break;
            case 15:
            // Statuses 15, 18 and 24 offer no actions, so the whole bottom bar and the reminder
            // are hidden.
            case 18:
            case 24:
                bottomLayout.setVisibility(View.GONE);
                remindTv.setVisibility(View.GONE);
                break;
            case 17:
                bottomLayout.setVisibility(View.VISIBLE);
                opComp.setSelectProgress(3);
                cslComp.getRoot().setVisibility(View.GONE);
                claComp.getRoot().setVisibility(View.VISIBLE);
                button1.setText("申请退款");
                button1.setVisibility(View.VISIBLE);
                button3.setText("完成订单");
                if (orderDetail.answerStatus == 0) {
                    button3.setVisibility(View.GONE);
                    remindTv.setVisibility(View.GONE);
                } else {
                    button3.setVisibility(View.VISIBLE);
                    remindTv.setVisibility(View.VISIBLE);
                }
                break;

            case 21:
                remindTv.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                cslComp.getRoot().setVisibility(View.GONE);
                claComp.getRoot().setVisibility(View.VISIBLE);
                opComp.setOrderComplete();
                button1.setText("删除订单");
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                // button2 is first made visible and then decided by isEvaluate. onActivityResult
                // relies on this so that setting isEvaluate to 1 hides it.
                if (orderDetail.isEvaluate == 1) {
                    button2.setVisibility(View.GONE);
                } else {
                    button2.setVisibility(View.VISIBLE);
                    button2.setText("去评价");
                }
                button3.setText("去打赏");
                button3.setTextColor(0xff545454);
                button3.setBackgroundResource(R.drawable.button_round_normal_bg);
                break;
            case 22:
                bottomLayout.setVisibility(View.VISIBLE);
                opComp.setSelectProgress(1);
                button3.setText("立即支付");
                break;
        }
    }

    /**
     * Builds the detail request from the launching intent's order_id and list type. The user type
     * is always sent as "0".
     */
    private void getOrderDetail() {
        FastOrderDetailRequest req = new FastOrderDetailRequest();
        req.isHistory = getIntent().getIntExtra("order_list_type", 0) + "";
        req.userType = "0";
        req.orderNumber = getIntent().getStringExtra("order_id");
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result means no response arrived, so only a toast is shown. If the
                // response is not a success, nothing on screen changes.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    FastOrderDetailResp res = (FastOrderDetailResp) result;
                    if (isHttpSuccess(res)) {
                        orderDetail = res.result;
                        // When the status differs from the one the caller passed, the caller
                        // receives RESULT_OK. If the extra is missing, -1 is compared instead.
                        if (getIntent().getIntExtra("order_status", -1) != orderDetail.orderStatus) {
                            setResult(RESULT_OK);
                        }
                        claComp.setBarginTime(orderDetail.barginDttm);
                        showDetail();
                        // The bid request runs only after a successful detail, because it needs
                        // orderDetail's number and status.
                        getBidLawyer();
                    }
                }
            }
        }, req, new FastOrderDetailService());
    }

    private void getBidLawyer() {
        LawyerReceiverRequest req = new LawyerReceiverRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        req.orderNumber = orderDetail.orderNumber;
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) result;
                    if (isHttpSuccess(res)) {
                        // Under status 11 every bidder goes into the selection panel. Otherwise
                        // the first entry is taken as the dealing lawyer, and an empty list leaves
                        // lawyer unchanged.
                        if (orderDetail.orderStatus == 11) {
                            cslComp.setData(res.result.data);
                        } else {
                            if (res.result.data.size() > 0) {
                                lawyer = res.result.data.get(0);
                                claComp.setLawyer(lawyer);
                            }
                        }


                    }
                }
            }
        }, req, new LawyerReceiverService());
    }

    /**
     * A null lawyer produces only a toast and no request. The parameter shadows the field of the
     * same name; a successful deal stores it in the field.
     */
    private void selectLawyer(final OrderReceiverResponse lawyer) {
        if (lawyer == null) {
            toast("请选择一名律师成交");
        } else {
            SelectLawyerRequest req = new SelectLawyerRequest();
            req.lawyerId = lawyer.lawyerId;
            req.orderNumber = orderDetail.orderNumber;
            // The amount is sent as the string form of this constant.
            req.orderTotleAmt = 10 + "";
            req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

            displayProgressBar();
            async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    hiddenProgressBar();
                    if (result == null) {
                        toast("请检查您的网络");
                    } else {
                        SelectLawyerResult res = (SelectLawyerResult) result;
                        if (isHttpSuccess(res)) {
                            setResult(RESULT_OK);
                            // The new status comes from the response. The deal time is stamped
                            // locally with the same pattern as sdf, and switchOption then
                            // re-renders for that status.
                            orderDetail.orderStatus = res.result.orderStatus;
                            orderDetail.barginDttm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                            claComp.setBarginTime(orderDetail.barginDttm);
                            claComp.setLawyer(lawyer);
                            // Stores the chosen lawyer in the field, because the parameter shadows
                            // it.
                            FastConsultOrderDatailActivity.this.lawyer = lawyer;
                            switchOption();
                        }


                    }
                }
            }, req, new SelectLawyerService());

        }
    }

    /**
     * Only an exactly empty string is rejected, so whitespace-only text is sent. The reply goes to
     * lawyer's answerId.
     */
    private void sendTalking() {
        final String talkText = inputEt.getText().toString();
        if (talkText.equals("")) {
            toast("回复内容不能为空!");
        } else {
            AddTalkRequest req = new AddTalkRequest();
            req.answerNumber = lawyer.answerId;
            req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
            req.imContent = talkText;
            displayProgressBar();
            async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    hiddenProgressBar();
                    if (result == null) {
                        toast("请检查您的网络");
                    } else {
                        AddTalkResp res = (AddTalkResp) result;
                        if (isHttpSuccess(res)) {
                            closeInputLayout();

                            // After the server accepts the reply, the message is built locally and
                            // added to the thread instead of reloading it.
                            OrderReceiverResponse.ImText imText = lawyer.new ImText();
                            imText.time = sdf.format(new Date(System.currentTimeMillis()));
                            // The flag is 0 when the stored user type is 0 and 1 for any other
                            // type.
                            imText.contentFlag = SharedPrefManager.getInt(getPackageName() + ".userType", 0) == 0 ? 0 : 1;
                            imText.content = talkText;
                            // Name and photo fall back to the locally stored phone number and
                            // photo URL when the order has none.
                            if (StringUtils.isNull(orderDetail.userName)) {
                                imText.userName = InformationModel.getInstance().getPhoneNumber(getPackageName());
                            } else {
                                imText.userName = orderDetail.userName;
                            }
                            if (StringUtils.isNull(orderDetail.userPhoto)) {
                                imText.photoUrl = InformationModel.getInstance().getPhotoUrl(getPackageName());
                            } else {
                                imText.photoUrl = orderDetail.userPhoto;
                            }


                            // For identity 1 or 4 talking with a lawyer of type 1 or 4, the
                            // message takes the lawyer's type as its flag and the lawyer's photo.
                            if ((identity == 4 || identity == 1) && (lawyer.lawyerType == 1 || lawyer.lawyerType == 4)) {
                                imText.contentFlag = lawyer.lawyerType;
                                imText.photoUrl = lawyer.lawyerPhoto;
                            }
                            // Adding one entry and then removing the first keeps the list length:
                            // three entries become four, then three, with the oldest dropped.
                            lawyer.imText.add(imText);
                            lawyer.imText.remove(0);
                            claComp.setLawyer(lawyer);
                        }
                    }
                }
            }, req, new AddTalkService());

        }
    }


    /**
     * Swaps the action buttons for the reply box inside the bottom bar, focuses the field and
     * raises the soft keyboard.
     */
    public void showInputLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        inputEt.setVisibility(View.VISIBLE);
        inputEt.requestFocus();
        showSoftInput(inputEt);
    }

    public void closeInputLayout() {
        // isShown is false when the bar or any ancestor is hidden, so for statuses with no bottom
        // bar this does nothing. Otherwise it restores the button row and hides the reply box and
        // keyboard.
        if (bottomLayout.isShown()) {
            bottomLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            closeSoftInput();
            inputLayout.setVisibility(View.GONE);
            inputEt.clearFocus();
            inputEt.setVisibility(View.GONE);
        }
    }

}
