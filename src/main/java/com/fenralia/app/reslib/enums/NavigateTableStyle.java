package com.fenralia.app.reslib.enums;

/**
 * How a channel's second (or third) row of tabs looks: its style (2 square tabs, else text tabs),
 * alignment (1 centred), how many tabs it shows and its background.
 */
public class NavigateTableStyle implements java.io.Serializable {
    public int style;
    public int style_align;
    public int navigate_num;
    public Background navigate_show_backgroud;

    /** The row's background: type 2 a colour. */
    public static class Background implements java.io.Serializable {
        public int type;
        public String color;
    }
}
