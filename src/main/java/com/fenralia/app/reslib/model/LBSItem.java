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

    /**
     * The name of the place the address is in, at the channel's level (lbsIde "1" province, "3"
     * district, else the city).
     */
    public static String getLBSCityName(com.fenralia.app.reslib.enums.Address address, String lbsIde) {
        if (address == null) return "";
        String name = "1".equals(lbsIde) ? address.province : "3".equals(lbsIde) ? address.district : address.city;
        return name == null ? "" : name;
    }

    /** The entry of the list whose name is the place's name or part of it (e.g. "Zhengzhou" for "Zhengzhou City"), else null. */
    public static LBSItem matchCityFromList(java.util.List<LBSItem> list, String cityName) {
        if (list == null || cityName == null || cityName.isEmpty()) return null;
        for (LBSItem item : list) {
            if (item != null && item.name != null && !item.name.isEmpty()
                    && (cityName.equals(item.name) || cityName.startsWith(item.name) || item.name.startsWith(cityName))) return item;
        }
        return null;
    }
}
