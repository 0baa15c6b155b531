/*
 * Shows the app version and two customer-service phone numbers, and opens the phone dialer with a
 * number when that number is tapped. initComp finds the views and fills in the version, and
 * initListener registers this activity as the click listener for both number views. initComp must
 * run before initListener, or mPhone1 and mPhone2 are still null.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends NActivity implements View.OnClickListener{

    private TextView mPhone1;
    private TextView mPhone2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle(R.string.title_about_us);

    }

    @Override
    protected void initComp() {
        TextView mVersionTv = (TextView) findViewById(R.id.app_version_tv);
        mPhone1 = (TextView) findViewById(R.id.app_service_phone_num1);
        mPhone2 = (TextView) findViewById(R.id.app_service_phone_num2);

        // Keeps only the part of versionName before the first hyphen, so "1.2.0-beta" shows as
        // "1.2.0"; a name with no hyphen shows unchanged.
        mVersionTv.setText(String.valueOf(getPackageInfo().versionName.split("-")[0]));
    }

    @Override
    protected void initListener() {
        mPhone1.setOnClickListener(this);
        mPhone2.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        String phoneNum = null;
        switch (v.getId()) {
            case R.id.app_service_phone_num1:
                phoneNum = mPhone1.getText().toString();
                break;
            case R.id.app_service_phone_num2:
                phoneNum = mPhone2.getText().toString();
                break;
            default:
                break;
        }
        // The number dialed is the text shown on the tapped view; ACTION_DIAL fills in the dialer,
        // and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }
}
