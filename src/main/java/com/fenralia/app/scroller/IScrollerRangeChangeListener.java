package com.fenralia.app.scroller;

/**
 * Told how far a page's list can be scrolled (the page's scroller flags).
 */
public interface IScrollerRangeChangeListener {
    void onScrollRangeChange(int scrollFlag);
}
