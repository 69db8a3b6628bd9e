// Stand-in for Luban (image compression, not the real library): re-encodes an image as a smaller JPEG into a target folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** Compresses the image at path synchronously; a file that isn't an image is answered as it is. */
        public File get(String path) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            if (side <= 0) return new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (side / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) return new File(path);
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}
