/*
 * Works out how much Glide's disk cache takes by walking its directory and adding up file lengths,
 * and empties both caches. The size comes from the files on disk, so it drops after a clear only
 * once the disk-clearing thread has finished.
 */
package com.dallevex.wolf.utils.glide;

import com.bumptech.glide.Glide;
import com.dallevex.wolf.WolfApplication;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache (the disk cache GlideConfigModule sets up and the
 * memory cache).
 */
public class GlideCache {

    public static String getCacheSize() {
        long bytes = sizeOf(Glide.getPhotoCacheDir(WolfApplication.getContext()));
        // Locale.US keeps the decimal separator a dot; for example 1572864 bytes is 1.5 after both
        // divisions and prints as 1.5MB.
        return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
    }

    /**
     * The memory cache is cleared here, on the main thread; the disk cache on a worker thread,
     * as Glide requires.
     */
    public static void clearCache() {
        Glide glide = Glide.get(WolfApplication.getContext());
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }

    private static long sizeOf(File file) {
        // A null cache directory, or a path that no longer exists, counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the directory cannot be read, and such a directory then adds
        // nothing to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
