/*
 * Shows a banner's web page in a WebView, using the banner record passed in the intent under
 * "banner_detail"; the title falls back to a string resource when the banner has none.
 */
package cn.solriren.lawyer.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.db.table.BannerTb;

/**
 * Banner详情 
 *
 * @desc: BannerDetailActivity
 */
public class BannerDetailActivity extends NActivity{

    private BannerTb item;
    private WebView mBannerWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        // Reads item, so it relies on initData having already filled it from the intent. An empty
        // adTitle uses the default banner title.
        setTitle(TextUtils.isEmpty(item.adTitle) ? getString(R.string.title_banner_detail) : item.adTitle);
    }


    @Override
    protected void initComp() {
        mBannerWv = (WebView) findViewById(R.id.banner_detail_wv);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            item = (BannerTb) intent.getSerializableExtra("banner_detail");
            // linkAddress is loaded when it is present; otherwise the niuniulinkAddress field is
            // loaded.
            if (TextUtils.isEmpty(item.linkAddress)) {
                loadWebUrl(mBannerWv, item.niuniulinkAddress);
            } else {
                loadWebUrl(mBannerWv, item.linkAddress);
            }
        }
    }
}
