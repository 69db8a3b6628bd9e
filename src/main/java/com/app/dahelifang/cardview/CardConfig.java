/*
 * Collects numeric defaults for the card stack: offset, visible count, scale step, rotation and
 * swipe-direction codes.
 */
package com.app.dahelifang.cardview;

public final class CardConfig {
    public CardConfig() {
    }

    /**
     * CardItemTouchHelperCallback writes these same values as literals, so editing a constant here
     * changes nothing there.
     */
    public static final int DEFAULT_TRANSLATE_Y = 14;
    public static final int DEFAULT_SHOW_ITEM = 2;
    public static final float DEFAULT_SCALE = 0.05F;
    public static final float DEFAULT_ROTATE_DEGREE = 10.0F;
    public static final int SWIPED_LEFT = 1;
    public static final int SWIPED_RIGHT = 4;
    public static final int SWIPING_NONE = 1;
    public static final int SWIPING_LEFT = 4;
    public static final int SWIPING_RIGHT = 8;
}
