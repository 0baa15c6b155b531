/*
 * Extends the support SwipeRefreshLayout so that several registered scrolling views can block the
 * pull gesture. While any shown registered view can still scroll up, the layout reports that its
 * child can scroll up; otherwise it falls back to the default check.
 */
package cn.solriren.lawyer.ui.view.swipRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 可登记多个滚动视图的下拉刷新布局：任一可见的登记视图还能向上滚动时，不触发下拉刷新
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    private final List<View> targetViews = new ArrayList<>();

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTargetView(View view) {
        // Null and duplicate views are ignored, so addTargetView(int) with an id that finds no
        // view does nothing.
        if (view != null && !targetViews.contains(view)) {
            targetViews.add(view);
        }
    }

    public void addTargetView(int viewId) {
        addTargetView(findViewById(viewId));
    }

    public void removeTargetView(View view) {
        targetViews.remove(view);
    }

    public void removeTargetView(int viewId) {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked.
        for (int i = targetViews.size() - 1; i >= 0; i--) {
            if (targetViews.get(i).getId() == viewId) {
                targetViews.remove(i);
            }
        }
    }

    @Override
    public boolean canChildScrollUp() {
        for (View view : targetViews) {
            if (view.isShown() && view.canScrollVertically(-1)) {
                return true;
            }
        }
        return super.canChildScrollUp();
    }
}
