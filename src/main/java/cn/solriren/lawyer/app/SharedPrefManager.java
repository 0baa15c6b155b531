/*
 * Static accessors over one SharedPreferences instance obtained from CommonUtils. init is
 * package-private and called from AppStructure.init; every getter and putter dereferences the
 * static sp, so any call before init throws NullPointerException.
 */
package cn.solriren.lawyer.app;

import android.content.Context;
import android.content.SharedPreferences;

import cn.solriren.lawyer.utils.CommonUtils;

/**
 * 本地配置存储。与 CommonUtils 共用同一个 "lawyer_system" 文件，由 AppStructure.init 传入 Context。
 */
public class SharedPrefManager {

    private static SharedPreferences sp;

    static void init(Context context) {
        sp = CommonUtils.getSharedPreference(context.getApplicationContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // Every put and remove uses commit, which writes synchronously: the value is on disk when
        // the call returns, and the calling thread waits for that write.
        sp.edit().putBoolean(key, value).commit();
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public static void remove(String key) {
        sp.edit().remove(key).commit();
    }
}
