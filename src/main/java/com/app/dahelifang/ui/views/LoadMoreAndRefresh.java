/*
 * Declares two no-argument callbacks, one for loading more items and one for refreshing.
 */
package com.app.dahelifang.ui.views;

public interface LoadMoreAndRefresh {

    void onLoadMore();
    void onRefresh();
}
