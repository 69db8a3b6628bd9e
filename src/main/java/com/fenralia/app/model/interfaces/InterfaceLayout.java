package com.fenralia.app.model.interfaces;

/** Marks a list part that lays out its rows from the layouts of the app's styles. */
public interface InterfaceLayout {
}
