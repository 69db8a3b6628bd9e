/*
 * Offsets each item along the list's axis: first before the first item, and after each item either
 * space or, for the last one, last.
 */
package com.app.dahelifang.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around list items: between items, before the first and after the last. Orientation 0 is a horizontal
 * list, 1 a vertical one.
 */
public class DecorationSpaceItem extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final int first;
    private final int last;

    public DecorationSpaceItem(int orientation, int space) {
        this(orientation, space, 0, 0);
    }

    public DecorationSpaceItem(int orientation, int space, int first, int last) {
        this.orientation = orientation;
        this.space = space;
        this.first = first;
        this.last = last;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A missing adapter counts as 0 items, so no item matches the last position.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int before = position == 0 ? first : 0;
        // For example, with space 10, first 16, last 20 and 3 items: item 0 gets 16 before and 10
        // after, item 1 gets 0 and 10, item 2 gets 0 and 20.
        int after = position == count - 1 ? last : space;
        if (orientation == 0) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
