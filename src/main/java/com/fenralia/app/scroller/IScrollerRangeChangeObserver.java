package com.fenralia.app.scroller;

/**
 * A page that tells its listeners how far its list can be scrolled.
 */
public interface IScrollerRangeChangeObserver {
    void registerScrollerRangeChangeListener(IScrollerRangeChangeListener listener);

    void unregisterScrollerRangeChangeListener(IScrollerRangeChangeListener listener);
}
