/*
 * attachToActivity puts this layout between the window's decor view and its content, so it sees
 * the touches for the whole screen. A touch that starts in the edge tenth chosen by TouchOutMode
 * begins a drag, and each move shifts the content sideways. On release, the screen finishes if the
 * content moved past a third of the width. Otherwise it snaps back.
 */
package com.fenralia.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and closes the screen when it is swiped sideways from its edge
 * (TouchOutMode 1 from the left edge, 2 from the right one) by more than a third of its width.
 */
public class SwipeBackLayout extends FrameLayout {
    public int TouchOutMode = 1;
    private boolean supportSwipe = true;
    private Activity activity;
    private View content;
    private float downX;
    private boolean dragging;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportSwipe(boolean supportSwipe) {
        this.supportSwipe = supportSwipe;
    }

    public void setIsTransparentBackground(boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    /** Puts itself between the screen's window and its content. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // If the decor has no child, content stays null, which turns swiping off.
        if (decor.getChildCount() == 0) return;
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void dispose() {
        activity = null;
    }

    private boolean fromEdge(float x) {
        // On a view 1080 pixels wide, mode 2 needs x above 972, and any other mode needs x below
        // 108.
        float edge = getWidth() / 10f;
        return TouchOutMode == 2 ? x > getWidth() - edge : x < edge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!supportSwipe || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = fromEdge(downX);
        }
        // The down event is never intercepted, so it still reaches the content; only the moves
        // after an edge touch are taken over.
        return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || content == null) return false;
        // Clamped toward the closing side. Mode 2 keeps the offset at or below 0, and other modes
        // keep it at or above 0.
        float dx = TouchOutMode == 2 ? Math.min(0, ev.getX() - downX) : Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(dx) > getWidth() / 3f && activity != null) activity.finish();
                else content.setTranslationX(0);
                break;
        }
        return true;
    }
}
