/*
 * Second step of changing the phone number: the user enters a new number, requests a verification
 * code for it, then submits the number, the code, the password carried over from
 * UpdatePhoneOneActivity and the session ID. Clicks on the send label and on the next button both
 * go through onClick. A successful code request starts a countdown held in downTimer, which keeps
 * the send label locked until it finishes and is cancelled in onDestroy. A successful update
 * stores the new number in InformationModel and closes the screen.
 */
package cn.solriren.lawyer.ui.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.EditCodeRequest;
import cn.solriren.lawyer.model.request.personalcenter.UpdatePhoneRequest;
import cn.solriren.lawyer.model.response.EditCodeResponse;
import cn.solriren.lawyer.model.response.personalcenter.UpdatePhoneResp;
import cn.solriren.lawyer.model.service.EditCodeService;
import cn.solriren.lawyer.model.service.personalcenter.UpdatePhoneService;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * 说明:修改手机号(第二步)
 */
public class UpdatePhoneTwoActivity extends NActivity implements View.OnClickListener {

    @Bind(R.id.act_update_phone_two_next_bt)
    Button nextBt;
    @Bind(R.id.act_update_phone_two_phone_et)
    EditText phone;
    @Bind(R.id.act_update_phone_two_code_et)
    EditText code;
    @Bind(R.id.act_update_phone_two_send_tv)
    TextView sendCode;


    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_two);
        setTitle("修改手机号");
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

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to sendCode after the screen is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_update_phone_two_send_tv:
                sendCode();
                break;
            case R.id.act_update_phone_two_next_bt:
                updatePhone();
                break;
        }
    }

    public void sendCode(){
        String phoneNum = phone.getText().toString();
        // No request is made unless StringUtils.isPhone accepts the typed number.
        if (StringUtils.isPhone(phoneNum)) {
            EditCodeRequest req = new EditCodeRequest();
            req.mobile= phoneNum;
            req.code = "1";
            displayProgressBar();
            async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    hiddenProgressBar();
                    if (result == null) {
                        toast("无法连接服务器,请检查网络");
                    }else{
                        EditCodeResponse res = (EditCodeResponse) result;
                        if (isHttpSuccess(res)) {
                            // The countdown starts only after the server reports success, so a
                            // failed send leaves the label tappable for a retry.
                            startDownTime(60000);
                        }
                    }
                }
            },req,new EditCodeService());
        }else{
            toast("请输入正确的手机号");
        }

    }

    /**
     * 倒计时
     */
    private void startDownTime(long time) {
        // Any running timer is cancelled first so that two timers never update the label at the
        // same time.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        // The label stays unclickable until onFinish, so with 60000 ms no new code can be
        // requested for a minute.
        sendCode.setClickable(false);
        downTimer = new CountDownTimer(time,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: with 45500 ms remaining the label shows
                // 45秒.
                sendCode.setText(millisUntilFinished/1000+"秒");
            }

            @Override
            public void onFinish() {
                // Restores a retry label and re-enables clicks so another code can be requested.
                sendCode.setText("重新发送");
                sendCode.setClickable(true);
            }
        };
        downTimer.start();
    }

    private void updatePhone(){
        // final so that the callback can store this exact number once the request returns.
        final String phoneNum = phone.getText().toString();
        if (StringUtils.isPhone(phoneNum)) {
            String vcode = code.getText().toString();
            // Only whether a code was entered is checked here; the code is then sent to the server
            // with the request.
            if (StringUtils.isNull(vcode)) {
                toast("请输入验证码");
            }else{
                UpdatePhoneRequest req = new UpdatePhoneRequest();
                req.code = vcode;
                req.mobile = phoneNum;
                // The password comes from the extra set by step one; getStringExtra returns null
                // if this screen is opened without that extra.
                req.password = getIntent().getStringExtra("update_phone_psw");
                req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
                displayProgressBar();
                async(new IBasicAsyncTask() {
                    @Override
                    public void callback(Object result) {
                        hiddenProgressBar();
                        if (result == null) {
                            toast("无法连接服务器,请检查网络");
                        }else{
                            UpdatePhoneResp res = (UpdatePhoneResp) result;
                            if (isHttpSuccess(res)) {
                                toast("修改成功");
                                Lg.print("logtag","变更为："+phoneNum);
                                // The stored number changes only after the server reports success,
                                // so later calls to getPhoneNumber, as in step one, return the new
                                // number.
                                InformationModel.getInstance().updatePhoneNumber(getPackageName(),phoneNum);
                                Lg.print("logtag",InformationModel.getInstance().getPhoneNumber(getPackageName()));
                                popActivity();
                            }
                        }
                    }
                },req,new UpdatePhoneService());
            }
        }else{
            toast("请输入正确的手机号");
        }
    }


}
