/*
 * Shows the first-run guide as swipeable full-screen pictures. When the enter button is tapped, it
 * records that the guide was seen and moves on to IdentityActivity. initData builds one ImageView
 * for each entry of resImgs, in order, and hands the list to the pager adapter. The pager
 * therefore has as many pages as resImgs has entries, three here.
 */
package cn.solriren.lawyer.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.FilpperAdapter;
import cn.solriren.lawyer.app.SharedPrefManager;

import java.util.ArrayList;

/**
 * 引导界面
 *
 */
public class FlipperActivity extends NActivity implements View.OnClickListener {

    /**
     * viewpageradpter
     */
    private FilpperAdapter flipperAdapter;
    private ViewPager flipper_vp;
    private Button enter_main_bt;
    /**
     * 容纳引导页ImageView的集合
     */
    private ArrayList<ImageView> pagerViews = new ArrayList<ImageView>();
    /**
     * 引导图片
     */
    Integer[] resImgs = {R.mipmap.flipper1, R.mipmap.flipper2, R.mipmap.flipper3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flipper);
        navigationBar.hidden();
    }

    @Override
    protected void initComp() {
        flipper_vp = (ViewPager) findViewById(R.id.flipper_vp);
        // The enter button is the only view given a listener; the user changes pages by swiping
        // the pager.
        enter_main_bt = (Button) findViewById(R.id.enter_main_bt);
    }

    @Override
    protected void initListener() {
        enter_main_bt.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Changing the ids in resImgs is enough to change the pages and their order.
        for (Integer resImg : resImgs) {
            ImageView imageView = new ImageView(FlipperActivity.this);
            imageView.setImageResource(resImg);
            // The scale type applies to an image source, so these pictures are set as
            // image sources.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pagerViews.add(imageView);
        }
        // The adapter receives the list only after all pictures have been added, so the pager
        // starts with every page present.
        flipperAdapter = new FilpperAdapter(pagerViews);
        flipper_vp.setAdapter(flipperAdapter);
    }

    @Override
    public void onClick(View v) { // 记录已看过引导页并进入身份选择
        // The flag key is the package name plus ".isFlipped", and any code that reads it must use
        // the same key. The flag is saved before the next screen is pushed.
        SharedPrefManager.putBoolean(getPackageName() + ".isFlipped", true);
        pushActivity(IdentityActivity.class, true);
    }
}
