package com.fenralia.app.cloud.ijkplayersdk.obj;

/** An advert of the player: its picture or video, link and how long it shows. */
public class AdItem {
    public String url;
    public String clickUrl;
    public int duration;
}
