package com.fenralia.app.reslib.model;

/**
 * The background of a bar: type "1" a colour, else an image.
 */
public class NavBarBackground implements java.io.Serializable {
    public String type;
    public String color;
    public String img;
}
