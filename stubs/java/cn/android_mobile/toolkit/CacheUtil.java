// Stand-in for the missing framework class cn.android_mobile.toolkit.CacheUtil (written from its callers).
package cn.android_mobile.toolkit;

import cn.android_mobile.core.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Persistent key/value cache: each value is Java-serialised to a file in the app's files dir. */
public class CacheUtil {

    private static File file(String key) {
        File dir = new File(BaseApplication.context.getFilesDir(), "cache_util");
        dir.mkdirs();
        return new File(dir, key);
    }

    public static void saveObject(String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            Lg.print("CacheUtil", key + " : " + e);
        }
    }

    /** The stored value, or null when the key is absent or unreadable. */
    public static Object getObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Lg.print("CacheUtil", key + " : " + e);
            return null;
        }
    }

    public static void saveInteger(String key, int value) {
        saveObject(key, value);
    }

    /** The stored int, 0 when absent. */
    public static int getInteger(String key) {
        Object value = getObject(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static void clear(String key) {
        file(key).delete();
    }
}
