package com.fenralia.app.admode;

/**
 * One ad: where a tap goes, the addresses told of its showing and tapping, its picture, kind,
 * how long it shows, its title and pictures.
 */
public interface IAdResultItem {
    String getClickJumpUrl();

    String getClickInvokeUrl();

    String getShowInvokeUrl();

    String getSrcUrl();

    int getAdType();

    int getShowTime();

    String getAdTitle();

    String[] getImages();
}
