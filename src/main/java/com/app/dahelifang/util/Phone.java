/*
 * Holds a fixed pixel width and height, which Util.getPhoneHeightWidth fills from the display
 * metrics.
 */
package com.app.dahelifang.util;

/**
 * The screen size in pixels.
 */
public class Phone {
    private int width;
    private int height;

    public Phone(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
