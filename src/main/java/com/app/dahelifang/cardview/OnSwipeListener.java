/*
 * Callbacks from CardItemTouchHelperCallback: swipe progress on each frame, each removed item with
 * its direction, and the stack emptying.
 */
package com.app.dahelifang.cardview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {
    void onSwiped(RecyclerView.ViewHolder viewHolder, T item, int direction);

    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwipedClear();
}
