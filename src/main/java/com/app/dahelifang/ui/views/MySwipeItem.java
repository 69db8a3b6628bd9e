/*
 * LinearLayout that wraps an item_dynamic row and keeps its parent from taking over touches. Only
 * the one-argument constructor inflates the row, binds it with data binding and exposes both
 * through public fields. The other constructors leave view and bind null. Every event that reaches
 * this view asks its ancestors not to intercept, so they cannot take the gesture while it is under
 * way.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemDynamicBinding;

public class MySwipeItem extends LinearLayout {
    public View view;
    public  ItemDynamicBinding bind;
    public MySwipeItem(Context context) {
        super(context);
        // With a null root, the layout params of the XML root are not applied. The params are
        // therefore set by hand below: full width, height wrapping the content.
        view = LayoutInflater.from(context).inflate(R.layout.item_dynamic, null, false);
        bind = DataBindingUtil.bind(view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        addView(view);
    }

    public MySwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySwipeItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Repeats the request that dispatchTouchEvent has already made for this event.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Made before children see the event. The request is repeated on every event because
        // ViewGroup clears the flag when a new gesture starts.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(ev);
    }
}
