/*
 * Draws one round dot per page of a ConvenientBanner, with the current page's dot white and the
 * others gray.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * A row of dots under the home banner, one a page.
 */
public class BannerIndicator extends LinearLayout {
    public BannerIndicator(Context context) {
        super(context);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWidthViewPager(ConvenientBanner banner, int count) {
        // Old dots are cleared first, so calling this again redraws the row instead of adding to
        // it.
        removeAllViews();
        // Dots are 6dp: at density 3 that gives 18 px dots with 9 px margins on each side, so
        // adjacent dots sit 18 px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == banner.getCurrentItem() ? Color.WHITE : Color.GRAY);
            dot.setBackground(d);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
    }
}
