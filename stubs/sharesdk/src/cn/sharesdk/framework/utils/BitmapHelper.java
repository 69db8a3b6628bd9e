// Stand-in for ShareSDK (not the real library): its blur helper, a box blur over the picture scaled down.
package cn.sharesdk.framework.utils;

import android.graphics.Bitmap;

public class BitmapHelper {
    public static Bitmap blur(Bitmap src, int radius, int scale) {
        int w = Math.max(1, src.getWidth() / scale), h = Math.max(1, src.getHeight() / scale);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        int r = Math.max(1, radius / scale);
        int[] in = new int[w * h], out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                long a = 0, rr = 0, g = 0, b = 0;
                int n = 0;
                for (int dy = -r; dy <= r; dy++)
                    for (int dx = -r; dx <= r; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = in[yy * w + xx];
                        a += c >>> 24; rr += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
                    }
                out[y * w + x] = (int) (a / n) << 24 | (int) (rr / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
