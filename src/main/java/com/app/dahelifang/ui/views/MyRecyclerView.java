/*
 * RecyclerView that settles, during each gesture, whether its parent may take over the touches. On
 * down it records the touch point and blocks parent interception. On each move it compares the
 * distance from that point with the touch slop. A mostly vertical drag releases the block; any
 * other movement renews it. The base class still handles every event.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private int mTouchSlop;//判定为拖动的阈值
    /**
     * Touch-down position in pixels. It is kept across calls so each move is measured from the
     * point where the gesture began.
     */
    int move_x,move_y;

    public MyRecyclerView(Context context) {
        super(context);
        // Slop in pixels, scaled for the screen density.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Both deltas start at 0 on each call, so after the += they equal the absolute distance
        // from the down point.
        int dealtX = 0;//处理增量
        int dealtY = 0;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //保证子View能够接收到Action_move事件
                move_x = x;
                move_y = y;
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 获得相对按下位置的增量
                dealtX += Math.abs(x - move_x);
                dealtY += Math.abs(y - move_y);
                // 判断父控件是否拦截事件
                // Y轴增量超过阈值且X轴增量较小，即在上下滚动
                if (dealtY > mTouchSlop && dealtX < mTouchSlop*2) {
                    // 允许父控件拦截事件
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
        }
        return super.onTouchEvent(e);
    }


}
