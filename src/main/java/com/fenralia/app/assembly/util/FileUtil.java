package com.fenralia.app.assembly.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's files: its cache, content and download folders (set by initPackage), and text files in them.
 * canSaveFlag false turns saving off.
 */
public class FileUtil {
    public static String CACHE = "";
    public static String CONTENT = "";
    public static String FILEAPK = "";
    public static boolean canSaveFlag = true;

    public static void initPackage(Context context) {
        File base = context.getApplicationContext().getCacheDir();
        CACHE = createDirectory(base.getAbsolutePath() + "/cache/").getAbsolutePath() + "/";
        CONTENT = createDirectory(base.getAbsolutePath() + "/content/").getAbsolutePath() + "/";
        FILEAPK = createDirectory(base.getAbsolutePath() + "/apk/").getAbsolutePath();
    }

    public static File createDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** The last path segment of an address, without its extension. */
    public static String getFileNameNoSuffix(String url) {
        if (url == null) return "";
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static boolean isFileEnable(String path) {
        File f = new File(path);
        return f.isFile() && f.length() > 0;
    }

    public static String readTextFile(String path) {
        File f = new File(path);
        if (!f.isFile()) return null;
        try (InputStream in = new FileInputStream(f)) {
            byte[] b = new byte[(int) f.length()];
            int n = 0;
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(b, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean saveTextFile(String path, String text) {
        if (!canSaveFlag || path == null || CACHE.isEmpty() && !new File(path).isAbsolute()) return false;
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveData(String data, String dir, String name) {
        return saveTextFile(dir + name, data);
    }
}
