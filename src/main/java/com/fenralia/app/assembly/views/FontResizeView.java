package com.fenralia.app.assembly.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The slider of the article font size: one step for each size level, the listener told the
 * level the user slides to.
 */
public class FontResizeView extends AppCompatSeekBar {
    private OnFontChangeListener listener;

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(com.fenralia.app.cache.AppConfig.zoomSize.size() - 1);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) listener.onFontChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the slider at the given level. */
    public void setSliderGrade(int level) {
        setProgress(level);
    }

    public interface OnFontChangeListener {
        void onFontChange(int level);
    }
}
