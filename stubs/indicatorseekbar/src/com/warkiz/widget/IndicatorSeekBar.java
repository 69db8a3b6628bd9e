// Stand-in for IndicatorSeekBar (not the real library): a seek bar over the text-size steps.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    /**
     * Only the platform SeekBar attributes apply here. The library's own isb_ attributes, such as
     * min, max and tick count, are ignored.
     */
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnSeekChangeListener onSeekChangeListener;

    public OnSeekChangeListener getOnSeekChangeListener() { return onSeekChangeListener; }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { listener.onStartTrackingTouch(IndicatorSeekBar.this); }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { listener.onStopTrackingTouch(IndicatorSeekBar.this); }
        });
    }
}
