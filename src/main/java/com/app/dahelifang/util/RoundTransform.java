/*
 * Glide transformation that scales the incoming bitmap to fit inside the requested size and then
 * draws it onto a bitmap of the same size as a rounded rectangle. It paints through a shader built
 * from the scaled source. The corner radius is fixed in pixels when the instance is built, and it
 * is written into the disk cache key.
 */
package com.app.dahelifang.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角 属性 可自定义dp
 */
public class RoundTransform extends BitmapTransformation {
    /**
     * The corner radius in pixels, held per instance.
     */
    private float radius = 0f;

    /**
     * Defaults to a 4 dp radius.
     */
    public RoundTransform() {
        this(4);
    }

    public RoundTransform(int dp) {
        // Converts dp to pixels with the system display density, for example density 3.0 and 4 dp
        // give a radius of 12f.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // fitCenter keeps the aspect ratio, so the rounded rectangle follows the scaled bitmap's
        // own size and not outWidth by outHeight.
        return roundCrop(pool, TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null source passes straight through as null.
        if (source == null) return null;

        // Reuses a pooled bitmap of exactly the source size when the pool has one, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rectangle below covers exactly the source bounds, so CLAMP edge stretching never
        // shows and each pixel maps one to one.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * The key holds the class name and the radius, so bitmaps with different radii are told apart in the disk cache.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For example, a radius of 12f ends the key text with "12.0".
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }
}
