package com.fenralia.app.model.interfaces;

/** A list part that lays out its rows from a layout of the app's styles. */
public interface InterfaceLayout {
    /** The layout of a row. */
    int getLayoutResID();
}
