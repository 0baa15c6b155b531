/*
 * Shows the legal advisor's service content by loading a fixed web page into a WebView in
 * initComp. The page has no listeners or data to load, so initListener and initData stay empty.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.os.Bundle;
import android.webkit.WebView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

/**
 * describe: 委托服务 - 法律顾问 - 服务内容页
 */
public class AdvisorServeInfoActivity extends NActivity {
  private WebView mServeWv;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advisor_serve_info);
    setTitle(R.string.title_service_content);
  }

  @Override protected void initComp() {
    mServeWv = (WebView) findViewById(R.id.advisor_serve_info_wv);
    // The address is fixed in the code, so changing the content needs only a server-side change to
    // that page, not an app update.
    loadWebUrl(mServeWv,"http://api.lawyer-service.example/web/guwenneirong.html");
  }

  @Override protected void initListener() {

  }

  @Override protected void initData() {

  }
}
