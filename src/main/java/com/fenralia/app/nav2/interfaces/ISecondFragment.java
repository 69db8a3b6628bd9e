package com.fenralia.app.nav2.interfaces;

/**
 * A page that holds a second row of channel tabs (its pages show on its background).
 */
public interface ISecondFragment {
}
