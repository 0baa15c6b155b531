/*
 * Shows a swipeable full-screen gallery of the images in the "list" intent extra, starting at the
 * "index" extra. A page-change listener keeps a "current/total" counter in step with the visible
 * page. Each page is a fresh ImageView loaded through UniversalImageLoad with memory and disk
 * caching, and tapping any page calls popActivity. initListener and initData use the views found
 * in initComp, so initComp must run first.
 */
package cn.solriren.lawyer.ui.view.photoview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 全屏查看图片：extra "list" 为图片地址（网址或本地路径），"index" 为起始页；点击图片关闭
 */
public class ShowPhotoActivity extends NActivity {

    private ViewPager mPhotoVp;
    private TextView mIndexTv;
    private ArrayList<String> mImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        navigationBar.hidden();
    }

    @Override
    protected void initComp() {
        mPhotoVp = (ViewPager) findViewById(R.id.show_photo_vp);
        mIndexTv = (TextView) findViewById(R.id.show_photo_index_tv);
    }

    @Override
    protected void initListener() {
        mPhotoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    protected void initData() {
        mImages = getIntent().getStringArrayListExtra("list");
        // A missing extra becomes an empty list, which gives zero pages and a blank counter.
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).build();
        mPhotoVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the ImageView that instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Views are not recycled: each page builds its own ImageView, and destroyItem
                // removes it.
                ImageView iv = new ImageView(ShowPhotoActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popActivity();
                    }
                });
                String url = mImages.get(position);
                if (url != null && url.startsWith("/")) {
                    url = "file://" + url;
                }
                UniversalImageLoad.getInstance().displayImage(url, iv, options);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        mPhotoVp.setCurrentItem(index, false);
        // Reads the page back from the pager instead of using index, so the counter matches the
        // page actually shown when index is out of range.
        showIndex(mPhotoVp.getCurrentItem());
    }

    private void showIndex(int position) {
        // Position 2 of 10 images shows 3/10.
        mIndexTv.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }
}
