package com.google.android.factory2.view.layoutInflate;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The inflater factory of a screen: it keeps the views it made, so that a change of the app's
 * settings (font size, ...) can be applied to them again (updateView), and lets go of them when
 * their screen part goes (removeDestoryView).
 */
public abstract class InflateFactory2 implements LayoutInflater.Factory2 {
    protected final List<View> views = new ArrayList<>();

    /** Applies the app's settings to the views made so far again. */
    public abstract void updateView();

    /** Lets go of the views that are no longer attached to a window. */
    public void removeDestoryView() {
        for (int i = views.size() - 1; i >= 0; i--)
            if (!views.get(i).isAttachedToWindow()) views.remove(i);
    }
}
