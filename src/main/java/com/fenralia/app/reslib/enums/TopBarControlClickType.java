package com.fenralia.app.reslib.enums;

/**
 * What a tap on a top-bar control does, named as the configuration names it: go to the home tab,
 * scroll the page to its top, refresh it, or open the control's link.
 */
public enum TopBarControlClickType {
    home, top, refresh, third_link, turn_link
}
