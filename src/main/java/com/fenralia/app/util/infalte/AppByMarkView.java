package com.fenralia.app.util.infalte;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The mark on paid content, shown or hidden by the event AppByMarkViewUpdate for the screen of its
 * context.
 */
public class AppByMarkView extends AppCompatImageView {

    public AppByMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The event: show (enable) or hide the marks of the screen that the context belongs to. */
    public static class AppByMarkViewUpdate {
        public Context context;
        public boolean enable;
    }
}
