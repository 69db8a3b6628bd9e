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
    /** The tab titles' colours: not selected (type 2 a colour) and selected (type 1 the main colour, 3 a colour). */
    public Background navigate_show_unselected;
    public Background navigate_show_selected;
    /** The line under the selected tab: shown (1) in its colour. */
    public int navigate_show_underline;
    public String navigate_show_underline_color;
    /** The titles' sizes (navigate_show_size 1: the selected one larger) and the gap between them. */
    public int font_size_select;
    public int font_size_selected;
    public int navigate_show_size;
    public int navigate_show_spacing;

    /** The row's background: type 2 a colour. */
    public static class Background implements java.io.Serializable {
        public int type;
        public String color;
    }
}
