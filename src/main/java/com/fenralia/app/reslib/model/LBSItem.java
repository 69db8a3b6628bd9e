package com.fenralia.app.reslib.model;

import com.fenralia.app.reslib.enums.AfpAdCatalog;
import com.fenralia.app.reslib.enums.StyleOther;

import java.io.Serializable;

/**
 * A city of a location-based channel: its name, the navigation entry that holds its news, and that entry's
 * style and advert slot.
 */
public class LBSItem implements Serializable {
    /** The key it is kept under (the account it belongs to). */
    public String id;
    private String name;
    private String city_nid;
    private String navigateId;
    private String category;
    private int style;
    private StyleOther style_other;
    private AfpAdCatalog ad;

    public String getName() {
        return name;
    }

    public String getCity_nid() {
        return city_nid;
    }

    public String getNavigateId() {
        return navigateId;
    }

    public String getCategory() {
        return category;
    }

    public int getStyle() {
        return style;
    }

    public StyleOther getStyle_other() {
        return style_other;
    }

    public AfpAdCatalog getAd() {
        return ad;
    }
}
