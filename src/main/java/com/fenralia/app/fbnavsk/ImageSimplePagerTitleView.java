package com.fenralia.app.fbnavsk;

import android.content.Context;

/** A rectangle-style channel title (style 3 shows the channel's icons in place of the text). */
public class ImageSimplePagerTitleView extends ScaleTransitionPagerTitleView {
    public ImageSimplePagerTitleView(Context context) {
        super(context);
    }
}
