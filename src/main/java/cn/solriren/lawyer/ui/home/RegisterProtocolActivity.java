/*
 * Shows the registration agreement in a WebView, picking the page from the int "identity" extra: 1
 * loads zhucexieyi2.html, while 0 or 2 load zhucexieyi1.html.
 */
package cn.solriren.lawyer.ui.home;

import android.os.Bundle;
import android.webkit.WebView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

/**
 * 注册协议Activity
 */
public class RegisterProtocolActivity extends NActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
        setTitle(R.string.title_register_protoclo);
    }

    @Override
    protected void initComp() {
        WebView mProtocolWb = (WebView) findViewById(R.id.register_protocol_wv);
        // A missing extra defaults to 0 and gets the same page as 2, and any value other than 0, 1
        // or 2 loads no page. The extra must be put as an int, as RegistActivity does.
        int userType = getIntent().getIntExtra("identity", 0);
        switch (userType) {
            case 1:
                String url = "http://api.lawapp.example/app/web/zhucexieyi2.html";
                loadWebUrl(mProtocolWb, url);
                break;
            case 0:
            case 2:
                String url1 = "http://api.lawapp.example/app/web/zhucexieyi1.html";
                loadWebUrl(mProtocolWb, url1);
                break;
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
