package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Q&A module's round image view: the served CircleImageView under the module's own name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
