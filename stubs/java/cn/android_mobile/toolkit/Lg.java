// Stand-in for the missing framework class cn.android_mobile.toolkit.Lg (written from its callers).
package cn.android_mobile.toolkit;

import android.util.Log;

/** Debug logging to android.util.Log. */
public class Lg {

    private static final String TAG = "Lg";

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String name, int value) {
        Log.d(tag, name + ": " + value);
    }
}
