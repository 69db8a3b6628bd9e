package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for bm PhotoView (not the real library): an image view; enable() turns on the zoom gestures,
 * which this stand-in keeps as a flag (the image is shown as it is).
 */
public class PhotoView extends AppCompatImageView {
    private boolean enabled;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        enabled = true;
    }
}
