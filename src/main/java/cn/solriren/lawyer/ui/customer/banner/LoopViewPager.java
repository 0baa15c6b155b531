/*
 * Wraps the caller's adapter so that paging wraps around. The inner LoopAdapter adds a page built
 * from the last real page before the first one, and another built from the first real page after
 * the last one. When the pager settles on either of these padding pages, toRealPage jumps without
 * animation to the matching real page. startBanner posts a self-repeating Runnable that advances
 * one page per interval until stopBanner removes it.
 */
package cn.solriren.lawyer.ui.customer.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 循环轮播的ViewPager：最后一页之后回到第一页，第一页之前是最后一页；
 * startBanner后每隔一段时间自动翻到下一页，指示点随页面切换。
 */
public class LoopViewPager extends ViewPager {

    /**
     * Delay between automatic page turns, in milliseconds as postDelayed expects.
     */
    private static final long BANNER_INTERVAL = 4000;

    private PagerAdapter realAdapter;
    private ViewGroup dotParent;
    /**
     * Lets startBanner skip repeated calls, so a second copy of nextPage is never queued.
     */
    private boolean running;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (realCount() > 1) {
                // Moving off a padding page first keeps the +1 inside the wrapper range; with 3
                // real pages, item 4 becomes 1 and then scrolls to 2.
                toRealPage();
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, BANNER_INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The snap happens only after the scroll settles, so a padding page stays visible
                // until then.
                if (state == SCROLL_STATE_IDLE && realCount() > 1) {
                    toRealPage();
                }
            }
        });
    }

    /** 停在首尾补充页时，无动画跳到对应的真实页 */
    private void toRealPage() {
        int item = getCurrentItem();
        if (item == 0) {
            setCurrentItem(realCount(), false);
        } else if (item == realCount() + 1) {
            setCurrentItem(1, false);
        }
    }

    private int realCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    /** 包装页序号 -> 真实页序号 */
    private int toReal(int position) {
        int count = realCount();
        // Example with 3 real pages: wrapper 0 maps to 2, wrapper 1 maps to 0 and wrapper 4 maps
        // to 0; with 0 or 1 page the position passes through unchanged.
        return count <= 1 ? position : (position - 1 + count) % count;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        // The pager sees only the wrapper, while realAdapter keeps the caller's adapter for counts
        // and page creation.
        super.setAdapter(adapter == null ? null : new LoopAdapter());
        if (realCount() > 1) {
            // Wrapper item 1 is real page 0, and item 0 is the padding page for the last real
            // page.
            setCurrentItem(1, false);
        }
        updateDots();
    }

    /**
     * 在parent中为每一页放一个指示点
     */
    public void setDotParent(ViewGroup parent) {
        dotParent = parent;
        // Dots are made for the real page count at call time, so this must follow setAdapter; a
        // later adapter change leaves the dot count as it is.
        parent.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < realCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            parent.addView(dot, lp);
        }
        updateDots();
    }

    private void updateDots() {
        if (dotParent == null) {
            return;
        }
        int current = toReal(getCurrentItem());
        for (int i = 0; i < dotParent.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white.
            dot.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            dotParent.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    public void startBanner() {
        if (!running) {
            running = true;
            postDelayed(nextPage, BANNER_INTERVAL);
        }
    }

    public void stopBanner() {
        running = false;
        removeCallbacks(nextPage);
    }

    /**
     * 页数为真实页数加首尾各一页补充页
     */
    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = realCount();
            // Example: 3 real pages give 5 wrapper pages, while 0 or 1 real page gets no padding,
            // so the pager does not loop.
            return count <= 1 ? count : count + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return realAdapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            realAdapter.destroyItem(container, toReal(position), object);
            // Removes the page view if the real adapter's destroyItem left it attached to the
            // container.
            if (object instanceof View && ((View) object).getParent() == container) {
                container.removeView((View) object);
            }
        }
    }
}
