/*
 * Reads and writes typed key/value settings in the private SharedPreferences file "lawyer_system".
 * Every method opens that file from the given Context and stores the handle in one shared static
 * field, which preferences() returns. Writers use commit, so each write finishes before the call
 * returns. A key rejected by StringUtils.isNull makes writers do nothing and readers return a
 * fixed fallback.
 */
package cn.solriren.lawyer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通用工具类
 */
public class CommonUtils {
    /**
     * Holds whichever handle was opened last. It stays null until one of the context-taking
     * methods has run in this process.
     */
    private static SharedPreferences mShareConfig;


    public static SharedPreferences getSharedPreference(Context context){
        // This method does not set the shared field.
        SharedPreferences sp= context.getSharedPreferences("lawyer_system", Context.MODE_PRIVATE);
        return sp;
    }
    /**
     * 添加配置数据(文件lawyer_system没有则创建，有则追加)
     * @param context
     * @param key
     * @param value
     */
    public static void addConfigInfo(Context context, String key, String value) {
        // Only the String overload also rejects its value, because the other overloads take values
        // that cannot be empty.
        if (StringUtils.isNull(key) || StringUtils.isNull(value))
            return;

        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor conEdit = mShareConfig.edit();
        conEdit.putString(key, value);
        // commit writes synchronously on the calling thread, so a write made from the UI thread
        // blocks it until the disk write completes.
        conEdit.commit();
    }

    /**
     * 添加配置数据(文件lawyer_system没有则创建，有则追加)
     * @param context
     * @param key
     * @param value
     */
    public static void addConfigInfo(Context context, String key, Long value) {
        if (StringUtils.isNull(key))
            return;

        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor conEdit = mShareConfig.edit();
        // The Long is unboxed here, so a null value throws NullPointerException.
        conEdit.putLong(key, value);
        conEdit.commit();
    }
    public static void addConfigInfo(Context context, String key, int value) {
        if (StringUtils.isNull(key))
            return;

        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor conEdit = mShareConfig.edit();
        conEdit.putInt(key, value);
        conEdit.commit();
    }

    /**
     * 添加配置数据(文件lawyer_system没有则创建，有则追加)
     * @param context
     * @param key
     * @param value
     */
    public static void addConfigInfo(Context context, String key, boolean value) {
        if (StringUtils.isNull(key))
            return;

        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor conEdit = mShareConfig.edit();
        conEdit.putBoolean(key, value);
        conEdit.commit();
    }

    public static SharedPreferences preferences(){
        return mShareConfig;
    }
    /**
     * 通过key删除对应的配置值
     * @param context
     * @param key
     */
    public static void deleteConfigInfo(Context context, String key) {
        if (StringUtils.isNull(key))
            return;

        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor conEdit = mShareConfig.edit();
        // Removing an absent key changes nothing. The removal applies to a key of any stored type.
        conEdit.remove(key);
        conEdit.commit();
    }

    /**
     * 通过key获取相应的配置value
     * @param context
     * @param key
     * @return 参数不正确时返回null，没获取到时返回空字符串
     */
    public static String getStringByKey(Context context, String key) {
        String value = null;
        if (StringUtils.isNull(key))
            return value;
        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        if (mShareConfig != null) {
            value = mShareConfig.getString(key, "");
        }
        return value;
    }
    /**
     * 通过key获取相应的配置value
     * @param context
     * @param key
     * @return 没获取到或参数不正确时返回false
     */
    public static boolean getBooleanByKey(Context context, String key) {
        boolean value = false;
        if (StringUtils.isNull(key))
            return value;
        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        if (mShareConfig != null) {
            value = mShareConfig.getBoolean(key, false);
        }
        return value;
    }
    /**
     * 通过key获取相应的配置value
     * @param context
     * @param key
     * @return 参数不正确时返回false，没获取到时返回true
     */
    public static boolean getBooleanByKeyRem(Context context, String key) {
        boolean value = false;
        if (StringUtils.isNull(key))
            return value;
        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        if (mShareConfig != null) {
            // A flag that was never written reads as true. For example, the first read of a fresh
            // key returns true, while a rejected key returns false.
            value = mShareConfig.getBoolean(key, true);
        }
        return value;
    }

    /**
     * 通过key获取相应的配置value
     * @param context
     * @param key
     * @return 没获取到或参数不正确时返回0
     */
    public static Long getLongByKey(Context context, String key) {
        long value = 0;
        if (StringUtils.isNull(key))
            return value;
        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        if (mShareConfig != null) {
            // getLong throws ClassCastException if the key was stored with another type, such as
            // via the int overload.
            value = mShareConfig.getLong(key, 0);
        }
        return value;
    }
    /**
     * 通过key获取相应的配置value
     * @param context
     * @param key
     * @return 参数不正确时返回0，没获取到时返回-1
     */
    public static Long getIntByKey(Context context, String key) {
        long value = 0;
        if (StringUtils.isNull(key))
            return value;
        mShareConfig = context.getSharedPreferences("lawyer_system",
                Context.MODE_PRIVATE);
        if (mShareConfig != null) {
            // The int is widened to long and then boxed, so a stored 7 returns 7L and an absent
            // key returns -1L. A key written with the Long overload makes getInt throw
            // ClassCastException.
            value = mShareConfig.getInt(key, -1);
        }
        return value;
    }

}
