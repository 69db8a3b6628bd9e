package com.fenralia.app.reslib.enums;

/**
 * Which parts of article rows the app shows, from its configuration (set when the home screen starts).
 */
public class GlobalSwitch {
    public static boolean allowShowComment = true;
    public static boolean allowShowHitCount = true;
    public static boolean allowShowInteractionCount = true;
    public static boolean allowShowPublishDate = true;
    public static boolean allowShowSource = true;
}
