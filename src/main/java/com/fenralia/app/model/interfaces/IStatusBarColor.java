package com.fenralia.app.model.interfaces;

/**
 * A screen that colours its status bar.
 */
public interface IStatusBarColor {
    int getStatusBarColor();

    void refreshStatusBarColor();

    void refreshStatusBarColor(int color);
}
