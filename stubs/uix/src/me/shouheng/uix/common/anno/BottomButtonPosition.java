// Stand-in for Android-uix (not the real library): the positions of a dialog footer's buttons.
package me.shouheng.uix.common.anno;

public final class BottomButtonPosition {
    public static final int LEFT = 0;
    public static final int MIDDLE = 1;
    public static final int RIGHT = 2;

    public static boolean isLeft(int position) { return position == LEFT; }
    public static boolean isMiddle(int position) { return position == MIDDLE; }
    public static boolean isRight(int position) { return position == RIGHT; }
}
