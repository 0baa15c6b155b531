/*
 * Builds PopupWindow objects in three sizes: full screen, full width with a caller-given height,
 * and wrapped to the content. Each is set up the same way so that touching outside closes it and
 * it takes focus. A helper closes a popup only when it is shown.
 */
package cn.solriren.lawyer.ui.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopWindow工具类
 */
public class PopUtils {
    /**
     * 创建全屏的PopWindow
     *
     * @param ctx
     * @param contentView
     * @return
     */
    public static PopupWindow getFillParentPop(Context ctx, View contentView) {
        PopupWindow mPop = new PopupWindow(ctx);
        // Only this second instance is configured and returned.
        mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches only dismiss the window when it also has a non-null background drawable,
        // which the next line sets.
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the popup receive key events, so the back key closes it.
        mPop.setFocusable(true);
        return mPop;
    }

    /**
     * 创建指定高度的PopWindow
     *
     * @param ctx
     * @param contentView
     * @return
     */
    public static PopupWindow getFillParentPop(Context ctx, View contentView, int height) {
        PopupWindow mPop = new PopupWindow(ctx);
        // The height is passed through unchanged in pixels, or as a LayoutParams constant such as
        // WRAP_CONTENT.
        mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setFocusable(true);
        return mPop;
    }

    /**
     * 创建一个能包裹内容的弹出窗口
     *
     * @param ctx
     * @param contentView
     * @return
     */
    public static PopupWindow getWrapContentPop(Context ctx, View contentView) {
        PopupWindow mPop = new PopupWindow(ctx);

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mPop = new PopupWindow(contentView, width, height);
        mPop.setOutsideTouchable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setFocusable(true);
        return mPop;
    }


    /**
     * Safe to call with null or with a popup that is already closed; in both cases nothing
     * happens.
     */
    public static void dissMissPop(PopupWindow pop) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

}
