/*
 * Static helper that forwards a runnable to View.postOnAnimation, which runs it on the next
 * animation frame; TargetApi only silences lint, so callers must be on API 16 or later.
 */
package cn.solriren.lawyer.ui.view.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 兼容性封装：View#postOnAnimation 需要 API level 16
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(View v, Runnable r) {
        v.postOnAnimation(r);
    }

}
