package com.fenralia.app.assembly.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the app's layout at its designed size when the user changes the system font scale.
 */
public class AndroidDisplayScaleUtils {
    public static Resources disabledDisplayDpiChange(Resources res) {
        Configuration c = res.getConfiguration();
        if (c.fontScale != 1.0f) {
            c.fontScale = 1.0f;
            res.updateConfiguration(c, res.getDisplayMetrics());
        }
        return res;
    }
}
