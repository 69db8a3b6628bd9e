package com.fenralia.app.assembly.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid of the channels the user shows; a long press tells the editor to enter its edit state. */
public class DragGrid extends GridView {
    public interface OnGridLongClickListener {
        void onLong();
    }

    private OnGridLongClickListener onGridLongClickListener;

    public DragGrid(Context context) {
        super(context);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener((parent, view, position, id) -> {
            if (onGridLongClickListener != null) onGridLongClickListener.onLong();
            return true;
        });
    }

    /** All its rows at full height: it sits in the editor's scroll view, as the other grids do. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setOnGridLongClickListener(OnGridLongClickListener l) {
        onGridLongClickListener = l;
    }
}
