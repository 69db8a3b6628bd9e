package com.fenralia.app.reslib.enums;

import java.io.Serializable;

/**
 * Extra style settings of a channel ("style_other" of its navigation entry).
 */
public class StyleOther implements Serializable {
    public int list_style;
    public String bg_color;
}
