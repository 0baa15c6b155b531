/*
 * Lets a customer rate and comment on the lawyer who handled an order, then sends the evaluation
 * to the server. The order number and the lawyer arrive as intent extras and are shown in
 * initData. The submit button runs checkData, which reads the rating and text and, when a score is
 * given, calls submitEvaluation to build an EvaluationOrderRequest and run it asynchronously. On
 * success the screen returns RESULT_EVALUATE_OK to its caller and closes.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.EvaluationOrderRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.service.EvaluationOrderService;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

/**
 * 订单评价页面
 */
public class EvaluateOrderActivity extends NActivity {
    @Bind(R.id.evaluate_lawyer_head_iv)
    RoundedImageView evaluateLawyerHeadIv;
    @Bind(R.id.evaluate_lawyer_name_tv)
    TextView evaluateLawyerNameTv;
    /**
     * Set from the "bargain_lawyer" extra; submitEvaluation reads its lawyerId, so it has to be
     * present before the user submits.
     */
    private OrderReceiverResponse lawyer;
    @Bind(R.id.act_lawyer_evaluate_rating)
    RatingBar actLawyerEvaluateRating;
    /**
     * Boxed rating read in checkData, compared with 0 there and turned into a whole number for the
     * request.
     */
    private Float grade;
    @Bind(R.id.suggestion_et)
    BanImageEditText suggestionEt;
    @Bind(R.id.word_number_now_tv)
    TextView wordNumberNowTv;
    @Bind(R.id.word_number_all_tv)
    TextView wordNumberAllTv;

    private String content;
    private String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_order);
        setTitle(R.string.lawyer_evaluation);
        navigationBar.displayButtons();
        // Clearing the compound drawables leaves the left button showing only its text.
        navigationBar.leftBtn.setCompoundDrawables(null, null, null, null);
        navigationBar.leftBtn.setText(R.string.button_cancel);
        navigationBar.rightBtn.setText(R.string.button_submit);
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // Shows the maximum length from the integer resource; the live count next to it is kept
        // current by the text watcher.
        wordNumberAllTv.setText(String.valueOf(getResources().getInteger(R.integer.order_evaluation_maxLength)));
    }

    @Override
    protected void initListener() {
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData();
            }
        });

        suggestionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts every character, including spaces, while the submitted content
                // is trimmed, so the count shown can be higher than what is sent.
                wordNumberNowTv.setText(String.valueOf(s.length()));
            }
        });
    }

    private void checkData() {
        grade = actLawyerEvaluateRating.getRating();
        content = suggestionEt.getText().toString().trim();
        // A rating of 0 blocks submission with a prompt, while an empty comment is still accepted.
        if (grade != 0) {
            submitEvaluation();
        } else {
            toast("请为律师打分");
        }
    }

    private void submitEvaluation() {
        EvaluationOrderRequest request = new EvaluationOrderRequest();
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        request.evaluationDesc = content;
        // longValue drops the fraction, so a 3.5-star rating is sent as 3.
        request.starScore = grade.longValue();
        request.lawyerId = lawyer.lawyerId;
        request.orderNumber = orderNum;

        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure. When the response is not null but
                // isHttpSuccess is false, nothing more happens here and the screen stays open.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    BaseResponse res = (BaseResponse) result;
                    if (isHttpSuccess(res)) {
                        toast("感谢您的评价");
                        setResult(RESULT_EVALUATE_OK);
                        finish();
                    }
                }
            }
        }, request, new EvaluationOrderService());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderNum = intent.getStringExtra("order_info_number");
            lawyer = (OrderReceiverResponse) intent.getSerializableExtra("bargain_lawyer");
            if (lawyer != null) {
                evaluateLawyerNameTv.setText(lawyer.realName + "律师");
                UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, evaluateLawyerHeadIv);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Result code the caller receives after an evaluation is accepted.
     */
    public static final int RESULT_EVALUATE_OK = 2;
}
