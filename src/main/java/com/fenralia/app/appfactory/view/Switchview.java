package com.fenralia.app.appfactory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch that does not turn itself: a tap tells the listener which way the user wants it
 * (toggleToOn / toggleToOff), and toggleSwitch sets it.
 */
public class Switchview extends SwitchCompat {
    public interface OnStateChangedListener {
        void toggleToOn(Switchview view);

        void toggleToOff(Switchview view);
    }

    private OnStateChangedListener listener;

    public Switchview(Context context) {
        this(context, null);
    }

    public Switchview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void toggleSwitch(boolean on) {
        super.setChecked(on);
    }

    @Override
    public void toggle() {
        if (listener == null) super.toggle();
        else if (isChecked()) listener.toggleToOff(this);
        else listener.toggleToOn(this);
    }
}
