/*
 * Shows one news article in a WebView, using the article object passed in the intent extra for the
 * navigation-bar title and for the page URL. initData reads the extra and starts the load only
 * when the extra is present; initComp must have found the WebView before that happens. A progress
 * bar is shown while the page loads and hidden when it finishes or fails. selectLawyerServer
 * builds a lawyer-selection request through ServiceHelper and casts the reply to
 * SelectLawyerResult.
 */
package cn.solriren.lawyer.ui.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.server.ServiceCallBack;
import cn.solriren.lawyer.helper.server.ServiceHelper;
import cn.solriren.lawyer.model.request.SelectLawyerRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.SelectLawyerResult;
import cn.solriren.lawyer.model.result.news.NewsDataResult;
import cn.solriren.lawyer.model.service.business.SelectLawyerService;
import cn.solriren.lawyer.utils.Utils;

/**
 * @文件描述: 法律资讯详情
 */
public class NewsDetailActivity extends NActivity {

    private WebView mNewsDetailWv;
    /**
     * Article passed by NewsFragment under the key extra.param.obj.key; it stays null when the
     * intent has no such extra.
     */
    private NewsDataResult mRespNewsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // An empty title falls back to the fixed label, and the title is kept on one line with
        // marquee scrolling.
        String title = TextUtils.isEmpty(mRespNewsData.getArticleTitle()) ? "详情" : mRespNewsData.getArticleTitle();
        navigationBar.titleText.setText(title);
        navigationBar.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        navigationBar.titleText.setMaxLines(1);
    }

    @Override
    protected void initComp() {
        mNewsDetailWv = (WebView) findViewById(R.id.news_detail_webv);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        mRespNewsData = (NewsDataResult) getIntent().getSerializableExtra("extra.param.obj.key");
        if (mRespNewsData != null) {
            loadWebUrl(mRespNewsData.getArticleTextUrl());
        }
    }

    /**
     * 加载webview对应的Url
     * @param articleTextUrl
     */
    private void loadWebUrl(String articleTextUrl) {
        // Without a network, only a toast is shown and the WebView is left untouched.
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            toast("请检查您的网络！");
        } else {
            displayProgressBar();
            // The client is set before loadUrl so that both the finish callback and the error
            // callback can hide the progress bar shown just above.
            mNewsDetailWv.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hiddenProgressBar();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    hiddenProgressBar();
                }
            });
            mNewsDetailWv.loadUrl(articleTextUrl);
        }
    }

    private void selectLawyerServer() {
        // The helper takes its service and request from this callback; the progress hooks do
        // nothing here.
        ServiceHelper mSelectLawyerHelper = new ServiceHelper(this, new ServiceCallBack() {
            @Override
            public void translate2responseData(BaseResponse baseResponse) {
                SelectLawyerResult result = (SelectLawyerResult) baseResponse;
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void endProgress() {

            }

            @Override
            public Service getService() {
                return new SelectLawyerService();
            }

            @Override
            public ServiceRequest getServiceRequest() {
                SelectLawyerRequest request = new SelectLawyerRequest();
                request.lawyerId = "12345678901";
                request.orderNumber = "61232822766";
                request._method = "put";
                request.orderTotleAmt = "120";
                return request;
            }
        });
        mSelectLawyerHelper.doReqService();
    }

}
