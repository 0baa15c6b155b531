/*
 * Shows a login form, checks the phone number and password, and sends them together with the JPush
 * registration ID through LoginService. On success the session ID, account name and user type go
 * to SharedPrefManager, the whole result object is cached, and RESULT_OK is set. Comparing the new
 * user type with the stored one decides whether HomeActivity opens or the page simply closes.
 * lawyerAsynLocation then reads the stored type back and may upload a location fix. Registration
 * is opened for result with code 102, and a RESULT_OK from it closes this page with RESULT_OK as
 * well.
 */
package cn.solriren.lawyer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.solriren.lawyer.model.request.LoginRequest;
import cn.solriren.lawyer.model.request.lawyer.LawyerSaveGridRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.response.LoginResponse;
import cn.solriren.lawyer.model.result.CompanyInfromationResult;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.service.LoginService;
import cn.solriren.lawyer.model.service.NullResultService;
import cn.solriren.lawyer.utils.StringUtils;
import cn.jpush.android.api.JPushInterface;

public class LoginActivity extends NActivity implements View.OnClickListener {

    /**
     * Set only when the login result is a LawyerInformationResult; it is written to preferences
     * after every successful login.
     */
    private String lawyerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        navigationBar.hidden();
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // These calls use the fields that ButterKnife.bind filled in initComp, so that binding
        // must already have run.
        loginBt.setOnClickListener(this);
        losePassword.setOnClickListener(this);
        registNow.setOnClickListener(this);
        returnIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Prefills the account saved under ".login_account" by the last successful login, or an
        // empty field if none was saved.
        String account = SharedPrefManager.getString(getPackageName() + ".login_account", "");
        loginName.setText(account);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录成功则，登录页面销毁
        if(resultCode == RESULT_OK && requestCode == 102) {
            setResult(RESULT_OK);
            popActivity();
        }
    }

    @Bind(R.id.act_login_phone_et)
    EditText loginName;
    @Bind(R.id.act_login_password_et)
    EditText loginPassword;
    @Bind(R.id.act_login_submit_bt)
    Button loginBt;
    @Bind(R.id.act_login_lose_pwd_tv)
    TextView losePassword;
    @Bind(R.id.act_login_regist_tv)
    TextView registNow;
    @Bind(R.id.act_login_return)
    ImageView returnIv;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_login_return:
                popActivity();
                break;
            case R.id.act_login_submit_bt:
                login();
                break;
            case R.id.act_login_lose_pwd_tv:
                pushActivity(LosePasswordActivity.class);
                break;
            case R.id.act_login_regist_tv:
                pushActivityForResult(ChooseIdentityActivity.class, 102);
                break;
        }
    }

    //登录
    private void login() {
        String phoneNum = loginName.getText().toString();
        // Both inputs are checked locally before any request is sent, so an invalid form never
        // reaches the server.
        if (!StringUtils.isPhone(phoneNum)) {
            toast("请输入正确的手机号");
            return;
        }
        String password = loginPassword.getText().toString();
        // The length bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are rejected.
        if (!(password.length() >= 6 && password.length() <= 20)) {
            toast("请输入6~18位的登录密码");
            return;
        }

        LoginRequest req = new LoginRequest();
        req.password = password;
        req.userName = phoneNum;
        req.deviceId = JPushInterface.getRegistrationID(this);
        Lg.print("deviceId:" + req.deviceId);
        displayProgressBar();
        // The callback receives the response object built by LoginService, or null when no
        // response came back.
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                // The progress bar is hidden before any branch, so both the null path and the
                // response path clear it.
                hiddenProgressBar();
                if (result == null) {
                    toast("无法连接服务器,请检查网络");
                    return;
                }

                LoginResponse res = (LoginResponse) result;
                // Only a successful response changes any stored state. Any other response leaves
                // the form and preferences untouched.
                if (isHttpSuccess(res)) {
                    setResult(RESULT_OK);
                    // These defaults are stored as they are if the result matches none of the
                    // three classes: empty strings and user type -1.
                    String sessionID = "";
                    String userName = "";
                    int userType = -1;
                    if (res.result instanceof CustomInformationResult) {
                        CustomInformationResult result_custom = (CustomInformationResult) res.result;
                        sessionID = result_custom.sessionID;
                        userName = result_custom.userName;
                        userType = result_custom.userType;
                    } else if (res.result instanceof CompanyInfromationResult) {
                        CompanyInfromationResult result_company = (CompanyInfromationResult) res.result;
                        sessionID = result_company.sessionID;
                        userName = result_company.userName;
                        userType = result_company.userType;
                    } else if (res.result instanceof LawyerInformationResult) {
                        LawyerInformationResult result_lawyer = (LawyerInformationResult) res.result;
                        Lg.print("dev_user","律师身份："+result_lawyer.lawyerType);
                        sessionID = result_lawyer.sessionID;
                        userName = result_lawyer.userName;
                        userType = result_lawyer.userType;
                        // This is the only branch that assigns lawyerId. For other account types
                        // the field keeps its current value, which is null on a fresh activity.
                        lawyerId = result_lawyer.pid;
                        if(result_lawyer.lawyerType == 4) {
                            Lg.print(TAG,"平台律师登录");
                        }
                    }
                    SharedPrefManager.putString(getPackageName() + ".lawyer_id", lawyerId);
                    SharedPrefManager.putBoolean(getPackageName() + ".loginStatus", true);
                    Lg.print("dev_user", "登录状态保存:" + SharedPrefManager.getBoolean(getPackageName() + ".loginStatus", false));
                    SharedPrefManager.putString(getPackageName() + ".loginName", userName);
                    // Written under ".login_account" so that initData can prefill the next login
                    // with the same name.
                    SharedPrefManager.putString(getPackageName() + ".login_account", userName);
                    SharedPrefManager.putString(getPackageName() + ".sessionID", sessionID);
                    // This must be read before the putInt below, because isUserTypeChanged
                    // compares against the type stored by the previous login.
                    boolean userTypeChanged = isUserTypeChanged(userType);
                    SharedPrefManager.putInt(getPackageName() + ".userType", userType);
                    // The full result object is cached under ".information", whichever of the
                    // three result classes it is.
                    CacheUtil.saveObject(getPackageName() + ".information", res.result);
                    //登录成功后自动上报律师位置信息
                    lawyerAsynLocation();

                    //如果登录前后用户身份发生了变化,则进入首页
                    JPushInterface.resumePush(NApplication.context);
                    // Example: a stored type of 2 and a new type of 1 opens HomeActivity. A first
                    // login, with nothing stored, takes popActivity instead.
                    if (userTypeChanged) {
                        pushActivity(HomeActivity.class, true);
                        return;
                    }
                    popActivity();
                }
            }
        }, req, new LoginService());
    }

    //判断用户身份是否改变
    private boolean isUserTypeChanged(int userType) {
        // When nothing is stored, the -1 default makes this return false, so a first login never
        // counts as a change.
        int oldType = SharedPrefManager.getInt(getPackageName() + ".userType", -1);
        if (oldType != -1 && oldType != userType) {
            return true;
        }
        return false;
    }

    //律师自动上传位置信息
    private void lawyerAsynLocation() {
        // Reporting happens only when the stored type is 1. With no type stored, the default 0
        // skips the whole upload.
        int userType = SharedPrefManager.getInt(getPackageName() + ".userType", 0);
        if(userType == 1) {
            // The session ID is read back through InformationModel and made final for use in the
            // listener. An empty ID skips location entirely.
            final String sessionId = InformationModel.getInstance().getSessionID(getPackageName());
            if (!StringUtils.isEmpty(sessionId)) {
                Lg.print("dev_user", "律师上报位置");
                BaiDuLocateHelper.getInstance().startLocation(new LocationListener() {
                    @Override
                    public void onStartLocation() {

                    }
                    @Override
                    public void onReceiveLocation(CityTb cityTb, boolean isCache) {
                        Lg.print("----cityName:"+cityTb.cityName);
                        Lg.print("----cityCode:"+cityTb.getCode());
                        Lg.print("----cityLatitude:"+cityTb.Latitude);
                        Lg.print("----cityLongtude:"+cityTb.Longitude);

                        // All callback hooks are empty, so the upload shows no progress and its
                        // response is discarded.
                        new ServiceHelper(LoginActivity.this, new ServiceCallBack() {
                            @Override
                            public void translate2responseData(BaseResponse baseResponse) {

                            }

                            @Override
                            public Service getService() {
                                return new NullResultService("https://api.service.example/app/api/lawyer/saveGrid", RequestType.GET);
                            }

                            @Override
                            public ServiceRequest getServiceRequest() {
                                // The coordinates are sent as strings produced by String.valueOf
                                // from the CityTb fields.
                                LawyerSaveGridRequest request = new LawyerSaveGridRequest();
                                request.sessionID = sessionId;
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
                        }).doReqService();
                    }
                    @Override
                    public void onLocationFailure(Throwable throwable, String locationDescribe) {

                    }
                });
            }
        }
    }


}
