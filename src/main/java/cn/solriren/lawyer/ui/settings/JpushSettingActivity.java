/*
 * Shows one check box that reflects whether JPush delivery is running, and turns push on or off
 * through JPushInterface when the user toggles it, confirming each change with a toast.
 */
package cn.solriren.lawyer.ui.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

/**
 * 推送设置：打开或关闭消息推送
 */
public class JpushSettingActivity extends NActivity {

    private CheckBox mPushCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_setting);
        setTitle("推送设置");
    }

    @Override
    protected void initComp() {
        mPushCb = (CheckBox) findViewById(R.id.jpush_setting_cb);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The state is read before the listener is attached, so this first setChecked triggers no
        // resumePush, stopPush or toast.
        mPushCb.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        mPushCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle acts at once; this screen stores nothing itself, and the box state
                // is read back from JPush each time initData runs.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                    toast("已开启消息推送");
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                    toast("已关闭消息推送");
                }
            }
        });
    }
}
