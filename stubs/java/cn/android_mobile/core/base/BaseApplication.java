// Stand-in for the missing framework class cn.android_mobile.core.base.BaseApplication (written from its callers).
package cn.android_mobile.core.base;

import android.app.Application;
import android.content.Context;

/** Application base: keeps the application context for code that has none (CacheUtil, push calls). */
public class BaseApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
