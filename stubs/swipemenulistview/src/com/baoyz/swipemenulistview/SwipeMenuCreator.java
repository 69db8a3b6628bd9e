package com.baoyz.swipemenulistview;

/** Stand-in for SwipeMenuListView (not the real library): fills the menu of a row. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
