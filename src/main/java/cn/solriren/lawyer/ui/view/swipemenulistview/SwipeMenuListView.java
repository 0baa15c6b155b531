/*
 * Lets each row of a ListView slide left to reveal a strip of menu buttons. setAdapter wraps the
 * caller's adapter in MenuAdapter, whose getView puts every row view inside a MenuLayout and, when
 * a creator is set and the row allows it, fills a fresh SwipeMenu for that row. The touch handlers
 * detect a horizontal drag, scroll that MenuLayout between closed (0) and open (menu width), and
 * keep the one open row in openLayout so that touching another row closes it.
 */
package cn.solriren.lawyer.ui.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 可左滑显示菜单的ListView：菜单由SwipeMenuCreator生成，点击菜单项回调OnMenuItemClickListener
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean swiping;
    /**
     * touchLayout is the row under the current gesture, or null when the touch is not on a
     * MenuLayout; openLayout is the single row left scrolled open, or null.
     */
    private MenuLayout touchLayout, openLayout;
    /**
     * Scroll offset of touchLayout at ACTION_DOWN, so a drag on an already open row continues from
     * its open position instead of jumping.
     */
    private int startScroll;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // Outside any row pointToPosition gives -1, so the child index is negative, getChildAt
        // returns null and touchLayout becomes null, which blocks any swipe.
        int position = pointToPosition((int) downX, (int) downY);
        View child = getChildAt(position - getFirstVisiblePosition());
        touchLayout = child instanceof MenuLayout ? (MenuLayout) child : null;
        // A touch on a different row, or on no row, closes the open row; touching the open row
        // itself keeps it so it can be dragged shut.
        if (openLayout != null && openLayout != touchLayout) {
            openLayout.scrollTo(0, 0);
            openLayout = null;
        }
        startScroll = touchLayout == null ? 0 : touchLayout.getScrollX();
    }

    /**
     * Needs a row whose measured menu is wider than 0, a move beyond touch slop and more
     * horizontal than vertical travel. Example: slop 16, dx -30 and dy 10 passes; dx -30 and dy 40
     * stays a list scroll.
     */
    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        return touchLayout != null && touchLayout.menuWidth() > 0
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping && isHorizontalSwipe(ev)) {
            swiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && isHorizontalSwipe(ev)) {
                    swiping = true;
                    // When the swipe is first detected here instead, a copy of the event turned
                    // into ACTION_CANCEL goes to the ListView's own handler so it drops its
                    // pending press or scroll before the row takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Dragging left grows the offset. Example: 200 px menu, row closed
                    // (startScroll 0), finger 80 px left gives x = 0 - (-80) = 80; moving right
                    // gives a negative x clamped to 0, and more than 200 px left is clamped to
                    // 200.
                    int x = (int) (startScroll - (ev.getX() - downX));
                    touchLayout.scrollTo(Math.max(0, Math.min(touchLayout.menuWidth(), x)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // On release the row snaps to the nearer end: with a 200 px menu, scrollX 120
                    // opens it fully and makes it openLayout, while 80, or exactly 100, closes it.
                    if (touchLayout.getScrollX() > touchLayout.menuWidth() / 2) {
                        touchLayout.scrollTo(touchLayout.menuWidth(), 0);
                        openLayout = touchLayout;
                    } else {
                        touchLayout.scrollTo(0, 0);
                        openLayout = null;
                    }
                    return true;
                }
                break;
        }
        // Taps and vertical drags that never became a swipe get normal ListView handling, item
        // clicks included.
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        /**
         * Returning true keeps the row open after the click; false, or having no listener, scrolls
         * it closed.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * 一行：内容在左，菜单紧接在内容右侧，向左滚动即露出菜单
     */
    private class MenuLayout extends ViewGroup {
        private View content;
        private final LinearLayout menuView;
        /**
         * Position from the latest bind, read by button clicks so a recycled row reports the row
         * it now shows.
         */
        private int position;

        MenuLayout(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            addView(menuView);
        }

        /**
         * Swaps the row view only when the wrapped adapter returned a different view; index 0
         * keeps content in front of menuView. Must run before the first measure, because onMeasure
         * and onLayout use content.
         */
        void setContent(View view) {
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(view, 0);
            }
        }

        /**
         * The buttons are rebuilt on every bind since a recycled row may show another position; a
         * null menu leaves menuView empty, so it measures 0 wide and the row cannot swipe. The
         * closing scrollTo clears any offset left from the previous row.
         */
        void bind(final int position, final SwipeMenu menu) {
            this.position = position;
            menuView.removeAllViews();
            if (menu != null) {
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    TextView tv = new TextView(getContext());
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(item.getTitle());
                    if (item.getTitleSize() > 0) {
                        tv.setTextSize(item.getTitleSize());
                    }
                    tv.setTextColor(item.getTitleColor());
                    tv.setBackgroundDrawable(item.getBackground());
                    final int index = i;
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean keepOpen = menuItemClickListener != null
                                    && menuItemClickListener.onMenuItemClick(MenuLayout.this.position, menu, index);
                            if (!keepOpen) {
                                scrollTo(0, 0);
                                openLayout = null;
                            }
                        }
                    });
                    menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                }
            }
            scrollTo(0, 0);
        }

        int menuWidth() {
            return menuView.getMeasuredWidth();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            // Content gets exactly the list width and the height its layout params ask for
            // (wrap_content if it has none); the menu is measured at its natural width, the sum of
            // button widths, and stretched to the content's height, which becomes the row height.
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l, h = b - t;
            content.layout(0, 0, w, h);
            // Content fills the row and the menu sits just past its right edge, from w to w plus
            // menu width, hidden until the row scrolls left.
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
        }
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles a MenuLayout and hands its previous content to the wrapped adapter as that
            // adapter's own convertView.
            MenuLayout layout = convertView instanceof MenuLayout ? (MenuLayout) convertView : new MenuLayout(getContext());
            layout.setContent(adapter.getView(position, layout.content, parent));
            SwipeMenu menu = null;
            // Adapters extending BaseSwipListAdapter can turn swiping off per position; with any
            // other adapter every row gets a menu when a creator is set.
            boolean enabled = !(adapter instanceof BaseSwipListAdapter)
                    || ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position);
            if (menuCreator != null && enabled) {
                menu = new SwipeMenu();
                menuCreator.create(menu);
            }
            // This layout is about to show another row and bind scrolls it shut, so it must stop
            // counting as the open row.
            if (layout == openLayout) {
                openLayout = null;
            }
            layout.bind(position, menu);
            return layout;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
