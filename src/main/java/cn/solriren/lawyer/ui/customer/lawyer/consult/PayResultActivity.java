/*
 * Result screen shown after payment is confirmed. onCreate sets the layout and title, hides the
 * navigation bar's left button, and shows the right button with the OK text. It then builds an OSS
 * client from the key constants below with a fixed connection configuration. Fields are bound in
 * initComp, while the other lifecycle hooks add no behaviour.
 */
package cn.solriren.lawyer.ui.customer.lawyer.consult;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class PayResultActivity extends NActivity {

    @Bind(R.id.pay_result_money_tv)
    TextView mPayResultMoneyTv;

    @Bind(R.id.pay_result_name_tv)
    TextView mPayResultNameTv;

    @Bind(R.id.pay_result_state_tv)
    TextView mPayResultStateTv;
    @Bind(R.id.pay_result_time_tv)
    TextView mPayResultTimeTv;
    @Bind(R.id.pay_result_user_icon_iv)
    ImageView mPayResultUserIconIv;
    @Bind(R.id.pay_result_order_des_btn)
    Button mPayResultDescBtn;

    /**
     * Holds the client built in onCreate from endpoint, the key pair and the connection
     * configuration.
     */
    private OSS oss;

    /**
     * Evaluated once, when the class is initialised, from the external storage directory.
     */
    private static final String uploadFilePath = Environment.getExternalStorageDirectory() + "/test.jpg";

    private static final String endpoint = "oss-cn-shenzhen.aliyuncs.com";

    private static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private static final String testBucket = "YOUR_BUCKET_NAME";
    private static final String uploadObject = "image4";
    private static final String downloadObject = "beyound";

    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        setTitle("支付结果");
        // With the left button hidden, the navigation bar's right button, labelled with
        // R.string.button_ok, is the bar's only visible button.
        navigationBar.hiddenLeftButton();
        navigationBar.displayRightButton();
        navigationBar.rightBtn.setText(R.string.button_ok);

        // The key pair is passed as plain strings to OSSPlainTextAKSKCredentialProvider, which the
        // client uses to sign its requests.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds: 25 * 1000 = 25000, so 25 seconds each.
        conf.setConnectionTimeout(25 * 1000); // 连接超时
        conf.setSocketTimeout(25 * 1000); // socket超时
        // At most five requests run at once, and a failed request is retried up to two more times,
        // giving three attempts in total.
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        // Turns on the OSS SDK's log output for the whole process, not only for this activity's
        // client.
        OSSLog.enableLog();

        // endpoint是OSS区域地址
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    @ Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @ Override
    protected void initListener() {
    }

    @ Override
    protected void initData() {
    }

    @ OnClick(R.id.pay_result_order_des_btn)
    void desClick() {
    }

    @ Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
