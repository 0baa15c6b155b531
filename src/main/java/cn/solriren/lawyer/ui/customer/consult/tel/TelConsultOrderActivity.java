/*
 * Lets the customer describe a phone-consultation question and publish it as an order, then moves
 * on to payment. Views are bound in initComp, and the submit button goes through checkData, which
 * needs a non-empty trimmed description and a true checkLogin before releaseOrder sends it. On
 * success the returned order goes to the payment page and this page closes. A case type can also
 * arrive through onActivityResult.
 */
package cn.solriren.lawyer.ui.customer.consult.tel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.ReleaseConsultRequest;
import cn.solriren.lawyer.model.response.graphic.ReleaseConsultResp;
import cn.solriren.lawyer.model.service.graphic.ReleaseConsultService;
import cn.solriren.lawyer.ui.order.OrderPayActivity;
import cn.solriren.lawyer.ui.widget.OrderProgressComp;
import cn.solriren.lawyer.ui.widget.WordNumIndicator;

/**
 * Description : 电话咨询页面
 */
public class TelConsultOrderActivity extends NActivity implements View.OnClickListener {

    /**
     * Request code whose RESULT_OK reply carries a caseType extra.
     */
    private final static int REQUEST_TYPE_CHOSE_TEL = 1;//跳转到 选择
    @Bind(R.id.order_content_wni)
    WordNumIndicator mContentWni;
    @Bind(R.id.act_fast_consult_question)
    EditText actFastConsultQuestion;
    @Bind(R.id.act_fast_consult_submit)
    Button actFastConsultSubmit;

    private SubCaseTypeTb caseTypeTb;
    public OrderProgressComp progressComp;
    private String contentDes;                    //问题简要描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_consult_order);
        setTitle(R.string.home_consult_tel);
    }


    @Override
    protected void initComp() {
        // Must run before the indicator, question box and button fields are used below, since they
        // stay null until bound.
        ButterKnife.bind(this);
        progressComp = new OrderProgressComp(this, findViewById(R.id.act_fast_consult_progress_layout));
        progressComp.setFlag(OrderProgressComp.ORDER_PROGRESS_FLAG_3);
        // The progress bar shows three steps, and the labels and icons match up in this order.
        progressComp.setTVText("发布需求", "选择律师", "律师接洽");
        progressComp.setIVImageResourse(R.mipmap.order_flow_release, R.mipmap.order_flow_select, R.mipmap.order_flow_contact);

        // Attaches the indicator to the question box and gives it the length limit from the
        // integer resource.
        mContentWni.setEditText(actFastConsultQuestion);
        mContentWni.setMaxLength(R.integer.tel_consult_order_issue_maxLine);
    }

    @Override
    protected void initListener() {
        actFastConsultSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_fast_consult_submit:
                checkData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, and a RESULT_OK without data keeps the
        // earlier case type.
        if (requestCode == REQUEST_TYPE_CHOSE_TEL && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                caseTypeTb = (SubCaseTypeTb) data.getSerializableExtra("caseType");
            }
        }
    }

    private void checkData() {
        // Input of only whitespace trims to empty and is rejected with a toast before any login
        // check.
        contentDes = actFastConsultQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(contentDes)) {
            toast("请对问题简要描述");
            return;
        }
        //用户登录？提交，未登录？登录页面
        if (checkLogin()) {
            releaseOrder();
        }
    }

    //发布订单
    private void releaseOrder() {
        ReleaseConsultRequest req = new ReleaseConsultRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        // Category 2 is fixed for every order published from this page.
        req.consultingCategory = 2;
        req.consultingDesc = contentDes;
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // The progress bar shown before the call is hidden first, whatever the outcome.
                hiddenProgressBar();
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    ReleaseConsultResp res = (ReleaseConsultResp) result;
                    // A response that fails isHttpSuccess leaves the user on this page with the
                    // input kept.
                    if (isHttpSuccess(res)) {
                        toast("订单发布成功");
                        //电话咨询，跳到支付页面
                        Intent i = new Intent(getActivity(), OrderPayActivity.class);
                        i.putExtra("order_info", res.result);
                        // The payment page gets the server's order result and the fixed order type
                        // 3.
                        i.putExtra("order_type", 3);
                        pushActivity(i);
                        // Closing this page means going back from payment does not return to the
                        // submitted form.
                        finish();
                    }
                }
            }
        }, req, new ReleaseConsultService());
    }

}
