/*
 * Shows the common-questions page by loading a fixed web address into the layout's WebView through
 * the loadWebUrl helper that NActivity provides.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.os.Bundle;
import android.webkit.WebView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

/**
 * 常见问题的Activity
 *
 */
public class CommonQuestionActivity extends NActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_question);
        setTitle(R.string.title_common_question);
    }

    @Override
    protected void initComp() {
        // The WebView is kept only in a local variable, so no other method in this class can reach
        // it after initComp returns.
        WebView mCommonQuestionWv = (WebView) findViewById(R.id.common_question_wv);
        loadWebUrl(mCommonQuestionWv, "http://api.consult.example/web/changjianwenti.html");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
