// Stand-in for the missing framework class cn.android_mobile.toolkit.Utils (written from its callers).
package cn.android_mobile.toolkit;

import android.content.Context;

public class Utils {

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
