// Stand-in for TrackView (xiaogegechen) (not the real library): a frame holding the image it shows (getImageView);
// it is not dragged along the screen's edge.
package com.github.xiaogegechen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TrackView extends FrameLayout {
    private final ImageView imageView;

    public TrackView(Context context) {
        this(context, null);
    }

    public TrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getImageView() {
        return imageView;
    }
}
