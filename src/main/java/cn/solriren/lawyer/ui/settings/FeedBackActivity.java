/*
 * Feedback screen: the user types an opinion into the edit box, and a counter under it shows the
 * current length against a maximum read from an integer resource. The right navigation button
 * submits the text. Submission is skipped when the text is empty. Otherwise a ServiceHelper gets a
 * callback that supplies the service, builds the request from the text and the stored session ID,
 * and shows and hides the progress dialog. On a response handed to translate2responseData, the
 * screen shows a success toast and pops itself.
 */
package cn.solriren.lawyer.ui.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import cn.solriren.lawyer.model.request.personal.SubmitSuggestionRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.service.NullResultService;
import cn.solriren.lawyer.ui.widget.BanImageEditText;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * 设置-意见反馈
 */
public class FeedBackActivity extends NActivity {

    @Bind(R.id.suggestion_et)
    BanImageEditText mContentEt;
    @Bind(R.id.suggestion_size_tv)
    TextView         mContentSizeTv;

    /**
     * Stays 0 until initData reads the resource, so the counter shows a denominator of 0 if the
     * text changes before that.
     */
    private int maxLength; // 意见最大长度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        setTitle(R.string.mine_setting_feedback);
        navigationBar.setTextLeftButton(getString(R.string.button_cancel));
        //清空左按钮图标
        navigationBar.setLeftIcon(null, null, null, null);
        navigationBar.setTextRightButton(getString(R.string.button_submit));
    }

    @Override
    protected void initComp() {
        // Fills mContentEt and mContentSizeTv; initListener dereferences both, so binding must
        // already have happened when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        mContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the UTF-16 chars of the whole text, not just the change, so typing
                // 'hello' shows 5, a slash, then maxLength.
                mContentSizeTv.setText(mContentEt.getText().toString().length() + "/" + maxLength);
            }
        });

        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitSuggestion();
            }
        });
    }

    @Override
    protected void initData() {
        maxLength = getResources().getInteger(R.integer.setting_feed_back_max_len);
    }

    /**
     * 提交评论
     */
    private void submitSuggestion() {
        // Captured once as a final local, so the request built later in getServiceRequest sends
        // the text as it was when the button was tapped.
        final String content = mContentEt.getText().toString();
        if (StringUtils.isEmpty(content)) {
            toast("请填写意见内容!");
            return;
        }

        ServiceHelper helper =
                new ServiceHelper(FeedBackActivity.this, new ServiceCallBack() {

                    @Override
                    public Service getService() {
                        return new NullResultService("https://api.legal-app.example/service/api/user/addOpinion");
                    }

                    @Override
                    public ServiceRequest getServiceRequest() {
                        SubmitSuggestionRequest request = new SubmitSuggestionRequest();
                        request.content = content;
                        // The session ID is looked up by package name from the shared
                        // InformationModel instance.
                        request.sessionID = InformationModel.getInstance()
                                .getSessionID(getPackageName());
                        return request;
                    }

                    @Override
                    public void startProgress() {
                        showProgress("正在提交意见!");
                    }

                    @Override
                    public void endProgress() {
                        cancelProgress();
                    }

                    @Override
                    public void translate2responseData(BaseResponse body) {
                        toast("提交成功!");
                        popActivity();
                    }
                });
        // doReqService runs the exchange through the callbacks above; nothing is sent until it is
        // called.
        helper.doReqService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind(this);
    }
}
