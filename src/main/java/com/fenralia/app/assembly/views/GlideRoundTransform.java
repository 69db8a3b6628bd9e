/*
 * Rounds a bitmap's corners for Glide with a fixed pixel radius. The radius is also written into
 * the disk-cache key, so pictures rounded with different radii are cached apart.
 */
package com.fenralia.app.assembly.views;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** A Glide transformation that rounds a picture's corners by the radius given (pixels). */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(Context context, float radius) {
        // Rounded to whole pixels, so 7.6 becomes 8; the context is unused.
        this.radius = Math.round(radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideRoundTransform" + radius).getBytes());
    }
}
