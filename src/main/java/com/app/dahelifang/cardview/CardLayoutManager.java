/*
 * Lays the cards out as a stack that shares one origin and fills the full width, showing at most
 * the first three items. Cards behind the top one are shifted right and down by multiples of 9dp
 * and given a flat colour background. Only the top card, at position 0, gets the background
 * resource and a touch listener, which starts a swipe through the ItemTouchHelper passed in. That
 * helper should be the one attached to this RecyclerView and built with
 * CardItemTouchHelperCallback, which removes the swiped item and causes a new layout pass.
 */
package com.app.dahelifang.cardview;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.AuditHintDialog;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    private RecyclerView mRecyclerView;
    /**
     * It is applied only to the top card, so a change made through the setter shows up at the next
     * layout pass.
     */
    private int backgroundResource = R.mipmap.card_item_backgground;
    private ItemTouchHelper mItemTouchHelper;
    private CodeSnippet finishLis;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = this.checkIsNull(recyclerView);
        this.mItemTouchHelper = this.checkIsNull(itemTouchHelper);
    }

    private <T> T checkIsNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        } else {
            return t;
        }
    }

    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass detaches every child to the scrap and adds the visible cards again, so views
        // are reused between passes.
        detachAndScrapAttachedViews(recycler);
        final int itemCount = this.getItemCount();
        LogUtil.e("itemCount", itemCount + "       --");
        int translateYGap = Util.dip2px(9.0F);
        int translateXGap;
        // With three or more items only positions 2, 1 and 0 are laid out. They are added from the
        // deepest card up, so position 0 is drawn on top and holds the last child index, which the
        // swipe drawing relies on.
        if (itemCount > 2) {
            for (translateXGap = 2; translateXGap >= 0; --translateXGap) {
                LogUtil.e("position", translateXGap + "       --");
                final View view = recycler.getViewForPosition(translateXGap);
                this.addView(view);
                this.measureChildWithMargins(view, 0, 0);
                int widthSpace = this.getWidth() - this.getDecoratedMeasuredWidth(view);
                int heightSpace = this.getHeight() - this.getDecoratedMeasuredHeight(view);
                // Each card runs from the top-left corner across the full width, with its measured
                // height plus 23dp.
                this.layoutDecoratedWithMargins(view, 0, 0, this.getWidth(), this.getDecoratedMeasuredHeight(view) + Util.dip2px(23.0F));
                if (translateXGap == 2) {
                    // Position 2 gets (2-1) × gap, the same one-gap offset as position 1, so the
                    // third card sits exactly behind the second.
                    view.setTranslationY((float) ((translateXGap - 1) * translateYGap));
                    view.setTranslationX((float) ((translateXGap - 1) * translateYGap));
                    view.setBackgroundColor(Color.parseColor("#F3F6FF"));
                } else if (translateXGap > 0) {
                    view.setTranslationY((float) (translateXGap * translateYGap));
                    view.setTranslationX((float) (translateXGap * translateYGap));
                    view.setBackgroundColor(Color.parseColor("#F3F6FF"));
                } else {
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    // Only this card can start a swipe; other positions get no listener here.
                    view.setOnTouchListener(this.mOnTouchListener);
                    view.setBackgroundResource(this.backgroundResource);
                }
            }
        } else {
            // With no items the loop does not run; with one or two, position 1 sits one gap right
            // and down.
            for (translateXGap = itemCount - 1; translateXGap >= 0; --translateXGap) {
                View view = recycler.getViewForPosition(translateXGap);
                this.addView(view);
                this.measureChildWithMargins(view, 0, 0);
                int widthSpace = this.getWidth() - this.getDecoratedMeasuredWidth(view);
                int heightSpace = this.getHeight() - this.getDecoratedMeasuredHeight(view);
                this.layoutDecoratedWithMargins(view, 0, 0, this.getWidth(), this.getDecoratedMeasuredHeight(view) + Util.dip2px(23.0F));
                if (translateXGap > 0) {
                    view.setTranslationY((float) (translateXGap * translateYGap));
                    view.setTranslationX((float) (translateXGap * translateYGap));
                    view.setBackgroundColor(Color.parseColor("#F3F6FF"));
                } else {
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    view.setOnTouchListener(this.mOnTouchListener);
                    view.setBackgroundResource(this.backgroundResource);
                }
            }
        }

    }

    public int getBackgroundResource() {
        return this.backgroundResource;
    }

    public void setFinishLis(CodeSnippet lis) {
        finishLis = lis;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    /**
     * There is one listener for the whole manager, so its isShow flag lets the hint appear at most
     * once in the manager's life. While more than one card is left, ACTION_DOWN (0) hands the
     * touched card's holder to startSwipe; when exactly one is left, it shows the "no more" hint
     * with 2000 passed to mShow. It returns false so the event is never consumed.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        private Boolean isShow = false;

        public boolean onTouch(View view, MotionEvent event) {
            if (CardLayoutManager.this.mRecyclerView.getAdapter().getItemCount() != 1) {
                RecyclerView.ViewHolder vh = CardLayoutManager.this.mRecyclerView.getChildViewHolder(view);
                if (event.getAction() == 0) {
                    CardLayoutManager.this.mItemTouchHelper.startSwipe(vh);
                }
            } else {
                if (!isShow) {
                    isShow = true;
                    new AuditHintDialog(view.getContext()).mShow(2000, "没有更多了");
                }
            }

            return false;
        }
    };
}
