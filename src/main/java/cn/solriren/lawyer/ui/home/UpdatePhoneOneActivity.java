/*
 * First step of changing the account phone number: it shows the current number and asks for the
 * account password before moving on. The layout and title are set in onCreate. The views are bound
 * in initComp, the button listener is attached in initListener and the stored number is shown in
 * initData, so the bound fields must exist before the last two run. Tapping next runs validatePwd,
 * which sends the mobile, password and session ID to ValidateUserService asynchronously. On a
 * confirmed match the password is handed to UpdatePhoneTwoActivity as an intent extra.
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
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.ValidateUserRequest;
import cn.solriren.lawyer.model.response.personalcenter.ValidateUserResp;
import cn.solriren.lawyer.model.service.personalcenter.ValidateUserService;

/**
 * 说明:修改手机号(第一步)
 */
public class UpdatePhoneOneActivity extends NActivity implements View.OnClickListener{

    @Bind(R.id.act_update_phone_one_next_bt)
    Button nextBt;
    @Bind(R.id.act_update_phone_one_phone_et)
    TextView phone;
    @Bind(R.id.act_update_phone_one_code_et)
    EditText code;
    private CountDownTimer downTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_one);
        setTitle("修改手机号");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // nextBt is only non-null after initComp has bound the views.
        nextBt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The number is read from InformationModel keyed by the package name; validatePwd sends
        // that same stored value, not the text shown here.
        phone.setText(InformationModel.getInstance().getPhoneNumber(getPackageName()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_update_phone_one_next_bt:
                validatePwd();
                break;
        }
    }

    public void validatePwd(){
        final String pwd = code.getText().toString();
        // Only an exactly empty string is rejected, so a password made of spaces is still sent to
        // the server.
        if (pwd.equals("")) {
            toast("请输入密码");
        }else{
            ValidateUserRequest req = new ValidateUserRequest();
            req.mobile = InformationModel.getInstance().getPhoneNumber(getPackageName());
            req.password = pwd;
            req.sessionID = InformationModel.getInstance().getSessionID(getPackageName());
            displayProgressBar();
            async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    // The progress bar is hidden before any branch so it closes on every outcome;
                    // a null result is treated as a failure to reach the server.
                    hiddenProgressBar();
                    if (result == null) {
                        toast("无法连接服务器,请检查网络");
                    }else{
                        ValidateUserResp res = (ValidateUserResp) result;
                        if (isHttpSuccess(res)) {
                            // isExist tells whether the password matched. When true, the raw
                            // password goes to step two under the extra key update_phone_psw,
                            // which UpdatePhoneTwoActivity reads back for its own request, and
                            // then this screen is popped.
                            if (res.result.isExist) {
                                //密码正确 可以修改
                                Intent intent = new Intent(getActivity(),UpdatePhoneTwoActivity.class);
                                intent.putExtra("update_phone_psw",pwd);
                                pushActivity(intent);
                                popActivity();
                            }else{
                                toast("您输入的密码不正确,请重新输入");
                            }
                        }
                    }
                }
            },req,new ValidateUserService());
        }
    }

}
