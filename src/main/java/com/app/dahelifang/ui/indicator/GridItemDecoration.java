package com.app.dahelifang.ui.indicator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.util.Util;

/**
 * Even gaps around the cells of a grid of spanCount columns: half a gap on each side of every cell.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfGap;
    private final int spanCount;

    public GridItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        this.halfGap = Util.dip2px(3) / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(halfGap, halfGap, halfGap, halfGap);
    }
}
