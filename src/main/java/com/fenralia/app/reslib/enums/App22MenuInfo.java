package com.fenralia.app.reslib.enums;

/**
 * A home screen with side menus: the member and channel menus it holds on its left and right
 * (null where it holds none).
 */
public interface App22MenuInfo {
    Object getContainLeftMember();

    Object getContainRightMember();

    Object getContainLeftNavigate();

    Object getContainRightNavigate();
}
