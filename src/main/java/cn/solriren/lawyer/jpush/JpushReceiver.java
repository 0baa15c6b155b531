/*
 * Acts only on notification-opened JPush broadcasts: it copies their extras, marks them with
 * extra.param.type.key set to true, and opens HomeActivity with them.
 */
package cn.solriren.lawyer.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.solriren.lawyer.ui.home.HomeActivity;

/**
 * 推送接收: 用户点开通知后进入首页, 由首页按消息类型跳转
 */
public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // A new Bundle stands in for missing extras so the flag can always be added.
            Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            bundle.putBoolean("extra.param.type.key", true);
            Intent it = new Intent(context, HomeActivity.class);
            it.putExtras(bundle);
            // NEW_TASK is required when starting an Activity from a receiver's Context; CLEAR_TOP
            // removes activities above an existing HomeActivity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(it);
        }
    }
}
