// Stand-in for WheelView (contrarywind; not the real library): the platform's NumberPicker showing the
// adapter's items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends NumberPicker {
    public WheelView(Context context) { super(context); }

    public WheelView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(WheelAdapter<?> adapter) {
        int n = adapter.getItemsCount();
        String[] labels = new String[n];
        for (int i = 0; i < n; i++) labels[i] = String.valueOf(adapter.getItem(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, n - 1));
        if (n > 0) setDisplayedValues(labels);
    }

    public void setCyclic(boolean cyclic) { setWrapSelectorWheel(cyclic); }

    public int getCurrentItem() { return getValue(); }

    public void setCurrentItem(int index) { setValue(index); }
}
