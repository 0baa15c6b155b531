/*
 * Shows one free consultation order with the lawyer replies under it, and lets the user post a
 * reply to one of those replies. Loading starts in initData. getFreeOrderDetail fetches the order
 * and stores it in orderDetail, fills the list header through showOrder, and then calls
 * getLawyerList, which fills the shared data list that the adapter draws. showCommentLayout
 * records a row index in position and opens the input box. The send button passes that row's
 * answerId to sendQuestion, which on success appends the new message to the row locally instead of
 * reloading. initComp must run before initListener and initData, since the views, list and adapter
 * are created there.
 */
package cn.solriren.lawyer.ui.customer.consult.free;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.FreeConsultAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.graphic.AddTalkRequest;
import cn.solriren.lawyer.model.request.graphic.FreeOrderDetailRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.graphic.AddTalkResp;
import cn.solriren.lawyer.model.response.graphic.FreeOrderDetailResp;
import cn.solriren.lawyer.model.result.graphic.FreeOrderDetailResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.graphic.AddTalkService;
import cn.solriren.lawyer.model.service.graphic.FreeOrderDetilService;
import cn.solriren.lawyer.receiver.FinishReceiver;
import cn.solriren.lawyer.ui.customer.consult.OrderInformationHolder;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Activity：免费咨询订单详情页面
 */
public class FreeConsultOrderDetailActivity extends NActivity {
    /**
     * Bound by ButterKnife.bind in initComp; this layout holds the reply input and send button, is
     * hidden by closeCommentLayout and is shown by showCommentLayout.
     */
    @Bind(R.id.act_free_consult_detail_comment_layout)
    FrameLayout commentLayout;
    @Bind(R.id.act_free_consult_detail_comment_et)
    BanImageEditText commentEt;
    @Bind(R.id.act_free_consult_detail_comment_bt)
    Button commentBt;

    /**
     * Wraps the list view; the order header is added as its first item, so a row's list index is
     * its data index plus one.
     */
    private ListViewComponent mList;
    private FreeConsultAdapter adapter;
    /**
     * Reply rows drawn by the adapter; the same instance is given to the adapter, refilled by
     * getLawyerList and indexed by position.
     */
    private ArrayList<OrderReceiverResponse> data;
    private OrderInformationHolder headHolder;
    private View headView;
    /**
     * Image URLs of the order, passed whole to ShowPhotoActivity under the extra "list" when a
     * header picture is tapped.
     */
    private ArrayList<String> imageList;

    //默认图片选择项
    private DisplayImageOptions options;
    private DisplayImageOptions imageOptions;

    //订单详情
    private FreeOrderDetailResult orderDetail;
    /**
     * Formats the local time stamped on a just-sent reply as year-month-day and a 24-hour clock
     * time with seconds.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Index into data of the row being replied to; -1 means no row has been chosen yet, and
     * sending is blocked.
     */
    private int position = -1;
    /**
     * Registered for the broadcast action in onCreate and unregistered in onDestroy, so it
     * receives only while this activity exists.
     */
    private FinishReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_consult_detail);
        setTitle("咨询详情");
        receiver = new FinishReceiver();
        registerReceiver(receiver, new IntentFilter("cn.solriren.lawyer.finish.broadcast"));
    }

    @Override
    protected void initComp() {
        // Rounded-corner options for the header pictures, with a corner radius of 5dp converted
        // through dip2px.
        options = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(dip2px(5.0F))).build();
        // Must come before closeCommentLayout below and before initListener, both of which use
        // commentEt, commentLayout and commentBt.
        ButterKnife.bind(this);
        headView = inflater.inflate(R.layout.comp_consult_order_information, null);
        headHolder = new OrderInformationHolder(headView);
        mList = new ListViewComponent(this, findViewById(R.id.act_free_consult_detail_list));
        mList.removeFooterView();
        mList.listview.setDivider(null);
        mList.listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Passing false makes the header unselectable, but it still takes list position 0, which
        // shifts every reply row down by one.
        mList.listview.addHeaderView(headView, null, false);
        data = new ArrayList<>();
        // The adapter keeps this list, and later updates hand the same instance back through
        // adapter.setList.
        adapter = new FreeConsultAdapter(this, data);
        mList.setAdapter(adapter);

        //设置默认图片项
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.ic_default_head).
                showImageOnFail(R.mipmap.ic_default_head).displayer(new RoundedBitmapDisplayer(dip2px(5.0F))).build();
        imageList = new ArrayList<>();

        // The screen starts with the comment box hidden and empty, showing the default hint.
        closeCommentLayout();
    }

    @Override
    protected void initListener() {
        // Relies on initComp having run, since commentBt and mList are created there.
        commentBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送评论
                if (position != -1) {
                    // A click before any showCommentLayout call does nothing, because position is
                    // still -1.
                    sendQuestion(data.get(position).answerId);
                }
            }
        });

        // Any touch on the list closes the comment box; returning false leaves the event to the
        // list, so scrolling still works.
        mList.listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeCommentLayout();
                return false;
            }
        });
        // Pull-to-refresh and next page end at once through onComplete, so replies are loaded only
        // by the chain started in initData.
        mList.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                mList.onComplete();
            }

            @Override
            public void nextPage() {
                mList.onComplete();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the chain with the order detail first and the reply list second, because
        // getLawyerList needs orderDetail.orderNumber.
        getFreeOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * 显示订单基本信息
     */
    private void showOrder() {
        // Does nothing until getFreeOrderDetail has stored a result.
        if (orderDetail != null) {
            // Gives the adapter the order fields its rows need; version is turned into text by
            // appending an empty string.
            adapter.version = orderDetail.version + "";
            adapter.setOrderNumber(orderDetail.orderNumber);
            adapter.setIsUsed(orderDetail.isUsed);

            //显示头像
            UniversalImageLoad.getInstance().displayImage(orderDetail.userPhoto, headHolder.head
                    , UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
            //描述
            headHolder.content.setText(orderDetail.contentDesc + "");
            //姓名
            int identity = SharedPrefManager.getInt(this.getPackageName() + ".userType", 0);
            // User types 1 and 4 see the customer name run through StringUtils.signPhoneNumber.
            // Every other type, including the default 0 when nothing is stored, sees the name
            // unchanged.
            if (identity != 1 && identity != 4) {
                headHolder.name.setText(orderDetail.userName);
            } else {
                headHolder.name.setText(StringUtils.signPhoneNumber(orderDetail.userName));
            }
            //发布时间
            headHolder.time.setText(orderDetail.creDttm);
            //类型
            headHolder.type.setItem(orderDetail.caseTypeDesc, orderDetail.parentTypeId);
            //显示照片
            int paths = orderDetail.img.size();
            // With no images, the whole picture row is hidden and no click listener is set.
            if (paths == 0) {
                headHolder.pictureLayout.setVisibility(View.GONE);
            } else {
                // Each URL goes into imageList, but only images that have a matching child
                // ImageView in pictureLayout are shown. For example, five images and three
                // children show the first three, while the viewer still gets all five.
                for (int i = 0; i < paths; i++) {
                    imageList.add(orderDetail.img.get(i).img);
                    ImageView iv = (ImageView) headHolder.pictureLayout.getChildAt(i);
                    if (iv != null) {
                        iv.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(orderDetail.img.get(i).img, iv, options);
                    }
                }
                // A tap on a header picture opens ShowPhotoActivity with the full imageList.
                headHolder.setListener(new OrderInformationHolder.ImageOnClickListener() {
                    @Override
                    public void onImageClick() {
                        pushActivity(new Intent().setClass(getActivity(), ShowPhotoActivity.class).putExtra("list", imageList));
                    }
                });
            }
        }
    }

    /**
     * 获取律师回复列表
     */
    private void getLawyerList(final boolean isClear) {
        // Requires orderDetail to be set, since its orderNumber is read here; getFreeOrderDetail
        // calls this only after storing the result.
        LawyerReceiverRequest req = new LawyerReceiverRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(this.getPackageName());
        req.orderNumber = orderDetail.orderNumber;
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure; a response that fails
                // isHttpSuccess leaves data untouched here.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    LawyerReceiverResponse res = (LawyerReceiverResponse) result;
                    if (isHttpSuccess(res)) {
                        // When isClear is true, the fetched rows replace the current ones; when
                        // false, they are appended after them.
                        if (isClear) data.clear();
                        data.addAll(res.result.data);
                        adapter.setList(data);
                    }
                }
            }
        }, req, new LawyerReceiverService());
    }

    /**
     * 显示评论框
     */
    public void showCommentLayout(int position, String hint) {
        // Stored so that the send button and sendQuestion know which row gets the reply.
        this.position = position;
        commentLayout.setVisibility(View.VISIBLE);
        commentEt.setHint(hint);
        commentEt.requestFocus();
        showSoftInput(commentEt);
        // The header occupies list position 0, so data row 2 sits at list position 3.
        mList.listview.setSelection(position + 1);
    }

    /**
     * 关闭评论框
     */
    public void closeCommentLayout() {
        // Empties the text and restores the default hint; position keeps its last value.
        commentEt.setText("");
        commentEt.setHint("说点什么吧");
        commentLayout.setVisibility(View.GONE);
        closeSoftInput();
    }

    /**
     * 调用网络接口，获取订单详情
     */
    private void getFreeOrderDetail() {
        FreeOrderDetailRequest req = new FreeOrderDetailRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(this.getPackageName());
        // isHistory is always sent as "0" from this screen.
        req.isHistory = "0";
        // Only stored user type 1 is sent as "1". All other types, including 4, are sent as "0",
        // unlike showOrder, which treats 1 and 4 alike.
        if (SharedPrefManager.getInt(this.getPackageName() + ".userType", 0) == 1) {
            req.userType = "1";
        } else {
            req.userType = "0";
        }
        // The order number comes from the launching intent's "order_id" extra.
        req.orderNumber = getIntent().getStringExtra("order_id");
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    FreeOrderDetailResp res = (FreeOrderDetailResp) result;
                    if (isHttpSuccess(res)) {
                        // orderDetail is assigned before showOrder and getLawyerList run, as both
                        // read it.
                        orderDetail = res.result;
                        showOrder();
                        getLawyerList(true);
                    }
                }
            }
        }, req, new FreeOrderDetilService());
    }

    /**
     * 发送Im信息
     */
    private void sendQuestion(String answerNumber) {
        // Read before the request because closeCommentLayout in the callback empties the box; the
        // callback uses this copy.
        final String talkText = commentEt.getText().toString();
        // Only an exactly empty string is rejected, so text made only of spaces is still sent.
        if (talkText.equals("")) {
            toast("回复内容不能为空!");
        } else {
            AddTalkRequest req = new AddTalkRequest();
            req.answerNumber = answerNumber;
            req.sessionID = InformationModel.getInstance().getSessionID(this.getPackageName());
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
                            closeCommentLayout();
                            // On success, the message is appended to the row locally rather than
                            // reloading the list; position is read when the response arrives.
                            if (position != -1) {
                                // ImText is an inner class of the row, so it is created from that
                                // row instance.
                                OrderReceiverResponse.ImText imText = data.get(position).new ImText();
                                imText.time = sdf.format(new Date(System.currentTimeMillis()));
                                int identity = SharedPrefManager.getInt(getPackageName() + ".userType", 0);
                                // Types 1 and 4 post as the lawyer side: contentFlag 1, the row's
                                // lawyer name and photo, and the row's lawyerType set to the
                                // stored type. Other types post as the customer: contentFlag 0,
                                // with the order's user name and photo.
                                if (identity == 1 || identity == 4) {
                                    imText.contentFlag = 1;
                                    imText.userName = data.get(position).realName;
                                    imText.photoUrl = data.get(position).lawyerPhoto;
                                    data.get(position).lawyerType = SharedPrefManager.getInt(getPackageName() + ".userType", 1);
                                } else {
                                    imText.contentFlag = 0;
                                    imText.userName = orderDetail.userName;
                                    imText.photoUrl = orderDetail.userPhoto;
                                }
                                imText.content = talkText;
                                data.get(position).imText.add(imText);
                                // Hands the same list back to the adapter so it redraws with the
                                // added message.
                                adapter.setList(data);
                            }
                        }
                    }
                }
            }, req, new AddTalkService());
        }
    }
}
