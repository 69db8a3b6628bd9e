package com.fenralia.app.reslib.model;

/**
 * The colour of a tab's label: a colour and its opacity (0 to 1).
 */
public class NavFontColor implements java.io.Serializable {
    public String color;
    public float transparency = 1f;
}
