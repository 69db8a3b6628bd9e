/*
 * Draws a run of text on a filled rounded rectangle inside a line of text, as an Android
 * ReplacementSpan. getSize measures the text and stores the background width in bgColorWith, and
 * draw reads that field, so getSize must run for the same text before draw. The background is
 * stretched upward to the requested height, and the text is raised by half the extra.
 */
package com.fenralia.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.fenralia.app.reslib.R;

public class RadiusBackgroundSpan extends ReplacementSpan {

    int bgColorWith;
    private int mSize;
    private int mColor;
    private int mRadius;
    private int mTextColor;
    private int height;
    private Context mContext;

    public RadiusBackgroundSpan(Context context, int color, int textColor, int radius, int height) {
        this.mContext = context;
        this.mColor = color;
        this.mRadius = radius;
        this.mTextColor = textColor;
        this.height = height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        bgColorWith = (int) (paint.measureText(text, start, end) + (mContext.getResources().getDimensionPixelOffset(R.dimen.dimen4)) * 2);
        // With text w wide and a dimen4 offset of p, the background is w+2p but the span reserves
        // w+3p, leaving a gap of p after it.
        mSize = (int) (paint.measureText(text, start, end) + (mContext.getResources().getDimensionPixelOffset(R.dimen.dimen4)) * 3);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        float h = (paint.descent() - paint.ascent());
        // extend the background upwards so it reaches the requested height
        float diff = height - h;
        // The top edge is raised by diff, so the rectangle is exactly height tall; with a 40px
        // font and height 50, diff is 10 and the text below moves up 5; fm isn't changed, so the
        // line itself doesn't grow.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent() - diff, x + bgColorWith, y + paint.descent()), mRadius, mRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + (mContext.getResources().getDimensionPixelOffset(R.dimen.dimen4)), y - diff / 2, paint);
    }

}
