package com.fenralia.app.reslib.enums;

/**
 * A home screen that a top-bar control can send back to its home tab.
 */
public interface NavigateHomeEvent {
    void chooseHomePage();
}
