/*
 * Measures and empties the app's internal and external cache directories through a lazily created
 * singleton. getAppCacheSize sums file sizes recursively across both directories and formats the
 * total with ClearCacheUtils; clearAppCache drops the image loader's memory cache, then deletes
 * everything inside both directories while keeping the directories themselves.
 */
package cn.solriren.lawyer.app;

import android.content.Context;

import cn.solriren.lawyer.utils.ClearCacheUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 应用缓存（内部与外部 cache 目录，图片缓存也在其中）的统计与清除
 */
public class AppDataClearManager {

    private static AppDataClearManager instance;

    private AppDataClearManager() {
    }

    public static synchronized AppDataClearManager getInstance() {
        if (instance == null) {
            instance = new AppDataClearManager();
        }
        return instance;
    }

    public String getAppCacheSize(Context context) {
        // getExternalCacheDir may return null when external storage is unavailable; getFolderSize
        // then counts it as zero.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return ClearCacheUtils.getFormatSize(size);
    }

    public void clearAppCache(Context context) {
        // Guarded by isInited, so a call before AppStructure.init skips the memory cache and still
        // clears the files.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or an I/O error; such a directory
        // adds zero bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            // Children are emptied first because File.delete fails on a non-empty directory;
            // failed deletes are ignored and those files remain.
            f.delete();
        }
    }
}
