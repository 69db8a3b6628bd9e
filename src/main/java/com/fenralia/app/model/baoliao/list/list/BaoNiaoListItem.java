package com.fenralia.app.model.baoliao.list.list;

import java.util.List;

/**
 * A tip-off ("baoliao") item of a news list, read from the item's JSON: its pictures' addresses and its videos (each
 * a JSON text with the "poster" picture), which BaoNiaoMedia lists.
 */
public class BaoNiaoListItem {
    public long id;
    public String title;
    public String content;
    public List<String> image;
    public List<String> video;

    public List<String> getImage() {
        return image;
    }

    public List<String> getVideo() {
        return video;
    }
}
