/*
 * Handles uncaught exceptions by logging them, writing the stack trace to a timestamped file under
 * files/crash, and then passing the exception to the handler that was the default when this object
 * was built. If there was none, it ends the process itself.
 */
package cn.solriren.lawyer.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常处理：把崩溃信息写入 files/crash 目录，再交给原来的默认处理器。
 */
public class KindUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "KindUncaughtException";

    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public KindUncaughtExceptionHandler(Context context) {
        // The application context is preferred so the handler does not keep an Activity reachable.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // 构造时还未替换，取到的是系统原来的处理器
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        saveCrashInfo(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // With no previous handler nothing else would end the process, so it is killed
            // directly and the VM exits with status 1.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        PrintWriter pw = null;
        try {
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            // Names follow crash-yyyyMMdd-HHmmss.log; the writer does not append, so two crashes
            // within one second share a file and the later one overwrites it.
            String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
            pw = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")));
            ex.printStackTrace(pw);
        } catch (Exception e) {
            // A failure while writing is only logged, so the exception still reaches the previous
            // handler.
            Log.e(TAG, "save crash info failed", e);
        } finally {
            if (pw != null) pw.close();
        }
    }
}
