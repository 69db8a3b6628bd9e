package cn.priromex.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/** A label in a thin border. */
public class BorderTextView extends TextView {

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4);
        bg.setStroke(2, Color.parseColor("#C62828"));
        setBackground(bg);
        setPadding(16, 6, 16, 6);
    }
}
