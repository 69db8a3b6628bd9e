/*
 * Text view that thickens its glyphs by stroking them as well as filling them. The stroke width
 * comes from the dgwFontBold attribute.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvivel.dahelifang.R;

// 动态设置字体加粗
public class BoldTextView extends androidx.appcompat.widget.AppCompatTextView {

    // 默认字体宽度
    private float fontBold = 1;

    public BoldTextView(Context context) {
        super(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the attribute set from the BoldTextView styleable, with the index from
        // BoldTextView_dgwFontBold.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        // Falls back to 1 when the attribute is absent; the one-argument constructor skips this
        // and keeps 1.
        this.fontBold = a.getFloat(R.styleable.BoldTextView_dgwFontBold, fontBold);
        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Set on every draw before super.onDraw, so the view's text paint carries this width and
        // the FILL_AND_STROKE style when the text is rendered. For example, a width of 2 adds a 2
        // px stroke along each glyph outline.
        paint.setStrokeWidth(this.fontBold);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

}
