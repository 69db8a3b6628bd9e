// Stand-in for Android-PickerView (not the real library): the options picker is a list dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * The cancel and submit colors are ignored here, unlike Android-PickerView, which colors those
 * buttons.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) { this.title = title; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { return this; }

    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(context, listener, title); }
}
