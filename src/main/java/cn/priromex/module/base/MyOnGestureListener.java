package cn.priromex.module.base;

import android.view.GestureDetector;

import cn.priromex.tool.DensityUtil;

/** Swipes across a page: a fling counts when it is longer than mMinSwipeDistance, a third of the screen. */
public class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

    protected final int mMinSwipeDistance = DensityUtil.getWidthInPx(MainApplication.getInstance()) / 3;
}
