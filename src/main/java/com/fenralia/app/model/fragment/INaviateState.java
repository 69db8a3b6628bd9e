package com.fenralia.app.model.fragment;

/**
 * A page of a row of tabs, told when its tab is chosen and when another one is.
 */
public interface INaviateState {
    void choosed();

    void unChosoed();
}
