/*
 * Item decoration that reserves size pixels under each item and paints a strip of that height
 * there, inset on both sides by inset plus the list's padding; positions listed in noDividerPos
 * get neither the space nor the strip.
 */
package com.ralnenor.lib_base.ext;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分割线：每行下方一条线，noDividerPos 中的位置不画
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int inset;
    private List<Integer> noDividerPos = new ArrayList<>();

    public RecyclerViewDivider(int color, int size, int inset) {
        paint.setColor(color);
        this.size = size;
        this.inset = inset;
    }

    public RecyclerViewDivider(int inset) {
        this(Color.parseColor("#EEEEEE"), 1, inset);
    }

    public List<Integer> getNoDividerPos() {
        return noDividerPos;
    }

    /**
     * The list is held by reference, so the caller's later edits show on the next offset and draw
     * pass.
     */
    public void setNoDividerPos(List<Integer> noDividerPos) {
        this.noDividerPos = noDividerPos;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, noDividerPos.contains(parent.getChildAdapterPosition(view)) ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (noDividerPos.contains(parent.getChildAdapterPosition(child))) continue;
            // The strip starts at the child's bottom, inside the space getItemOffsets reserved.
            // For example, size 1 and inset 16 on a 360-pixel list with no padding span x from 16
            // to 344.
            c.drawRect(parent.getPaddingLeft() + inset, child.getBottom(), parent.getWidth() - parent.getPaddingRight() - inset,
                    child.getBottom() + size, paint);
        }
    }
}
