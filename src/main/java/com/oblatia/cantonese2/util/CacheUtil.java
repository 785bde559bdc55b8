/*
 * Empties the internal and external cache directories, deleting every file and subfolder but
 * keeping the two directories.
 */
package com.oblatia.cantonese2.util;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class CacheUtil {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a non-empty directory. For a plain
            // file, listFiles is null and the call returns at once.
            deleteContents(file);
            file.delete();
        }
    }
}
