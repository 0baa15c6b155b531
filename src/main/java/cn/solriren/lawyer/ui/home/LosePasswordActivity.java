/*
 * Lets a user request a verification code for a phone number, check it, and then open
 * ResetPasswordActivity with the number and code. sendCode posts an EditCodeRequest and, on
 * success, starts a 60-second countdown that disables the send link. startDownTime stores the
 * moment of sending in SharedPrefManager, so initData can resume the rest of the countdown if the
 * page reopens within the minute. validateCode posts a CheckCodeRequest and, on success, opens the
 * reset page with request code 101; a RESULT_OK from that page closes this one too.
 */
package cn.solriren.lawyer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.model.request.CheckCodeRequest;
import cn.solriren.lawyer.model.request.EditCodeRequest;
import cn.solriren.lawyer.model.response.CheckCodeResponse;
import cn.solriren.lawyer.model.response.EditCodeResponse;
import cn.solriren.lawyer.model.service.CheckCodeService;
import cn.solriren.lawyer.model.service.EditCodeService;
import cn.solriren.lawyer.utils.StringUtils;

public class LosePasswordActivity extends NActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lose_password);
        setTitle("忘记密码");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from updating sendCode after the activity
        // is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        nextBt.setOnClickListener(this);
        sendCode.setOnClickListener(this);
    }

    //若一分钟内已发送过验证码，则继续剩余的倒计时
    @Override
    protected void initData() {
        long beforSubmitTime = SharedPrefManager.getLong(getPackageName() + ".lose_password_code_time", 0);
        // Example: a code sent 20000 ms ago gives a time of 20000, so the countdown resumes at
        // 40000 ms. With nothing stored, the default 0 makes the time far larger than a minute,
        // and no countdown starts.
        long time = System.currentTimeMillis() - beforSubmitTime;
        // Prefills the number from ".loginName", the key LoginActivity writes the account name to
        // after a successful login.
        phone.setText(SharedPrefManager.getString(getPackageName() + ".loginName", ""));
        if (time < 60 * 1000) {
            startDownTime(60 * 1000 - time);
        }
    }

    @Bind(R.id.act_lose_password_next_bt)
    Button nextBt;
    @Bind(R.id.act_lose_password_phone_et)
    EditText phone;
    @Bind(R.id.act_lose_password_code_et)
    EditText code;
    @Bind(R.id.act_lose_password_send_tv)
    TextView sendCode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_lose_password_send_tv:
                sendCode();
                break;
            case R.id.act_lose_password_next_bt:
                validateCode();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //提交修改密码的信息成功后,销毁当前页面
        if (resultCode == RESULT_OK && requestCode == 101) {
            popActivity();
        }
    }

    //发送验证码
    public void sendCode() {
        String phoneNum = phone.getText().toString();
        if (!StringUtils.isPhone(phoneNum)) {
            toast("请输入正确的手机号");
            return;
        }

        EditCodeRequest req = new EditCodeRequest();
        req.mobile = phoneNum;
        req.code = "2";
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("无法连接服务器,请检查网络");
                    return;
                }
                EditCodeResponse res = (EditCodeResponse) result;
                // Only a successful send starts the countdown. On failure sendCode stays clickable
                // so the user can try again at once.
                if (isHttpSuccess(res)) {
                    //当前时间点作为持久化操作当前时间
                    startDownTime(60 * 1000);
                }
            }
        }, req, new EditCodeService());
    }

    //验证验证码
    private void validateCode() {
        // Both values are final so the callback can pass exactly what was checked on to the reset
        // page.
        final String phoneNum = phone.getText().toString();
        if (!StringUtils.isPhone(phoneNum)) {
            toast("请输入正确的手机号");
            return;
        }

        final String vcode = code.getText().toString();
        // Only an exactly empty string is rejected here. Any other content is left for the server
        // to judge.
        if (vcode.equals("")) {
            toast("验证码不能为空");
            return;
        }

        CheckCodeRequest req = new CheckCodeRequest();
        req.code = vcode;
        req.mobile = phoneNum;
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (result == null) {
                    toast("无法连接服务器,请检查网络");
                    return;
                }
                CheckCodeResponse res = (CheckCodeResponse) result;
                if (isHttpSuccess(res)) {
                    // The number and code go to ResetPasswordActivity as extras under
                    // "phoneNumber" and "code".
                    Intent intent = new Intent(LosePasswordActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("phoneNumber", phoneNum);
                    intent.putExtra("code", vcode);
                    pushActivityForResult(intent, 101);
                }
            }
        }, req, new CheckCodeService());
    }

    /**
     * Holds the running countdown, or null when none is active. startDownTime replaces it and
     * onDestroy cancels it.
     */
    private CountDownTimer downTimer;

    //开始倒计时
    private void startDownTime(long time) {
        //保存的是发送验证码的时间点
        SharedPrefManager.putLong(getPackageName() + ".lose_password_code_time", System.currentTimeMillis() + time - 60 * 1000);
        // Any running timer is cancelled first, so two timers never write to sendCode at the same
        // time.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        // Disabling clicks blocks a second send while the countdown runs. onFinish turns clicks
        // back on.
        sendCode.setClickable(false);
        downTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time: 39500 ms shows as 39 seconds.
                // Ticks come about once per 1000 ms.
                sendCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                sendCode.setText("重新发送");
                sendCode.setClickable(true);
            }
        };
        downTimer.start();
    }
}
