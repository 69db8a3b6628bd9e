package com.app.dahelifang.util;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Rounds an image's corners by the given radius in pixels.
 */
public class GlideRoundTransform extends RoundedCorners {
    public GlideRoundTransform(Context context, int radius) {
        super(Math.max(radius, 1));
    }
}
