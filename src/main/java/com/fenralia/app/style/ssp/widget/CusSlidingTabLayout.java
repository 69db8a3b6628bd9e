/*
 * Builds one centred text tab for each page of a ViewPager's adapter inside a row that scrolls
 * sideways. The current page is marked by colour, by optional bold and by a rounded bar drawn at
 * the bottom edge. setViewPager must run after the pager has its adapter, because it reads the
 * titles only once. It also registers this view as the pager's page listener, so a swipe moves the
 * highlight through onPageSelected. Each style setter stores its value, then either restyles the
 * tabs through update or only redraws the bar.
 */
package com.fenralia.app.style.ssp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of page titles over a ViewPager (the pager's page titles), the selected one in the selected colour (and
 * bold when asked) with a rounded line under it; a tap on a title shows its page.
 */
public class CusSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Holds the tab TextViews in page order, so a child's index is its page index, which is how
     * onDraw and update find the selected tab.
     */
    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int selected;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private int indicatorColor = Color.BLACK;
    /**
     * The indicator sizes are kept in dp and converted at draw time; the radius starts at 0, which
     * gives square corners.
     */
    private float indicatorWidth = 20, indicatorHeight = 2, indicatorCornerRadius;
    private float textsize = 14;
    /**
     * Any value above 0 makes the selected tab bold.
     */
    private int textBold;

    public CusSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CusSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ScrollView skips onDraw by default, and the indicator bar is drawn there, so drawing
        // has to be switched on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // index is a final copy of i, so each click listener keeps its own page rather than
            // the loop's last value.
            final int index = i;
            TextView t = new TextView(getContext());
            t.setText(adapter.getPageTitle(i));
            t.setGravity(Gravity.CENTER);
            int pad = (int) dp(10);
            t.setPadding(pad, 0, pad, 0);
            t.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabs.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Taken from the pager so that the first highlight matches the page it already shows.
        selected = viewPager.getCurrentItem();
        update();
    }

    private void update() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView t = (TextView) tabs.getChildAt(i);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
            t.setTextColor(i == selected ? textSelectColor : textUnselectColor);
            t.setTypeface(i == selected && textBold > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(selected);
        // There is no child at selected when the adapter is missing or has no pages, and then no
        // bar is drawn.
        if (tab == null) return;
        float w = dp(indicatorWidth), h = dp(indicatorHeight), r = dp(indicatorCornerRadius);
        // Example: a tab at left 100 px and 80 px wide gives cx 140; at density 2 the default 20
        // dp bar spans 120 to 160 px, and its 2 dp (4 px) height sits on the bottom edge.
        float cx = tab.getLeft() + tab.getWidth() / 2f;
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(new RectF(cx - w / 2, getHeight() - h, cx + w / 2, getHeight()), r, r, paint);
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        update();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        // Only the bar uses this colour, so a redraw is enough and the tabs are not restyled.
        invalidate();
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(float dp) {
        indicatorWidth = dp;
        invalidate();
    }

    public float getIndicatorHeight() {
        return indicatorHeight;
    }

    public void setIndicatorHeight(float dp) {
        indicatorHeight = dp;
        invalidate();
    }

    public float getIndicatorCornerRadius() {
        return indicatorCornerRadius;
    }

    public void setIndicatorCornerRadius(float dp) {
        indicatorCornerRadius = dp;
        invalidate();
    }

    public void setTextBold(int bold) {
        textBold = bold;
        update();
    }

    public float getTextsize() {
        return textsize;
    }

    public void setTextsize(float sp) {
        textsize = sp;
        update();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        update();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
