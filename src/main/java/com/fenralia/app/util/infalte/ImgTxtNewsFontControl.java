package com.fenralia.app.util.infalte;

/**
 * The font size of articles; its TYPE is also the event that asks the open screens to apply it.
 */
public class ImgTxtNewsFontControl {
    public enum TYPE {
        SMALL, NORMAL, BIG, LARGE
    }
}
