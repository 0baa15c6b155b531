// Stand-in for the missing framework class cn.android_mobile.core.ui.listener.AutoLoadListener (written from its callers).
package cn.android_mobile.core.ui.listener;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Scroll listener that asks for the next page when the list stops at its last row. */
public class AutoLoadListener implements AbsListView.OnScrollListener {

    public interface AutoLoadCallBack {
        void nextPage();
    }

    private final AutoLoadCallBack callBack;
    private final boolean pauseOnScroll;

    /** pauseOnScroll: pause image loading while the list scrolls. */
    public AutoLoadListener(AutoLoadCallBack callBack, boolean pauseOnScroll) {
        this.callBack = callBack;
        this.pauseOnScroll = pauseOnScroll;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (pauseOnScroll) {
            if (scrollState == SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resume();
            } else {
                ImageLoader.getInstance().pause();
            }
        }
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            callBack.nextPage();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
