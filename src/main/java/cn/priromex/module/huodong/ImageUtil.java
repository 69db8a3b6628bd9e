package cn.priromex.module.huodong;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file of a picture that a page's upload field picked, from the gallery's answer or the camera's output. */
public class ImageUtil {

    private ImageUtil() {
    }

    public static String retrievePath(Context context, Intent sourceIntent, Intent data) {
        Uri uri = data != null && data.getData() != null ? data.getData()
                : sourceIntent != null ? (Uri) sourceIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
