/*
 * Image span that draws its drawable vertically centred on the text's ascent-to-descent band
 * rather than sitting on the baseline.
 */
package com.app.dahelifang.ui.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of baseline plus ascent and baseline plus descent, minus half the bounds
        // bottom. For example, y 100, ascent -40, descent 10 and bottom 20 give 85 - 10 = 75, so
        // the image spans 75 to 95 around centre 85.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
