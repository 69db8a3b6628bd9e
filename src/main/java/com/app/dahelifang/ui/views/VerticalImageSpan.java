/*
 * ImageSpan that draws its drawable centered on the vertical middle of the text's glyph box
 * instead of sitting on the baseline.
 */
package com.app.dahelifang.ui.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    public VerticalImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so (2y + descent + ascent) / 2 is the middle
        // of the glyphs. Half the drawable's height is then subtracted. For example, y=100,
        // ascent=-40, descent=10 and a bottom of 30 give 85 - 15 = 70, so the image spans 70 to
        // 100.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
        // Saving and restoring the canvas keeps the translation from shifting anything drawn after
        // this span.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

}
