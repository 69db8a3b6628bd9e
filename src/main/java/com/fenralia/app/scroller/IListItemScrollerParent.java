package com.fenralia.app.scroller;

/**
 * A page holding pages with lists: it may take the scroll itself before handing it to the current
 * page (true when it took it).
 */
public interface IListItemScrollerParent {
    boolean onInterceptScroller();
}
