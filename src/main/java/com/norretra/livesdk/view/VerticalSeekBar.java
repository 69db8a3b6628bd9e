/*
 * Seek bar shown vertically by measuring with width and height swapped, drawing the horizontal bar
 * rotated a quarter turn, and mapping the touch height to progress with the top as the maximum.
 */
package com.norretra.livesdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {


    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped because the bar is drawn rotated
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Measures as if horizontal with the specs exchanged, then swaps the result back so the
        // laid-out height is the track length.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {

        // Rotating by -90 degrees and then shifting left by the height puts the start of the track
        // at the bottom edge.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        Log.i("getHeight()", "" + getHeight());
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Top maps to max and bottom to 0, e.g. max 100, height 400, y 100 gives 100 - 25
                // = 75; touches above or below the view fall outside the range, and setProgress
                // clamps them.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                Log.i("Progress", "" + getProgress());
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                Log.i("getWidth()", "" + getWidth());
                Log.i("getHeight()", "" + getHeight());
                break;
            default:
                break;

        }
        return true;
    }
}
