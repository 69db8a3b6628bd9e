package com.galvedex.news.ui.viewflow;

/**
 * An interface to be implemented by Indicators to be placed along side
 * {@link ViewFlow}.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    /**
     * Set the current {@link ViewFlow}.
     */
    public abstract void setViewFlow(ViewFlow view);
    
    /**
     * Receives the ViewFlow scroll position, current first and previous second, in the order of
     * View.onScrollChanged.
     */
    public abstract void onScrolled(int h, int v, int oldh, int oldv);

}
