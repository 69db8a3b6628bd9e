package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Q&A module's round image view: the served CircleImageView under the module's own name. Round when it is
 * square (avatars, the play button); the module also shows wide pictures in it (a row's pictures, which it loads
 * with their own rounded corners, and the plaza's activity banner): those are drawn whole.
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

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        setDisableCircularTransformation(w != h);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
