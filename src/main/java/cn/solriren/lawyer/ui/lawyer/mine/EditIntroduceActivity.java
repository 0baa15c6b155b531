/*
 * Lets the lawyer edit a personal introduction and send it to the server. The save button trims
 * the text and, if it is not empty, calls saveData. saveData builds an EditLawyerInfoRequest from
 * the cached LawyerInformationResult with only the introduction replaced and runs it through async
 * with EditLawyerInfoService. On success it updates and re-caches the profile and returns the text
 * under "descri". A text watcher keeps the size label at the current length out of 300, and
 * initData prefills the box from the "descri" extra.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.CacheUtil;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.EditLawyerInfoRequest;
import cn.solriren.lawyer.model.response.personalcenter.EditLawyerInfoResp;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.service.personalcenter.EditLawyerInfoService;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

/**
 * 简介编辑
 */
public class EditIntroduceActivity extends NActivity {

    /**
     * 简介
     */
    @Bind(R.id.act_edit_introduce_et)
    BanImageEditText edit;
    /**
     * 字数提示
     */
    @Bind(R.id.act_edit_introduce_size)
    TextView size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_introduce);
        setTitle("简介");
        navigationBar.setTextRightButton("保存");
        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, text made only of spaces or newlines counts as empty and
                // shows the prompt instead of sending a request.
                String content = edit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    saveData(content);
                } else {
                    toast("请输入您的个人简介");
                }
            }
        });
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        edit.setTextChangeListener(new BanImageEditText.EditTextWatch() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so spaces are included; "abc " shows "4/300".
                size.setText(edit.getText().toString().length() + "/300");
            }
        });

        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
    }

    /**
     * 保存个人简介
     * @param content
     */
    private void saveData(String content) {
        // The other request fields are copied from this cached profile, so the server gets the
        // current values and only the introduction changes.
        final LawyerInformationResult info = InformationModel.getInstance().getLawyerInfo(getPackageName());
        // These final references let the anonymous callback read the new text and update the
        // profile object.
        final String data = content;
        EditLawyerInfoRequest request = new EditLawyerInfoRequest();
        request.city = info.cityId;
        request.province = info.provinceId;
        // county is always sent as an empty string, while province and city come from the cached
        // ids.
        request.county = "";
        request.lawFirms = info.lawFirms;
        request.lawyerInfo = content;
        request.realName = info.realName;
        request.sex = info.sex;
        request.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure; the screen stays open with the
                // text intact.
                if (result == null) {
                    toast("请检查您的网络");
                } else {
                    EditLawyerInfoResp resp = (EditLawyerInfoResp) result;
                    if (isHttpSuccess(resp)) {
                        toast("修改成功");
                        // The cached object is updated before it is saved, so the stored copy
                        // under the package name plus ".information" matches what the server
                        // accepted.
                        info.lawyerInfo = data;
                        CacheUtil.saveObject(getPackageName() + ".information", info);
                        // The saved text goes back under "descri", the same key initData reads, so
                        // passing it in again shows the latest introduction.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("descri", data));
                        popActivity();
                    }
                }
            }
        }, request, new EditLawyerInfoService());
    }

    @Override
    protected void initData() {
        String descri = getIntent().getStringExtra("descri");
        if (descri != null)
            edit.setText(descri);
    }

}
