/*
 * Identity selection screen. The customer and lawyer buttons store user type 0 or 1 under the
 * package-name ".userType" preference and then open HomeActivity, which reads that value to choose
 * customer or lawyer fragments. The return button pops this screen. The three views are bound by
 * ButterKnife.bind in initComp, so initListener must run after it or the listeners would be set on
 * null fields.
 */
package cn.solriren.lawyer.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;

/**
 * 身份选择界面
 */
public class IdentityActivity extends NActivity implements View.OnClickListener {

    @Bind(R.id.identity_customer)
    LinearLayout mCustomerBt;

    @Bind(R.id.identity_lawyer)
    LinearLayout mLawyerBt;

    @Bind(R.id.identity_return)
    ImageView returnIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);

        // The shared navigation bar is hidden; the screen's own return icon handles going back.
        navigationBar.hidden();

    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        mCustomerBt.setOnClickListener(this);
        mLawyerBt.setOnClickListener(this);
        returnIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.identity_return:
                this.popActivity();
                break;
            case R.id.identity_customer:
                // 处理用户按钮单击事件，向HomeActivity传递标记，跳转到HomeActivity
                SharedPrefManager.putInt(getPackageName() + ".userType", 0);
                this.pushActivity(HomeActivity.class, true);
                break;
            case R.id.identity_lawyer:
                // 处理律师按钮单击事件，向HomeActivity传递标记，跳转到HomeActivity
                SharedPrefManager.putInt(getPackageName() + ".userType", 1);
                this.pushActivity(HomeActivity.class, true);
                break;
        }

    }
}
