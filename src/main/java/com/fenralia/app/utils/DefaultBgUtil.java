package com.fenralia.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

/**
 * The colours the app takes from its configuration: the main (tint) colour, the placeholder behind images, and
 * round outlines in a colour.
 */
public class DefaultBgUtil {
    public static int getTintColor(Context context) {
        return AppFactoryGlobalConfig.getAppServerConfigInfo(context).getMainColor();
    }

    /** The colour shown behind an image until it has loaded. */
    public static int getDefaultImageBg(Context context) {
        return AppFactoryGlobalConfig.getDefaultImagLoadBackground();
    }

    /** A rounded outline (corner radius, stroke width in pixels) in the colour, with a clear inside. */
    public static GradientDrawable generateRoundStrokeShapeDrawable(int radius, float strokeWidth, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setStroke(Math.round(strokeWidth), color);
        d.setColor(Color.TRANSPARENT);
        return d;
    }
}
