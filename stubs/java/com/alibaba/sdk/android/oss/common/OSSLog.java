// Stand-in for the Aliyun OSS SDK's OSSLog.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {
    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d("OSS-Android-SDK", msg);
        }
    }
}
