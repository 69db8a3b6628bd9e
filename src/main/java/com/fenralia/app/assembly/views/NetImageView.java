package com.fenralia.app.assembly.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The launch and guide screens' name for the network image view (the same view).
 */
public class NetImageView extends NetImageViewX {
    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the view's image has loaded, or failed to. */
    public interface ImgLoadingComplete {
        void onComplete();

        void loadFailed();
    }
}
