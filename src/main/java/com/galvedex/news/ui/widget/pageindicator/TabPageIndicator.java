/*
 * Shows one text tab per page of a pager in a horizontally scrolling row, keeps the selected tab's
 * color and selected state in line with the pager, and turns the pager when a tab is tapped.
 * setViewPager must be called first, since the other methods read the pager. It registers this
 * view as the pager's page-change listener, and each event is passed on to the listener set
 * through setOnPageChangeListener.
 */
package com.galvedex.news.ui.widget.pageindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one a page of the pager under its page title; a tap turns the pager
 * and the selected tab follows the pager. Page changes go on to the listener it is given.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabs;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;
	/**
	 * Index of the selected tab; it is kept across notifyDataSetChanged so the selection survives
	 * a rebuild.
	 */
	private int selected;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs);
	}

	public void setViewPager(ViewPager view) {
		setViewPager(view, view.getCurrentItem());
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		pager = view;
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
		// Runs after the rebuild, so the given position replaces the clamped old selection.
		setCurrentItem(initialPosition);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
		listener = l;
	}

	public void setCurrentItem(int item) {
		selected = item;
		pager.setCurrentItem(item);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			tab.setSelected(i == item);
			tab.setTextColor(i == item ? Color.rgb(200, 40, 30) : Color.DKGRAY);
		}
	}

	public void notifyDataSetChanged() {
		tabs.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			// Copied on each loop pass so that each tab's click turns the pager to its own page.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setPadding(12, 12, 12, 12);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(index);
				}
			});
			tabs.addView(tab);
		}
		// A stale selection is clamped to the last tab: selected 5 with 3 pages selects 2. With no
		// pages, nothing is selected.
		if (count > 0) setCurrentItem(Math.min(selected, count - 1));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// The tabs are updated before the outside listener hears of the change.
		setCurrentItem(position);
		if (listener != null) listener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) listener.onPageScrollStateChanged(state);
	}
}
