package cn.priromex.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/** A label in a rounded box. */
public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(24);
        bg.setStroke(2, Color.parseColor("#C62828"));
        setBackground(bg);
        setPadding(16, 6, 16, 6);
    }
}
