package com.fenralia.app.cloud.ijkplayersdk.obj;

/** An item of the player's share panel: its label and icon. */
public class ShareItem {
    public String label;
    public int icon;
}
