/*
 * Lets the user pick a lawyer, personal or company identity and opens the registration screen with
 * that choice. The screen closes itself when registration reports success. ButterKnife binds the
 * views in initComp, which must run before initListener, because initListener attaches this
 * activity as the click handler of each bound view. onClick and onActivityResult share request
 * code 102: the registration launch uses it, and a RESULT_OK for it is passed back to the caller
 * before this screen closes.
 */
package cn.solriren.lawyer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

/**
 * 身份选择界面
 */
public class ChooseIdentityActivity extends NActivity implements View.OnClickListener {

    @Bind(R.id.act_choose_identity_lawyer)
    LinearLayout lawyerBt;
    @Bind(R.id.act_choose_identity_personal)
    LinearLayout personalBt;

    @Bind(R.id.act_choose_identity_company)
    LinearLayout companyBt;
    @Bind(R.id.act_choose_identity_return)
    ImageView returnIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_identity);
        // The screen has its own return button, so the shared navigation bar is hidden.
        navigationBar.hidden();
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        lawyerBt.setOnClickListener(this);
        personalBt.setOnClickListener(this);
        companyBt.setOnClickListener(this);
        returnIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result for request 102 is forwarded. Other codes or a cancel keep
            // this screen open so the user can choose again.
            if (requestCode == 102) {
                setResult(RESULT_OK);
                popActivity();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The identity extra is a string code: lawyer "1", personal "0", company "2".
        Intent i = new Intent(ChooseIdentityActivity.this, RegistActivity.class);
        switch (v.getId()) {
            case R.id.act_choose_identity_lawyer:
                i.putExtra("identity", "1");
                break;
            case R.id.act_choose_identity_personal:
                i.putExtra("identity", "0");
                break;
            case R.id.act_choose_identity_company:
                i.putExtra("identity", "2");
                break;
            case R.id.act_choose_identity_return:
                // Return exits here, which skips the registration launch below.
                popActivity();
                return;

        }
        pushActivityForResult(i, 102);
    }
}
