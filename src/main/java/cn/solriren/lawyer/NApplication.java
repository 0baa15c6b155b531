/*
 * Application entry point that first installs a global uncaught-exception handler and then
 * initializes the app structure with the application context, so errors thrown during that setup
 * already reach the handler.
 */
package cn.solriren.lawyer;

import android.content.Context;

import cn.android_mobile.core.base.BaseApplication;
import cn.solriren.lawyer.app.AppStructure;
import cn.solriren.lawyer.app.KindUncaughtExceptionHandler;

public class NApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new KindUncaughtExceptionHandler(this));
        initializeAppStructure(getApplicationContext());
    }

    private void initializeAppStructure(Context context){
        AppStructure.init(context);
    }
}
