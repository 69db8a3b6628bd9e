package com.fenralia.app.assembly.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files packaged with the app: text from the assets, raw resources copied out to a file.
 */
public class AssetsManager {
    public static String getTextFromAssetsFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(read(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copyRawFile2SDCard(Context context, int resId, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(resId); OutputStream out = new FileOutputStream(dest)) {
            out.write(read(in));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
