/*
 * Draws a banner page indicator as a row of small bars, one per page, with the current page's bar
 * given the yellow background and the others the white one. The banner gets the view from
 * getIndicatorView, which inflates the layout and creates the bar list. It then reports the page
 * count and position through onPageChanged and onPageSelected. Bars are rebuilt only when the
 * count changes, and each selection repaints every bar.
 */
package com.app.dahelifang.ui.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.youth.dgwbanner.config.IndicatorConfig;
import com.youth.dgwbanner.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class CustomIndicator extends FrameLayout implements Indicator {

    /**
     * Set only by the one-argument constructor; the banner reads it back through
     * getIndicatorConfig.
     */
    protected IndicatorConfig config;

    private LinearLayout container;
    private List<View>viewList;

    public CustomIndicator(Context context) {
        super(context);
        config = new IndicatorConfig();
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.zhuanti_indicator, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 LayoutParams 的 gravity 属性
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        setLayoutParams(layoutParams);
        container = rootView.findViewById(R.id.indicator_container);
        // The list is created here and not in a constructor, so getIndicatorView must run before
        // onPageChanged or onPageSelected touches it.
        viewList = new ArrayList<>();
        addView(rootView);
    }

    private void initChild(int size){
        // A repeated count keeps the existing bars. A new count, e.g. 4 after 3, clears the
        // container and builds 4 fresh 12 by 3 dp bars with a 5 dp left gap, all white until
        // onPageSelected colours one.
        if (size != viewList.size()) {
            container.removeAllViews();
            viewList.clear();
            for (int i = 0; i < size; i++) {
               View view = new View(getContext());
                view.setBackgroundResource(R.drawable.corner1_5_write);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util.dip2px(12),Util.dip2px(3));
                layoutParams.leftMargin = Util.dip2px(5);
                view.setLayoutParams(layoutParams);
                viewList.add(view);
                container.addView(view);
            }
        }
    }

    @Override
    public View getIndicatorView() {
        init();
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        // The rebuild comes first so the selected position indexes bars that exist for the new
        // count.
        initChild(count);
        onPageSelected(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position -1 or one past the last bar returns without repainting. For example, with 3
        // bars, position 1 makes the second bar yellow and the first and third white.
        if (position != -1 && position < viewList.size()) {
            int i = 0;
            for (View childView : viewList) {
                if (position == i) {
                    viewList.get(i).setBackgroundResource(R.drawable.corner1_5_yellow);
                } else {
                    viewList.get(i).setBackgroundResource(R.drawable.corner1_5_write);
                }
                i++;
            }
        }
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
