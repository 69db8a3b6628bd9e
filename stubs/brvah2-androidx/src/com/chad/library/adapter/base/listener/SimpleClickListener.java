/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not the real library): a touch listener on the RecyclerView
   that turns a tap on an item into an item click, or a child click where the tapped view was registered with
   BaseViewHolder.addOnClickListener. */
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);
    /**
     * This stub never calls the long-click callbacks, while the library's listener calls them on a
     * long press.
     */
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) { }
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { }
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) { }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    if (child == null) return false;
                    RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    int position = vh.getLayoutPosition() - adapter.getHeaderLayoutCount();
                    if (vh instanceof BaseViewHolder) {
                        // A child click goes to the innermost visible view under the tap, or its
                        // nearest ancestor, with an id and a click listener; the library tests the
                        // holder's registered child ids instead.
                        View hit = find(child, ev.getX() - child.getLeft(), ev.getY() - child.getTop());
                        for (View v = hit; v != null && v != child; v = (View) v.getParent()) {
                            if (v.getId() != View.NO_ID && v.hasOnClickListeners() && v != child) {
                                onItemChildClick(adapter, v, position);
                                return true;
                            }
                        }
                    }
                    onItemClick(adapter, child, position);
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private static View find(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == View.VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom())
                    return find(c, x - c.getLeft(), y - c.getTop());
            }
        }
        return v;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}
