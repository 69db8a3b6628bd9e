package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** How a page lays out around the screen's cutout: set(1) lets it reach into the cutout on the short edges. */
public class DisplayCutoutManager {
    private final Activity activity;

    public DisplayCutoutManager(Activity activity) {
        this.activity = activity;
    }

    public void set(int mode) {
        if (Build.VERSION.SDK_INT < 28 || activity == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = mode == 1 ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        activity.getWindow().setAttributes(lp);
    }
}
