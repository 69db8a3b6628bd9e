/*
 * Reads a file from the app's assets into a byte array. It returns null when the asset cannot be
 * opened or read.
 */
package cn.priromex.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GetJson {
    /**
     * The filename is a path relative to the assets root.
     */
    public static byte[] getAssertsFile(Context context, String filename) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream is = assetManager.open(filename);
            if (is == null) { return null; }
            BufferedInputStream bis = null;
            byte[] data = null;
            try {
                int length = 0;
                bis  = new BufferedInputStream(is);
                // The buffer is sized from available() and filled by one read call. The returned
                // bytes are whatever that single read placed in the array.
                length = bis.available();
                data = new byte[length];
                bis.read(data);
            } catch (IOException e) {
                // A failed read is reported as null rather than as a partial array.
                data = null;
            } finally {
                // Closing the buffered stream also closes the asset stream it wraps. A failure
                // while closing is ignored, so the bytes already read are still returned.
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception e) {
                    }
                }
                bis = null;
            }
            return data;
        } catch (IOException e) {
            // Reached when the asset does not exist or cannot be opened; the method then falls
            // through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
