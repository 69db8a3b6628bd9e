/*
 * Extends the library's line indicator so that the last scroll offsets it was given can be read
 * back later. onPageScrolled stores both offsets and then lets the library move the line, and the
 * two getters return the stored values.
 */
package com.fenralia.app.fbnavsk;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** The line under the selected channel tab, keeping the last scroll position it was told. */
public class LinePagerIndicatorX extends LinePagerIndicator {
    /**
     * Both offsets stay 0 until the first onPageScrolled call.
     */
    private float positionOffset;
    private int positionOffsetPixels;

    public LinePagerIndicatorX(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.positionOffset = positionOffset;
        this.positionOffsetPixels = positionOffsetPixels;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public float getPositionOffset() {
        return positionOffset;
    }

    public int getPositionOffsetPixels() {
        return positionOffsetPixels;
    }
}
