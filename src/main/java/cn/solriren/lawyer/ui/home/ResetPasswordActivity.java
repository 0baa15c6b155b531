/*
 * Lets the user set a new password after the caller has supplied a phone number and code in the
 * intent extras "phoneNumber" and "code". resetPassword checks the first input's length and
 * characters, then checks that the confirmation matches, and only then sends ResetPasswordRequest.
 * On server success it reports RESULT_OK and closes.
 */
package cn.solriren.lawyer.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.request.ResetPasswordRequest;
import cn.solriren.lawyer.model.response.ResetPasswordResponse;
import cn.solriren.lawyer.model.service.ResetPasswordService;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * 密码重置
 */
public class ResetPasswordActivity extends NActivity {

    /**
     * Bound in initComp, which must run before initListener uses resetBt.
     */
    @Bind(R.id.act_reset_password__et)
    EditText pwd;

    @Bind(R.id.act_reset_password_validate_et)
    EditText checkPwd;

    @Bind(R.id.act_reset_password_bt)
    Button resetBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setTitle("重置密码");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        resetBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * An empty entry fails the first check, since length 0 is under 6. The pattern then rejects
     * anything but letters and digits, e.g. "pass word1" fails. The confirmation is compared last,
     * so a mismatch is reported only once the first entry is valid.
     */
    private void resetPassword(){
        String onePwd = pwd.getText().toString();
        if (onePwd.length()<6 || onePwd.length()>18){
            toast("请输入6~18位的密码");
            return;
        }
        if (!StringUtils.regularVerify(onePwd,"^[\\da-zA-Z]{6,18}$")) {
            toast("请设置6-18位，支持数字、字母组合");
            return;
        }
        String twoPwd = checkPwd.getText().toString();
        if (!twoPwd.equals(onePwd)){
            toast("您两次输入的密码不一致,请重新输入");
            return;
        }
        ResetPasswordRequest req = new ResetPasswordRequest();
        req.password=twoPwd;
        // Both extras are forwarded as-is with no check, so whoever started this screen must set
        // them.
        req.mobile = getIntent().getStringExtra("phoneNumber");
        req.code = getIntent().getStringExtra("code");
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if(null == result){
                    toast("无法连接服务器,请检查网络");
                }else{
                    ResetPasswordResponse res = (ResetPasswordResponse)result;
                    if(isHttpSuccess(res)){
                        toast("密码重置成功,请登录");
                        setResult(RESULT_OK);
                        popActivity();
                    }
                }
            }
        },req,new ResetPasswordService());
    }
}
