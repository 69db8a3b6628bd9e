/*
 * Builds one equally wide cell per tab name, each holding a centred text whose tap goes through
 * click; the last cell also gets a hidden red dot that setSelfUnread shows. click keeps a single
 * selected index, recolouring the old and new tab. It leaves the selection unchanged for action
 * tabs and turns a tap on the selected tab into a double click. setSelected goes through click, so
 * selecting from code also notifies the listener.
 */
package com.fenralia.app.appfactory.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

/**
 * The home screen's bottom tabs: one a name of dahe_app_tab_names, in the order of the home's tab fragments
 * (dahe_app_tab_fragments). A tab whose fragment entry is empty is an action (it tells the listener but does not
 * become the selected tab); tapping the selected tab again is a double click. The last tab (the user's own) can
 * show an unread dot.
 */
public class TabBar extends LinearLayout {
    public interface ITabBar {
        void onTabBarClick(int position, View tabBarItem);

        void onTabBarDoubleClick(int position, View tabBarItem);
    }

    /**
     * Text colour of the selected tab; every other tab uses NORMAL.
     */
    private static final int SELECTED = Color.parseColor("#FFAA00");
    private static final int NORMAL = Color.parseColor("#666666");
    private final TextView[] items;
    /**
     * True for a tab with no fragment entry, either because the fragment array is shorter than the
     * name array or because the entry is empty.
     */
    private final boolean[] actions;
    private View selfDot;
    /**
     * -1 means no tab is selected; it stays -1 until a non-action tab is clicked.
     */
    private int selected = -1;
    private ITabBar listener;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        String[] names = getResources().getStringArray(R.array.dahe_app_tab_names);
        String[] fragments = getResources().getStringArray(R.array.dahe_app_tab_fragments);
        items = new TextView[names.length];
        actions = new boolean[names.length];
        // 12dp in pixels, reused for the text padding and for the dot's size and margins; at
        // density 2 this is 24px, giving a 12px dot 12px from the top and 48px from the end.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            final int position = i;
            // With 4 names and 3 fragment entries, tab 3 is an action because i >=
            // fragments.length.
            actions[i] = i >= fragments.length || TextUtils.isEmpty(fragments[i]);
            FrameLayout cell = new FrameLayout(context);
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            item.setTextColor(NORMAL);
            cell.addView(item, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(position);
                }
            });
            items[i] = item;
            // Only the last cell gets the dot, so selfDot stays null when there are no names,
            // which setSelfUnread checks.
            if (i == names.length - 1) {
                selfDot = new View(context);
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.RED);
                selfDot.setBackground(dot);
                int size = pad / 2;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                lp.setMargins(0, pad / 2, pad * 2, 0);
                selfDot.setVisibility(GONE);
                cell.addView(selfDot, lp);
            }
            // Width 0 with weight 1 splits the bar's width equally among the cells.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setTabListener(ITabBar listener) {
        this.listener = listener;
    }

    /** Selects the tab as a tap on it would. */
    public void setSelected(int position) {
        // Because this goes through click, selecting the tab that is already selected fires
        // onTabBarDoubleClick instead.
        click(position);
    }

    public int getSelected() {
        return selected;
    }

    void click(int position) {
        // Out-of-range positions are ignored, including every position when there are no tabs.
        if (position < 0 || position >= items.length) return;
        // An action tab never becomes selected, so only a content tab can be double-clicked.
        if (position == selected) {
            if (listener != null) listener.onTabBarDoubleClick(position, items[position]);
            return;
        }
        // An action tab still reaches onTabBarClick below, but the previous tab stays highlighted.
        if (!actions[position]) {
            if (selected >= 0) items[selected].setTextColor(NORMAL);
            selected = position;
            items[position].setTextColor(SELECTED);
        }
        if (listener != null) listener.onTabBarClick(position, items[position]);
    }

    public void setSelfUnread(boolean unread) {
        if (selfDot != null) selfDot.setVisibility(unread ? VISIBLE : GONE);
    }
}
