package com.fenralia.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** The channel pager: a ViewPager whose page at an index can be replaced by another fragment. */
public class XViewPager extends ViewPager {
    /** Whether a sideways drag turns the page (the rectangle tab style and the second floor turn it off). */
    public boolean allowLeftRightTouch = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the page again after its fragment was replaced in the adapter. */
    public void updateItemFragment(int index, Fragment fragment) {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (getCurrentItem() == index) setCurrentItem(index, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return allowLeftRightTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return allowLeftRightTouch && super.onTouchEvent(ev);
    }
}
