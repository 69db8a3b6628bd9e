package com.fenralia.app.util.infalte;

import java.util.Map;

/**
 * The extension fields of an ad request (ext: the ad slot and ad server ids).
 */
public class ExtBean {
    public Map<String, String> ext;
}
