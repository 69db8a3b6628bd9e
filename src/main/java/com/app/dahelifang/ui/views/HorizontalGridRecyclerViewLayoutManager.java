/*
 * Places items in pages of rows by columns cells, page after page to the right, and scrolls
 * sideways by shifting the children. offsetX holds the scrolled distance, and totalWidth, set on
 * each layout, bounds it.
 */
package com.app.dahelifang.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in pages of rows x columns cells, the pages side by side, scrolled horizontally.
 */
public class HorizontalGridRecyclerViewLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    private int offsetX;
    private int totalWidth;

    public HorizontalGridRecyclerViewLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All items are laid out at once, and none are recycled while scrolling.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) return;
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int cellWidth = pageWidth / columns;
        int perPage = rows * columns;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // widthUsed of pageWidth - cellWidth leaves each child exactly one cell: on a 1080 px
            // page with 4 columns, that is 270 px.
            measureChildWithMargins(child, pageWidth - cellWidth, 0);
            // rowHeight is the tallest child so far, not per row, so rows are spaced by that
            // running maximum.
            rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child));
            int page = i / perPage;
            // For example, with 2 rows and 4 columns (8 per page), item 9 is on page 1, column 1,
            // row 0. Subtracting offsetX keeps the scroll position across relayouts.
            int left = getPaddingLeft() + page * pageWidth + (i % columns) * cellWidth - offsetX;
            int y = top + ((i % perPage) / columns) * rowHeight;
            layoutDecorated(child, left, y, left + cellWidth, y + getDecoratedMeasuredHeight(child));
        }
        // Pages are rounded up: 9 items at 8 per page make 2 pages.
        totalWidth = ((count + perPage - 1) / perPage) * pageWidth;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        // Clamps dx so offsetX stays between 0 and totalWidth minus one page. Returning the amount
        // actually moved tells RecyclerView when an edge is reached.
        int consumed = Math.max(-offsetX, Math.min(dx, max - offsetX));
        offsetX += consumed;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }
}
