/*
 * Shows one fast-consult order to the lawyer and lets the lawyer answer it, then keep talking in
 * the same thread. Loading starts with the order-detail request; its result is kept in
 * orderDetail, drawn onto the bound views, and then used to request the bidding lawyer, whose
 * first entry becomes lawyer and is handed to the answer component. The send button reads both
 * fields: while orderDetail.answerStatus is 0 it posts the first answer, and once that succeeds
 * and sets the status to 1, later sends go out as follow-up talk tied to lawyer.answerId. Every
 * request shows the progress bar, hides it in its callback, and toasts a network hint when the
 * result is null.
 */
package cn.solriren.lawyer.ui.lawyer.consult.fast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.LawyerReceiverRequest;
import cn.solriren.lawyer.model.request.graphic.AddTalkRequest;
import cn.solriren.lawyer.model.request.graphic.FastOrderDetailRequest;
import cn.solriren.lawyer.model.request.graphic.LawyerAnswerRequest;
import cn.solriren.lawyer.model.response.LawyerReceiverResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.graphic.AddTalkResp;
import cn.solriren.lawyer.model.response.graphic.FastOrderDetailResp;
import cn.solriren.lawyer.model.response.graphic.LawyerAnswerResp;
import cn.solriren.lawyer.model.result.graphic.FastOrderDetailResult;
import cn.solriren.lawyer.model.service.LawyerReceiverService;
import cn.solriren.lawyer.model.service.graphic.AddTalkService;
import cn.solriren.lawyer.model.service.graphic.FastOrderDetailService;
import cn.solriren.lawyer.model.service.graphic.LawyerAnswerService;
import cn.solriren.lawyer.ui.customer.consult.ConsultLawyerAnswerComp;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.view.photoview.ShowPhotoActivity;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 律师端快速咨询订单详情
 */

public class LawyerFastDetailActivity extends NActivity implements View.OnClickListener {
    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs in initComp;
     * they are null before that and after unbind.
     */
    @Bind(R.id.act_fast_lawyer_order_id)
    TextView orderIDTv;
    @Bind(R.id.act_fast_lawyer_order_belong_head)
    RoundedImageView headIv;
    @Bind(R.id.act_fast_lawyer_order_belong_name)
    TextView nameTv;
    @Bind(R.id.act_fast_lawyer_order_status)
    TextView statusTv;
    @Bind(R.id.act_fast_lawyer_order_create_time)
    TextView timeTv;
    @Bind(R.id.act_fast_lawyer_order_type)
    CaseTypeTextView typeTv;
    @Bind(R.id.act_fast_lawyer_order_content)
    TextView contentTv;
    @Bind(R.id.act_fast_lawyer_order_picture_layout)
    LinearLayout pictureLayout;
    @Bind(R.id.act_fast_lawyer_order_pic1)
    ImageView pic1;
    @Bind(R.id.act_fast_lawyer_order_pic2)
    ImageView pic2;
    @Bind(R.id.act_fast_lawyer_order_pic3)
    ImageView pic3;
    @Bind(R.id.act_fast_lawyer_order_pic4)
    ImageView pic4;
    @Bind(R.id.act_fast_lawyer_order_pic5)
    ImageView pic5;
    @Bind(R.id.act_lawyer_fast_detail_bottom)
    FrameLayout talkLayout;
    @Bind(R.id.act_lawyer_fast_detail_bottom_send)
    TextView sendAnswer;
    @Bind(R.id.act_lawyer_fast_input_et)
    BanImageEditText talkEt;

    /**
     * Draws the answer section; it gets the order's barginDttm in showDetail and the lawyer object
     * after each successful lawyer load, first answer or talk message.
     */
    private ConsultLawyerAnswerComp answerComp;
    /**
     * URLs of the order's pictures in display order, filled in showDetail and passed whole to the
     * photo viewer from any thumbnail.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Rounded-corner options for the thumbnails, built in initComp and null until then.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Formats the device time stamped on the first answer and on each talk entry once the server
     * accepts them, using a 24-hour clock.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Set only from a successful detail response; the send handler ignores taps while it is null.
     */
    private FastOrderDetailResult orderDetail;
    /**
     * First entry of the bidding-lawyer list; stays null if that list is null or empty.
     */
    private OrderReceiverResponse lawyer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout that holds every id the view binder looks up.
        setContentView(R.layout.activity_lawyer_fast_detail);
        setTitle("订单详情");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);

        // The 5.0 value passes through dip2px and becomes the corner radius used by
        // RoundedBitmapDisplayer.
        imageOptions = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(dip2px(5.0F))).build();

        answerComp = new ConsultLawyerAnswerComp(this, R.id.act_lawyer_fast_detail_answer_layout);
        answerComp.setDescri("时间紧迫,请尽快回答");
        answerComp.switchModel(ConsultLawyerAnswerComp.MODEL_LAWYER);

        // order_list_type is also sent as isHistory in getOrderDetail; any other value, including
        // a missing extra that defaults to 0, keeps the reply bar visible.
        if (getIntent().getIntExtra("order_list_type", 0) == 1) {
            // 历史订单隐藏底部回复信息
            talkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        sendAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail request succeeds are ignored, since both branches read
                // orderDetail.
                if (orderDetail == null) {
                    return;
                }
                // answerStatus 0 routes to the first answer; receiverConsult sets it to 1 on
                // success, so the next tap goes to sendQuestion. On that path the tap is dropped
                // while lawyer is null, because sendQuestion reads lawyer.answerId.
                if (orderDetail.answerStatus == 0) {
                    receiverConsult(talkEt.getText().toString());
                } else if (lawyer != null) {
                    sendQuestion();
                }
            }
        });

        // All five thumbnails share the activity's onClick below.
        pic1.setOnClickListener(this);
        pic2.setOnClickListener(this);
        pic3.setOnClickListener(this);
        pic4.setOnClickListener(this);
        pic5.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getOrderDetail();
    }

    private void getOrderDetail() {
        FastOrderDetailRequest req = new FastOrderDetailRequest();
        // The intent int is sent as text: 1 becomes "1", and a missing extra becomes "0".
        req.isHistory = "" + getIntent().getIntExtra("order_list_type", 0);
        req.userType = "1";
        req.orderNumber = getIntent().getStringExtra("order_id");
        // The session id is looked up by this app's package name; the other requests in this class
        // fetch it the same way.
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    FastOrderDetailResp res = (FastOrderDetailResp) result;
                    if (isHttpSuccess(res)) {
                        orderDetail = res.result;
                        showDetail();

                        // The lawyer request needs orderDetail.orderNumber, so it is started only
                        // after a successful detail response has stored orderDetail.
                        getBidLawyer();
                    }
                }
            }
        }, req, new FastOrderDetailService());
    }

    private void showDetail() {
        int orderStatus = orderDetail.orderStatus;

        answerComp.setBarginTime(orderDetail.barginDttm);

        UniversalImageLoad.getInstance().displayImage(orderDetail.userPhoto, headIv,
                UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
        nameTv.setText(StringUtils.signPhoneNumber(orderDetail.userName));
        statusTv.setText(switchOrderStatus(orderDetail.orderStatus));
        // Statuses 18, 19 and 24 remove both the reply bar and the answer section; any other
        // status leaves them as they were.
        if (orderStatus == 19 || orderStatus == 24
                || orderStatus == 18) {
            talkLayout.setVisibility(View.GONE);
            answerComp.hideAllView();
        }
        orderIDTv.setText(orderDetail.orderNumber);
        typeTv.setItem(orderDetail.caseTypeDesc, orderDetail.parentTypeId);
        contentTv.setText(orderDetail.contentDesc);
        timeTv.setText(orderDetail.creDttm);

        // Picture i goes into child i of pictureLayout: with 3 pictures, children 0 to 2 become
        // visible and imageList gets 3 URLs in the same order; with none, the whole strip is
        // hidden.
        int paths = orderDetail.img.size();
        if (paths == 0) {
            pictureLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < paths; i++) {
                ((ImageView) pictureLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                imageList.add(orderDetail.img.get(i).img);

                ImageLoader.getInstance().displayImage(orderDetail.img.get(i).img,
                        ((ImageView) pictureLayout.getChildAt(i)), imageOptions);
            }
        }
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
                        // A null or empty list leaves lawyer null and skips the updates below.
                        if (res.result.data != null && res.result.data.size() > 0) {
                            talkEt.setText("");
                            lawyer = res.result.data.get(0);
                            answerComp.setLawyer(lawyer);
                            // Marks the result OK for the screen that launched this one, but only
                            // when a lawyer entry was found.
                            setResult(Activity.RESULT_OK);
                        }
                    }
                }
            }
        }, req, new LawyerReceiverService());
    }

    private void receiverConsult(final String answer) {
        // Only null or exactly empty text is refused; text of only spaces is still sent.
        if (answer != null && !answer.equals("")) {
            LawyerAnswerRequest req = new LawyerAnswerRequest();
            req.answerText = answer;
            req.consultingNumber = orderDetail.consultingId;
            req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());

            displayProgressBar();
            async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    hiddenProgressBar();
                    if (result == null) {
                        toast("请检查您的网络");
                    } else {
                        LawyerAnswerResp res = (LawyerAnswerResp) result;
                        if (isHttpSuccess(res)) {
                            toast("回复成功");

                            // Local switch to follow-up mode; the order is not reloaded after
                            // answering.
                            orderDetail.answerStatus = 1;
                            if (lawyer != null) {
                                // The locally shown answer carries the device time in sdf's
                                // pattern and the answer id returned by the server, which
                                // sendQuestion later sends as answerNumber.
                                lawyer.barginDttm = sdf.format(new Date(System.currentTimeMillis()));
                                lawyer.content = answer;
                                lawyer.answerId=res.result.answerID;

                                answerComp.setLawyer(lawyer);
                            }

                            // Clears the input only after the server accepts the answer, so a
                            // failed send keeps the typed text.
                            talkEt.setText("");
                        }
                    }
                }
            }, req, new LawyerAnswerService());
        } else {
            toast("回复的内容不能为空");
        }
    }

    /**
     * 发送问题
     */
    private void sendQuestion() {
        // As in receiverConsult, only exactly empty text is refused here.
        final String talkText = talkEt.getText().toString();
        if (talkText.equals("")) {
            toast("回复内容不能为空!");
        } else {
            AddTalkRequest req = new AddTalkRequest();
            // Ties the message to the answer id set either by the lawyer request or by a
            // successful first answer.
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
                            talkEt.setText("");

                            // The new entry is built locally instead of re-fetched: device time,
                            // contentFlag 1, and the lawyer's own photo and name.
                            OrderReceiverResponse.ImText imText = lawyer.new ImText();
                            imText.time = sdf.format(new Date(System.currentTimeMillis()));
                            imText.contentFlag = 1;
                            imText.content = talkText;
                            imText.photoUrl = lawyer.lawyerPhoto;
                            imText.userName = lawyer.realName;
                            lawyer.imText.add(imText);
                            // Index 0 holds the copy of the answer that setLawyer puts back
                            // below, so it is dropped here and the answer shows once.
                            lawyer.imText.remove(0);
                            // lawyerType comes from the stored user type for this package, and is
                            // 1 when nothing is stored.
                            lawyer.lawyerType = SharedPrefManager.getInt(LawyerFastDetailActivity.this.getPackageName() + ".userType", 1);
                            answerComp.setLawyer(lawyer);
                        }
                    }
                }
            }, req, new AddTalkService());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_fast_lawyer_order_pic1:
            case R.id.act_fast_lawyer_order_pic2:
            case R.id.act_fast_lawyer_order_pic3:
            case R.id.act_fast_lawyer_order_pic4:
            case R.id.act_fast_lawyer_order_pic5:
                // Every thumbnail opens the viewer with the full imageList; which thumbnail was
                // tapped is not passed on.
                pushActivity(new Intent().setClass(getActivity(), ShowPhotoActivity.class)
                        .putExtra("list", imageList));
                break;
            // Views with other ids fall through and nothing happens.
            default:
        }
    }
}
