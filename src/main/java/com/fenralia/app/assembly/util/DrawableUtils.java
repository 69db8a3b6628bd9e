package com.fenralia.app.assembly.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds the rounded, coloured backgrounds of the app's labels. */
public class DrawableUtils {
    public static class GradientDrawableBuilder {
        private final GradientDrawable drawable;

        public GradientDrawableBuilder() {
            drawable = new GradientDrawable();
        }

        /** Starts from the shape drawable given (a copy of it). */
        public GradientDrawableBuilder(Context context, int resId) {
            Drawable d = context.getResources().getDrawable(resId).mutate();
            drawable = d instanceof GradientDrawable ? (GradientDrawable) d : new GradientDrawable();
        }

        public GradientDrawableBuilder setColor(int color) {
            drawable.setColor(color);
            return this;
        }

        public GradientDrawableBuilder setRadius(int radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        public GradientDrawableBuilder setStroke(int width, int color) {
            drawable.setStroke(width, color);
            return this;
        }

        /** GradientDrawable.RECTANGLE, OVAL, LINE or RING. */
        public GradientDrawableBuilder setShape(int shape) {
            drawable.setShape(shape);
            return this;
        }

        public GradientDrawable create() {
            return drawable;
        }
    }
}
