/*
 * Callback for reaching the top or bottom of a consecutive scroll, and for scroll progress.
 */
package com.donkingliang.consecutivescroller;

import android.view.View;

public interface OnConsecutiveScrollListener {

    void onBottom(View now);

    void onTop(View now);

    void onScroll(int scrollY, int total);

}
