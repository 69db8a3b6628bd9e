/*
 * Spaces and paints dividers between the data cells of a vertical grid RecyclerView. When the view
 * is a RecyclerViewHF, header and footer counts shift the range so that only data rows are
 * affected. getItemOffsets acts only for a GridLayoutManager in vertical orientation. It gives
 * inner edges half the divider size, outer left and right edges none, and the first data row no
 * top. onDraw then fills half-size strips to the right of and below each attached data child with
 * the stroke paint built in the constructor.
 */
package com.lanmelor.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.activity.microlive.XdNineGridDivider;
import com.fenralia.app.view.RecyclerViewHF;

public class LanmeLorListDivider extends XdNineGridDivider {
    /**
     * Set up once in the constructor with the given colour and a stroke width equal to
     * dividerSize, then reused by every onDraw call.
     */
    private Paint mPaint;
    public LanmeLorListDivider(int dividerSize, int dividerColor) {
        super(dividerSize);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dividerSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int pos = parent.getChildAdapterPosition(view);
        // Taken as the number of data rows that follow the headers. It requires the RecyclerView
        // to have an adapter attached.
        int len = parent.getAdapter().getItemCount();
        if (layoutManager != null) {
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int orientation = gridLayoutManager.getOrientation();
                int spanCount = gridLayoutManager.getSpanCount();
                setGridOffset(parent, view, orientation, spanCount, outRect, pos, len);
            }else if (layoutManager instanceof LinearLayoutManager) {
            }
        }
    }


    private void setGridOffset(RecyclerView parent, View view, int orientation,
                               int spanCount, Rect outRect, int pos, int len) {
        int headerCount =0;
        int footerCount =0;
        if(parent instanceof RecyclerViewHF){
            RecyclerViewHF recyclerViewHF=(RecyclerViewHF) parent;
            headerCount = recyclerViewHF.getHeadersCount();
            footerCount = recyclerViewHF.getFootersCount();
        }
        if (orientation == RecyclerView.VERTICAL) {
            // 第一行不需要top
            if(pos >= headerCount && pos < headerCount+len){
                // Column within the data grid, ignoring headers. For example, with headerCount 1,
                // spanCount 3 and pos 5, (5-1)%3 = 1 is a middle column, so dividerSize 10 gives 5
                // on all four sides.
                int column = (pos - headerCount) % spanCount;
                if (column == spanCount - 1) {
                    // The last column gets no right inset, so cells meet the list edge, and its
                    // left half plus the neighbour's right half make one full gap. With spanCount
                    // 1, column 0 also equals spanCount-1, so this branch wins over the column-0
                    // one.
                    outRect.set(dividerSize / 2, dividerSize / 2, 0, dividerSize / 2);
                } else if (column == 0) {
                    outRect.set(0, dividerSize / 2, dividerSize / 2, dividerSize / 2);
                } else {
                    outRect.set(dividerSize / 2, dividerSize / 2, dividerSize / 2, dividerSize / 2);
                }

                // The top inset is removed only for the first spanCount data positions, which
                // keeps the grid flush with the top after any headers.
                if (isFirstLine(pos, spanCount, len, headerCount, footerCount)) {
                    outRect.top = 0;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        View child;
        RecyclerView.LayoutParams params;
        // The count comes from the layout manager, so a layout manager must be set before drawing.
        int childCount = parent.getLayoutManager().getChildCount();
        int header = 0;
        int footer = 0;
        if(parent instanceof RecyclerViewHF){
            RecyclerViewHF recyclerViewHF=(RecyclerViewHF) parent;
            header = recyclerViewHF.getHeadersCount();
            footer = recyclerViewHF.getFootersCount();
        }

        int len = parent.getAdapter().getItemCount();

        // Every attached child is visited; a null child, a header or a footer is skipped.
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            if (child == null) {
                continue;
            }
            int pos = parent.getChildAdapterPosition(child);
            // Skips header positions and anything at or beyond header+len, so dividers appear only
            // next to data cells.
            if (pos < header || pos >= header + len) {
                continue;
            }
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //绘制右方分割线
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            // The right strip is half a divider wide and starts at the child's right edge plus
            // margin, filling the half gap that getItemOffsets left there.
            int right = left+dividerSize /2;
            c.drawRect(left,top,right,bottom,mPaint);


            //绘制下方分割线
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child with left 0, right 100, no margins and dividerSize 10 gets a
            // bottom strip from x 5 to 90 and from its bottom to bottom+5.
            left = child.getLeft() - params.leftMargin  +( dividerSize / 2);
            right = child.getRight() + params.rightMargin- dividerSize ;
            top = child.getBottom() + params.bottomMargin;
            bottom = top + dividerSize / 2;
            c.drawRect(left, top, right, bottom, mPaint);
        }

    }

    /**
     * Returns true when pos falls within the nums positions right after the header. For example,
     * header 2 and nums 3 give true for pos 2, 3 and 4.
     */
    public boolean isFirstLine(int pos, int nums, int size,int header,int footer) {
        return pos >= header && pos < header+nums;
    }
}
