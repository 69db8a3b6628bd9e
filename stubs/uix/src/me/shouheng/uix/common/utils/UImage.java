// Stand-in for Android-uix (not the real library): drawables made in code.
package me.shouheng.uix.common.utils;

import android.graphics.drawable.GradientDrawable;

public final class UImage {
    /** A filled rectangle of the colour with the corner radii top-left, top-right, bottom-right, bottom-left. */
    public static GradientDrawable getGradientDrawable(int color, Number topLeft, Number topRight, Number bottomRight, Number bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float tl = topLeft.floatValue(), tr = topRight.floatValue(), br = bottomRight.floatValue(), bl = bottomLeft.floatValue();
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }
}
