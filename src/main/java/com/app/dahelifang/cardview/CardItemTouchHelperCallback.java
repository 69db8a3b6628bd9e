/*
 * Drives the swiping away of the top card on behalf of ItemTouchHelper. Swipes never start from
 * the helper's own touch handling; they begin only when CardLayoutManager's touch listener calls
 * startSwipe. While the card is dragged, onChildDraw tilts it and grows the cards behind it, and
 * it reports the progress to the listener. On release, onSwiped removes the item from the list
 * that the adapter also reads, notifies the adapter and tells the listener, and clearView resets
 * the tilt and scale.
 */
package com.app.dahelifang.cardview;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter adapter;
    private List<T> dataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        // Both constructors throw NullPointerException at once for a null adapter or list; the
        // listener may be null and is checked before each call.
        this.adapter = this.checkIsNull(adapter);
        this.dataList = this.checkIsNull(dataList);
    }

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList, OnSwipeListener<T> listener) {
        this.adapter = this.checkIsNull(adapter);
        this.dataList = this.checkIsNull(dataList);
        this.mListener = listener;
    }

    private <T> T checkIsNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        } else {
            return t;
        }
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.mListener = listener;
    }

    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags 12 are ItemTouchHelper.LEFT (4) plus RIGHT (8), with no drag flags;
        // under any other layout manager nothing can be swiped.
        return makeMovementFlags(0, recyclerView.getLayoutManager() instanceof CardLayoutManager ? 12 : 0);
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int orientation) {
        View view = viewHolder.itemView;
        // Drops the touch listener that CardLayoutManager put on the top card, so that when this
        // view is reused at a lower position it cannot start a swipe.
        view.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // The layout position of the swiped top card is 0, and the item is removed from the shared
        // list so that notifyDataSetChanged sees the smaller count.
        T remove = dataList.remove(position);
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            // ItemTouchHelper.LEFT (4) is reported as 1 and any other direction as 4; for example,
            // a right swipe arrives as 8 and goes out as 4.
            mListener.onSwiped(viewHolder, remove, orientation == 4 ? 1 : 4);
        }

        // The count is read after the removal, so onSwipedClear fires just as the last card
        // leaves.
        if (adapter.getItemCount() == 0 && mListener != null) {
            mListener.onSwipedClear();
        }

    }

    public boolean isItemViewSwipeEnabled() {
        // Returning false stops ItemTouchHelper from starting swipes by itself.
        return false;
    }

    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        // State 1 is ItemTouchHelper.ACTION_STATE_SWIPE, so drawing while idle or dragging skips
        // all of this.
        if (actionState == 1) {
            // The ratio is the share of the threshold travelled, kept within -1 to 1; with a
            // 1000px-wide list and a threshold of 500px, dX 250 gives 0.5 and a 5 degree tilt,
            // while dX -800 gives -1.6, held at -1 for a -10 degree tilt.
            float ratio = dX / this.getThreshold(recyclerView, viewHolder);
            if (ratio > 1.0F) {
                ratio = 1.0F;
            } else if (ratio < -1.0F) {
                ratio = -1.0F;
            }

            itemView.setRotation(10.0F * ratio);
            int childCount = recyclerView.getChildCount();
            int translateYGap;
            int translateXGap;
            View view;
            float scale;
            // CardLayoutManager adds the top card last, so child childCount-1 is the top card and
            // translateXGap is a card's depth below it. Each card behind gets scale 1 - 0.05 ×
            // depth, plus 0.05 × |ratio|; with three children, child 1 has depth 1 and goes from
            // 0.95 to 1.0 at full ratio. With more than two children, child 0 is left unchanged.
            if (childCount > 2) {
                for (translateYGap = 1; translateYGap < childCount - 1; ++translateYGap) {
                    translateXGap = childCount - translateYGap - 1;
                    view = recyclerView.getChildAt(translateYGap);
                    scale = (float) (1.0D - (double) (0.05F * (float) translateXGap));
                    view.setScaleX(scale + 0.05F * Math.abs(ratio));
                    view.setScaleY(scale + 0.05F * Math.abs(ratio));
                    // The layout offsets of the cards behind are set to zero while the swipe
                    // lasts.
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                }
            } else {
                for (translateYGap = 0; translateYGap < childCount - 1; ++translateYGap) {
                    translateXGap = childCount - translateYGap - 1;
                    view = recyclerView.getChildAt(translateYGap);
                    scale = (float) (1.0D - (double) (0.05F * (float) translateXGap));
                    view.setScaleX(scale + 0.05F * Math.abs(ratio));
                    view.setScaleY(scale + 0.05F * Math.abs(ratio));
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                }
            }

            if (mListener != null) {
                if (ratio != 0.0F) {
                    // The direction is 4 for a negative ratio (left), 8 for a positive one (right)
                    // and 1 when the card is centred.
                    mListener.onSwiping(viewHolder, ratio, ratio < 0.0F ? 4 : 8);
                } else {
                    mListener.onSwiping(viewHolder, ratio, 1);
                }
            }
        }

    }

    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The rotation and the scale of the cards behind are reset here, and a new layout pass
        // restores their offsets.
        View itemView = viewHolder.itemView;
        itemView.setRotation(0.0F);
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            recyclerView.getChildAt(i).setScaleX(1.0F);
            recyclerView.getChildAt(i).setScaleY(1.0F);
        }
        recyclerView.requestLayout();
    }

    private float getThreshold(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The threshold is in pixels: the list width times getSwipeThreshold, which
        // ItemTouchHelper.Callback sets at 0.5 unless it is overridden.
        return recyclerView.getWidth() * this.getSwipeThreshold(viewHolder);
    }
}
