/*
 * Draws a vertical list of strings as a wheel, where scrollPos in pixels decides which item sits
 * in the center band. Drags change scrollPos directly; on release, a fling runs through
 * OverScroller and computeScroll. When the motion stops, snap either animates to the nearest row
 * boundary or, once aligned, calls select, which fixes selectedIndex and notifies the listener.
 * Programmatic changes go through setItems and select, which clamp the index and report
 * isUserScroll as false.
 */
package cn.solriren.lawyer.ui.view.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下滑动或快速滑动后停在最近的条目上，并回调选中的条目
 */
public class WheelView extends View {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    /** 选中项上下各显示的条目数 */
    private int offset = 1;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private boolean lineVisible = true;
    private int lineColor = 0xFF83CDE6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, 2.2 times the paint text size; it is recomputed only in setTextSize.
     */
    private int itemHeight;
    /** 当前滚动位置，单位像素，0对应第一项居中 */
    private int scrollPos;
    private float lastY;
    private boolean dragging;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> list) {
        setItems(list, 0);
    }

    public void setItems(List<String> list, int index) {
        // The list is copied so later edits by the caller do not change what is drawn; null
        // becomes an empty list.
        items = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        // Stops any running fling first; otherwise computeScroll would keep overwriting the new
        // scrollPos.
        scroller.forceFinished(true);
        select(index, false);
        requestLayout();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        // For 16sp with a scaled density of 2, the paint size is 32px, giving 70px rows (70.4
        // truncated).
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        // Keeps the current selection centered under the new row height.
        scrollPos = selectedIndex * itemHeight;
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps into the item range (for example, index 7 with 5 items becomes 4) and aligns
     * scrollPos exactly to that row; with no items it resets to 0 and skips the callback.
     */
    private void select(int index, boolean isUserScroll) {
        if (items.isEmpty()) {
            selectedIndex = 0;
            scrollPos = 0;
        } else {
            selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
            scrollPos = selectedIndex * itemHeight;
        }
        invalidate();
        if (listener != null && !items.isEmpty()) {
            listener.onSelected(isUserScroll, selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (String s : items) {
            textWidth = Math.max(textWidth, (int) paint.measureText(s));
        }
        // Adds one row height of margin on each side of the widest text.
        int width = resolveSize(textWidth + itemHeight * 2, widthMeasureSpec);
        int height = resolveSize(itemHeight * (offset * 2 + 1), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        if (lineVisible) {
            paint.setColor(lineColor);
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        }
        // Index of the item nearest the middle: scrollPos 85 with 40px rows rounds 2.125 to 2.
        int center = itemHeight == 0 ? 0 : Math.round((float) scrollPos / itemHeight);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline so the text is vertically centered on y instead of sitting on it.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One extra row beyond offset on each side covers rows that are only partly scrolled into
        // view.
        for (int i = center - offset - 1; i <= center + offset + 1; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            // Item i sits i rows below the first item, moved up by scrollPos; item 2 with 40px
            // rows at scrollPos 80 lands exactly on centerY.
            float y = centerY + i * itemHeight - scrollPos;
            paint.setColor(i == center ? textColorFocus : textColorNormal);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, paint);
        }
    }

    private int maxScroll() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // Returning false lets touches pass to the parent when there is nothing to scroll.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                dragging = true;
                // Keeps parent containers from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down lowers scrollPos and reveals earlier items; the value is
                // clamped to the range 0 to maxScroll.
                scrollPos = Math.max(0, Math.min(maxScroll(), scrollPos - (int) (event.getY() - lastY)));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The velocity is negated because scrollPos grows as the finger moves up; the
                // fling is bounded to the same range as drags.
                scroller.fling(0, scrollPos, 0, -vy, 0, 0, 0, maxScroll());
                // If the scroller is already done, snap now; otherwise computeScroll snaps when
                // the fling ends.
                if (scroller.isFinished()) {
                    snap();
                }
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While a drag is in progress, touch moves own scrollPos, so scroller results are ignored.
        if (dragging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            if (scroller.isFinished()) {
                // Also reached when the snap animation finishes; the position is then aligned, so
                // snap calls select.
                snap();
            }
            postInvalidateOnAnimation();
        }
    }

    /**
     * 停到最近的条目：位置已对齐时确定选中项并回调
     */
    private void snap() {
        int index = Math.round((float) scrollPos / itemHeight);
        int target = index * itemHeight;
        if (target != scrollPos) {
            // A 200 ms correction; for scrollPos 85 and 40px rows, it scrolls by -5 to reach 80.
            scroller.startScroll(0, scrollPos, 0, target - scrollPos, 200);
            postInvalidateOnAnimation();
        } else {
            select(index, true);
        }
    }
}
