/*
 * NestedScrollView that lets an outside callback decide whether it takes a drag away from its
 * children. Down and up events go to the base class so it can track the gesture, but they are
 * never intercepted. A move is intercepted only when a callback is set and returns true. With no
 * callback this view never intercepts, so children receive every move.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        // getAction is not masked, so pointer-down and pointer-up events of a second finger, and
        // cancel, match no case and return false.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Let the base class record the pointer and position so later moves can scroll.
                super.onInterceptTouchEvent(ev);
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves skip the base class's own drag check, so the result depends on the
                // callback alone.
                if (callBack!=null) {
                    intercept = callBack.isIntercept();
                }
                break;
            case MotionEvent.ACTION_UP:
                super.onInterceptTouchEvent(ev);
                intercept = false;
                break;
        }

        return intercept;
    }

    /**
     * Implemented by the owner and queried on each move event while a callback is set.
     */
    public interface CallBack {
        boolean isIntercept();
    }

}
