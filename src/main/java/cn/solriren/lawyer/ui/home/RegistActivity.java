/*
 * Runs new-user sign-up: the user requests a verification code, sets a password and accepts the
 * agreement, and a successful registration is followed at once by a login with the same phone and
 * password. The login result is written to SharedPrefManager and the object cache. Lawyers (user
 * type 1) then report their position, and the screen closes and opens a profile screen chosen by
 * the launching intent's "identity" extra. phoneNum and password are kept in fields so the
 * asynchronous callbacks can reuse them, and initComp must bind the views before initListener
 * attaches click handlers.
 */
package cn.solriren.lawyer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.RequestType;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.NApplication;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.helper.locate.BaiDuLocateHelper;
import cn.solriren.lawyer.helper.locate.LocationListener;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.EditCodeRequest;
import cn.solriren.lawyer.model.request.LoginRequest;
import cn.solriren.lawyer.model.request.RegistRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerSaveGridRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.EditCodeResponse;
import cn.solriren.lawyer.model.response.LoginResponse;
import cn.solriren.lawyer.model.response.RegistResponse;
import cn.solriren.lawyer.model.result.CompanyInfromationResult;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.service.EditCodeService;
import cn.solriren.lawyer.model.service.LoginService;
import cn.solriren.lawyer.model.service.NullResultService;
import cn.solriren.lawyer.model.service.RegistService;
import cn.solriren.lawyer.ui.lawyer.mine.LawyerInformationActivity;
import cn.solriren.lawyer.utils.StringUtils;
import cn.jpush.android.api.JPushInterface;

/**
 * 注册
 */
public class RegistActivity extends NActivity implements View.OnClickListener {

    /**
     * Filled in by ButterKnife.bind in initComp; all seven bound fields stay null until then and
     * are package-visible so the binder can assign them.
     */
    @Bind(R.id.act_regist_phone_et)
    EditText phoneEt;
    @Bind(R.id.act_regist_code_et)
    EditText codeEt;
    @Bind(R.id.act_regist_send_tv)
    TextView sendBt;
    @Bind(R.id.act_regist_password_et)
    EditText passwordEt;
    @Bind(R.id.act_regist_bt)
    Button registBt;
    @Bind(R.id.register_protocol_cb)
    CheckBox mProtocolCb;
    @Bind(R.id.register_protocol_tv)
    TextView mProtocolTv;
    /**
     * Drives the resend countdown shown on sendBt; at most one instance runs at a time, and
     * onDestroy cancels it.
     */
    private CountDownTimer downTimer;

    /**
     * Set only when login returns a lawyer result; otherwise it keeps its previous value, null on
     * a fresh screen, and that value is what gets stored.
     */
    private String lawyerId;
    /**
     * Copied from the inputs in regist so the registration callback can log in with the same
     * values.
     */
    private String phoneNum;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        setTitle("新用户注册");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        registBt.setOnClickListener(this);
        sendBt.setOnClickListener(this);
        mProtocolTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the three views given this listener in
        // initListener reach here.
        switch (v.getId()) {
            case R.id.act_regist_send_tv:
                sendCode();
                break;
            case R.id.register_protocol_tv:
                Intent i = new Intent();
                i.setClass(this, RegisterProtocolActivity.class);
                // The launching intent must carry "identity" as a numeric String: it is parsed to
                // an int here, and a missing or non-numeric value throws. The protocol screen
                // reads it back with getIntExtra.
                i.putExtra("identity", Integer.parseInt(getIntent().getStringExtra("identity")));
                pushActivity(i);
                break;
            case R.id.act_regist_bt:
                regist();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 102 returns RESULT_OK, this screen passes
        // RESULT_OK on to its own caller and closes.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            popActivity();
        }
    }

    /**
     * Validates the phone, requests a verification code and, only when the server reports success,
     * locks the send button for 60 seconds. A null result means no response arrived. The local
     * phoneNum shadows the field, so the field is not touched here.
     */
    public void sendCode() {
        String phoneNum = phoneEt.getText().toString();
        if (!StringUtils.isPhone(phoneNum)) {
            toast("请输入正确的手机号");
            return;
        }
        EditCodeRequest req = new EditCodeRequest();
        req.mobile = phoneNum;
        req.code = "0";
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (null == result) {
                    toast("无法连接服务器,请检查网络");
                } else {
                    EditCodeResponse res = (EditCodeResponse) result;
                    if (isHttpSuccess(res)) {
                        // 60 * 1000 = 60,000 ms, a 60-second countdown ticking once per second.
                        startDownTime(60 * 1000);
                    }
                }
            }
        }, req, new EditCodeService());
    }

    /**
     * Reports RESULT_OK and finishes this screen, then opens the next one by identity: 1 goes to
     * LawyerInformationActivity, 2 to CompleteInformationActivity, and any other number opens
     * nothing. Like onClick, it throws if the identity extra is missing or non-numeric.
     */
    private void nextOption() {
        setResult(RESULT_OK);
        finish();
        int userType = Integer.parseInt(getIntent().getStringExtra("identity"));
        switch (userType) {
            case 1:
                pushActivity(LawyerInformationActivity.class);
                break;
            case 2:
                pushActivity(CompleteInformationActivity.class);
                break;
        }

    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: phone format,
     * non-empty code, non-empty password, 6–18 length, letters and digits only, agreement ticked.
     * Only then is RegistRequest sent, with the identity string passed unparsed as userType.
     */
    private void regist() {
        phoneNum = phoneEt.getText().toString();
        if (!StringUtils.isPhone(phoneNum)) {
            toast("请输入正确的手机号");
            return;
        }
        String vcode = codeEt.getText().toString();
        // Only an exactly empty code is rejected; a code made of spaces passes through to the
        // server.
        if (vcode.equals("")) {
            toast("验证码不能为空");
            return;
        }

        password = passwordEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            toast("请设置密码");
            return;
        }

        if (password.length() < 6 || password.length() > 18) {
            toast("请设置6-18位，支持数字、字母组合");
            return;
        }

        // The length check alone would accept any characters; this pattern also limits them to
        // ASCII letters and digits. For example, "abc12!" has 6 characters, passes the length
        // check and fails here with the same toast.
        if (!StringUtils.regularVerify(password, "^[\\da-zA-Z]{6,18}$")) {
            toast("请设置6-18位，支持数字、字母组合");
            return;
        }

        if (!mProtocolCb.isChecked()) {
            toast("请先阅读并同意《用户使用协议》");
            return;
        }

        RegistRequest req = new RegistRequest();
        req.password = password;
        req.userName = phoneNum;
        req.verificationCode = vcode;
        req.userType = getIntent().getStringExtra("identity");
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if (null == result) {
                    toast("无法连接服务器,请检查网络");
                } else {
                    RegistResponse res = (RegistResponse) result;
                    Lg.print("devlog", res.message);
                    // On success the fields saved above are used for an immediate login; a failed
                    // registration stops here with no login attempt.
                    if (isHttpSuccess(res)) {
                        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
                            login(phoneNum, password);
                        }
                    }
                }
            }
        }, req, new RegistService());


    }

    /**
     * Logs in with the given credentials, sending the JPush registration id as deviceId. Unlike
     * the other requests, no progress bar is shown during this call.
     */
    private void login(String phoneNum, String password) {
        LoginRequest req = new LoginRequest();
        req.password = password;
        req.userName = phoneNum;
        req.deviceId = JPushInterface.getRegistrationID(this);
        Lg.print("deviceId:" + req.deviceId);
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                if (null == result) {
                    toast("无法连接服务器,请检查网络");
                } else {
                    LoginResponse res = (LoginResponse) result;
                    if (isHttpSuccess(res)) {
                        setResult(RESULT_OK);
                        String sessionID = "";
                        String userName = "";
                        // Defaults kept when res.result is none of the three known result types:
                        // empty session and name, and userType -1.
                        int userType = -1;
                        if (res.result instanceof CustomInformationResult) {
                            CustomInformationResult custom = (CustomInformationResult) res.result;
                            sessionID = custom.sessionID;
                            userName = custom.userName;
                            userType = custom.userType;
                        } else if (res.result instanceof CompanyInfromationResult) {
                            CompanyInfromationResult company = (CompanyInfromationResult) res.result;
                            sessionID = company.sessionID;
                            userName = company.userName;
                            userType = company.userType;
                        } else if (res.result instanceof LawyerInformationResult) {
                            LawyerInformationResult lawyer = (LawyerInformationResult) res.result;
                            sessionID = lawyer.sessionID;
                            userName = lawyer.userName;
                            userType = lawyer.userType;
                            lawyerId = lawyer.pid;
                        }
                        // userType must be stored before lawyerAsynLocation runs, because that
                        // method reads it from SharedPrefManager rather than from res. The whole
                        // result object is also cached under the .information key.
                        SharedPrefManager.putString(getPackageName() + ".lawyer_id", lawyerId);
                        SharedPrefManager.putBoolean(getPackageName() + ".loginStatus", true);
                        SharedPrefManager.putString(getPackageName() + ".loginName", userName);
                        SharedPrefManager.putString(getPackageName() + ".sessionID", sessionID);
                        SharedPrefManager.putInt(getPackageName() + ".userType", userType);
                        CacheUtil.saveObject(getPackageName() + ".information", res.result);
                        lawyerAsynLocation();
                        // Push delivery is resumed only after the session is stored, then
                        // nextOption leaves the screen.
                        JPushInterface.resumePush(NApplication.context);
                        nextOption();
                    }
                }
            }
        }, req, new LoginService());

    }

    /**
     * Runs only for a stored userType of 1 with a non-empty session id: it starts a Baidu location
     * request and, each time onReceiveLocation fires, sends the session id with latitude and
     * longitude to the saveGrid endpoint as a GET. The response body is ignored, the progress
     * hooks are empty and location failures are dropped, so none of this affects the sign-up flow.
     */
    private void lawyerAsynLocation() {
        int mUserType = SharedPrefManager.getInt(getPackageName() + ".userType", 0);
        if (mUserType == 1) {
            final String sessionId = InformationModel.getInstance().getSessionID(getPackageName());//律师登录sessionId
            if (!StringUtils.isEmpty(sessionId)) {
                BaiDuLocateHelper.getInstance().startLocation(new LocationListener() {
                    @Override
                    public void onStartLocation() {

                    }

                    @Override
                    public void onReceiveLocation(CityTb cityTb, boolean islocationCache) {
                        Lg.print("----cityName:" + cityTb.cityName);
                        Lg.print("----cityCode:" + cityTb.getCode());
                        Lg.print("----cityLatitude:" + cityTb.Latitude);
                        Lg.print("----cityLongtude:" + cityTb.Longitude);

                        ServiceHelper helper = new ServiceHelper(RegistActivity.this, new ServiceCallBack() {
                            @Override
                            public void translate2responseData(BaseResponse baseResponse) {
                            }

                            @Override
                            public Service getService() {
                                return new NullResultService("https://api.lawapp.example/app/api/lawyer/saveGrid", RequestType.GET);
                            }

                            @Override
                            public ServiceRequest getServiceRequest() {
                                LawyerSaveGridRequest request = new LawyerSaveGridRequest();
                                request.sessionID = sessionId;
                                // Coordinates are sent as their String.valueOf text, e.g. a
                                // latitude of 31.23 becomes "31.23".
                                request.latitude = String.valueOf(cityTb.Latitude);
                                request.longitude = String.valueOf(cityTb.Longitude);
                                return request;
                            }

                            @Override
                            public void startProgress() {

                            }

                            @Override
                            public void endProgress() {

                            }
                        });
                        helper.doReqService();
                    }

                    @Override
                    public void onLocationFailure(Throwable t, String strMsg) {
                    }
                });
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startDownTime(long time) {
        // Stores the current time under the lose_password_code_time key before the countdown
        // starts.
        SharedPrefManager.putLong(getPackageName() + ".lose_password_code_time", System.currentTimeMillis());
        // Cancels any running countdown first so two timers never write to sendBt at once.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        // The button stays unclickable until onFinish, blocking another code request during the
        // countdown.
        sendBt.setClickable(false);
        downTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division of the remaining milliseconds, e.g. 59,400 ms shows "59秒".
                sendBt.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                sendBt.setText("重新发送");
                sendBt.setClickable(true);
            }
        };
        downTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the views after the screen is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        super.onDestroy();
    }

}
