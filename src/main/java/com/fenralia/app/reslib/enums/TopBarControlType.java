package com.fenralia.app.reslib.enums;

/**
 * The kinds of control on a channel's top bar, named as the configuration names them.
 */
public enum TopBarControlType {
    navigate, searchBox, searchBtn, integral, member, qrCode, voiceHelper;

    public final String value = name();
}
