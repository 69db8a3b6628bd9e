package com.fenralia.app.assembly.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

/**
 * A text button with a pressed effect: its drawables and text colours for the normal and the pressed state.
 * drawableType 1 puts the drawables behind the text (the background), 2 above it (a grid item's icon).
 */
public class EffButton extends AppCompatTextView {
    public Drawable normalDrawable;
    public Drawable pressDrawable;
    public int normalTextColorX;
    public int pressTextColorX;
    public int drawableType = 1;

    public EffButton(Context context) {
        super(context);
        init();
    }

    public EffButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClickable(true);
        normalTextColorX = pressTextColorX = getCurrentTextColor();
    }

    /** Shows the drawables and text colours set in the fields. */
    public void updateEffDrawable() {
        StateListDrawable states = new StateListDrawable();
        if (pressDrawable != null) states.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        if (normalDrawable != null) states.addState(new int[]{}, normalDrawable);
        if (drawableType == 2) setCompoundDrawablesWithIntrinsicBounds(null, states, null, null);
        else setBackground(states);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressTextColorX, normalTextColorX}));
    }

    /** Tints the drawables: the first colour normally, the second while pressed. */
    public void setTint(int color, int pressedColor) {
        ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color});
        if (drawableType == 2) TextViewCompat.setCompoundDrawableTintList(this, tint);
        else ViewCompat.setBackgroundTintList(this, tint);
    }
}
