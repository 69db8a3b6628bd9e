package com.fenralia.app.model.baoliao.list.list;

/**
 * A tip-off ("baoliao") item of a news list, read from the item's JSON.
 */
public class BaoNiaoListItem {
    public long id;
    public String title;
    public String content;
}
