/*
 * Gives each cell space below it, and space on its left unless it sits in the first column.
 */
package com.app.dahelifang.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the given size between the cells of a grid (none before the first row or column).
 */
public class DecorationDividerGridItem extends RecyclerView.ItemDecoration {
    private final int space;

    public DecorationDividerGridItem(int space, RecyclerView.Adapter<?> adapter) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Position 0 is always column 0. Other items take their column from the span lookup;
        // without a GridLayoutManager the position is used, so a plain list gets left space on
        // every item after the first.
        if (position > 0 && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            column = grid.getSpanSizeLookup().getSpanIndex(position, grid.getSpanCount());
        }
        // For example, with 3 columns and space 8, item 4 (column 1) gets left 8 and bottom 8,
        // while item 3 (column 0) gets left 0.
        outRect.set(column > 0 ? space : 0, 0, 0, space);
    }
}
