/*
 * Finishes the Activity that received it whenever a broadcast arrives; the cast means it must be
 * registered from an Activity context.
 */
package cn.solriren.lawyer.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 销毁Activity的广播
 */
public class FinishReceiver extends BroadcastReceiver {
    public static final String FINISH_RECEIVER_FILTER = "cn.solriren.lawyer.finish.broadcast";

    @Override
    public void onReceive(Context context, Intent intent) {

        ((Activity) context).finish();

    }

}
