package com.fenralia.app.scroller;

/**
 * A page whose list takes the scroll the page hands on (a tap on the current tab scrolls it back,
 * ...): dispatchScroller passes it on, handleScroller does it; true when it was taken.
 */
public interface IListItemScroller {
    boolean dispatchScroller();

    boolean handleScroller();
}
