/*
 * Hosts a header TextView as child 0, laid out just above the visible area, and content children
 * laid over the full area; pulling reveals the header by scrolling this layout to a negative y.
 * onInterceptTouchEvent starts a pull once the finger moves down past the touch slop while the
 * content cannot scroll up. onTouchEvent then follows the drag and, on release, either calls
 * doRefresh or scrolls back. The refreshing flag blocks new pulls until onComplete resets it and
 * stores the time shown under later prompts.
 */
package cn.solriren.lawyer.ui.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 下拉刷新容器：内容视图在顶部不能再上滚时下拉，超过提示栏高度松手即刷新，
 * 刷新结束调用onComplete并显示最后更新时间
 */
public class PullRefreshMenuLayout extends ViewGroup {

    private final TextView header;
    private final int touchSlop;
    private float downY;
    private boolean pulling, refreshing;
    private String lastUpdateTime;
    private OnRefreshListener listener;

    public PullRefreshMenuLayout(Context context) {
        this(context, null);
    }

    public PullRefreshMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        header.setPadding(0, pad, 0, pad);
        header.setTextColor(0xFF999999);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showHeader("下拉刷新");
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 显示刷新状态并回调onRefresh
     */
    public void doRefresh() {
        refreshing = true;
        showHeader("正在刷新...");
        // Before the first measure the header height is 0; onLayout applies the real offset later
        // because refreshing stays true.
        scrollTo(0, -header.getMeasuredHeight());
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * 刷新结束，收起提示栏
     */
    public void onComplete(String lastUpdateTime) {
        refreshing = false;
        this.lastUpdateTime = lastUpdateTime;
        showHeader("下拉刷新");
        // Scrolls back at once, with no animation.
        scrollTo(0, 0);
    }

    private void showHeader(String state) {
        // When a time is stored, the header shows the state and, on a second line, the last update
        // time.
        header.setText(lastUpdateTime == null ? state : state + "\n最后更新：" + lastUpdateTime);
    }

    private View target() {
        // Only child 1 is checked for upward scrolling; any later children are laid out but never
        // checked.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An unspecified height lets the header take its natural height, which sets both the pull
        // threshold and the hidden offset.
        measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        // The header sits one header height above the top edge, out of view until the layout
        // scrolls down.
        header.layout(0, -header.getMeasuredHeight(), w, 0);
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, w, h);
        }
        if (refreshing) {
            // Re-applied after each layout so the header stays visible while refreshing, even if
            // its height changed.
            scrollTo(0, -header.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View target = target();
                if (!refreshing && ev.getY() - downY > touchSlop
                        && (target == null || !target.canScrollVertically(-1))) {
                    // Once pulling is true, returning it takes the gesture from the content, and
                    // onTouchEvent handles the rest.
                    pulling = true;
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    pulling = true;
                    // Half of the finger travel: a 200px drag scrolls 100px, which with a 90px
                    // header passes the threshold and shows the release prompt.
                    int distance = (int) Math.max(0, (ev.getY() - downY) / 2);
                    scrollTo(0, -distance);
                    showHeader(distance >= header.getMeasuredHeight() ? "松开立即刷新" : "下拉刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // The revealed height is -scrollY; a refresh starts only if the whole header
                    // was pulled into view.
                    if (-getScrollY() >= header.getMeasuredHeight()) {
                        doRefresh();
                    } else {
                        scrollTo(0, 0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
