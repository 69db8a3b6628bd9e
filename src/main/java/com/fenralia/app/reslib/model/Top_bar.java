/*
 * Holds four lists of TopBarItem, one for each position of the bar. Two bars are equal when each
 * list equals its counterpart: List.equals compares items in order with TopBarItem.equals, and two
 * null lists count as equal.
 */
package com.fenralia.app.reslib.model;

import java.util.List;
import java.util.Objects;

/**
 * A channel's top bar: the controls on its left, middle, right and below it.
 */
public class Top_bar implements java.io.Serializable {
    public List<TopBarItem> left;
    public List<TopBarItem> middle;
    public List<TopBarItem> right;
    public List<TopBarItem> bottom;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Top_bar)) return false;
        Top_bar b = (Top_bar) o;
        return Objects.equals(left, b.left) && Objects.equals(middle, b.middle)
                && Objects.equals(right, b.right) && Objects.equals(bottom, b.bottom);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, middle, right, bottom);
    }
}
