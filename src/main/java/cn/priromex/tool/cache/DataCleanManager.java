package cn.priromex.tool.cache;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The size of the app's cache and its clearing. */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /** The size of a folder, as "12.3KB", "4.5MB" and the like. */
    public static String getCacheSize(File dir) {
        double size = size(dir);
        if (size < 1024) return String.format(Locale.US, "%.0fB", size);
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fKB", size / 1024);
        if (size < 1024 * 1024 * 1024) return String.format(Locale.US, "%.1fMB", size / 1024 / 1024);
        return String.format(Locale.US, "%.1fGB", size / 1024 / 1024 / 1024);
    }

    /** Deletes what is in the app's cache folder. */
    public static void cleanInternalCache(Context context) {
        delete(context.getCacheDir(), false);
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) total += size(c);
        return total;
    }

    private static void delete(File f, boolean self) {
        if (f == null || !f.exists()) return;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c, true);
        if (self) f.delete();
    }
}
