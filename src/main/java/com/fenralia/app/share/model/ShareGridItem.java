package com.fenralia.app.share.model;

/** One entry of the share panel: its key, icon and label. */
public class ShareGridItem {
    public String name;
    public int resId;
    public String label;

    public ShareGridItem(String name, int resId, String label) {
        this.name = name;
        this.resId = resId;
        this.label = label;
    }
}
