/*
 * Turns an article page's style object into a config whose getters the page reads. A null object
 * gives the defaults: top bar shown, no buttons, and every icon null.
 */
package com.fenralia.app.reslib.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;

/**
 * How an article page looks: whether its top bar shows, which buttons its bottom bar has (in order), and the
 * icons of those buttons.
 */
public class NewsDetailStyleConfig {
    /** The icons of the bottom bar's buttons, on and off. */
    public static class ShowIcon {
        public String collection_button_on_icon, collection_button_un_icon, comment_button_un_icon,
                good_button_on_icon, good_button_un_icon, share_button_un_icon;
    }

    private boolean showTopBar = true;
    private final LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
    private final ShowIcon showIcon = new ShowIcon();

    public static NewsDetailStyleConfig parse(JSONObject o) {
        NewsDetailStyleConfig c = new NewsDetailStyleConfig();
        if (o == null) return c;
        // A missing key counts as 1, so only an explicit other value hides the bar; for example, 0
        // hides it.
        c.showTopBar = o.optInt("show_top_bar", 1) == 1;
        JSONArray buttons = o.optJSONArray("buttons");
        // The LinkedHashSet keeps the server's order and drops repeats, so
        // ["share","good","share"] gives share, then good.
        for (int i = 0; buttons != null && i < buttons.length(); i++) c.linkedHashSet.add(buttons.optString(i));
        JSONObject icon = o.optJSONObject("show_icon");
        if (icon != null) {
            // The null fallback keeps a missing icon null rather than an empty string, so unset
            // can be told from set.
            c.showIcon.collection_button_on_icon = icon.optString("collection_button_on_icon", null);
            c.showIcon.collection_button_un_icon = icon.optString("collection_button_un_icon", null);
            c.showIcon.comment_button_un_icon = icon.optString("comment_button_un_icon", null);
            c.showIcon.good_button_on_icon = icon.optString("good_button_on_icon", null);
            c.showIcon.good_button_un_icon = icon.optString("good_button_un_icon", null);
            c.showIcon.share_button_un_icon = icon.optString("share_button_un_icon", null);
        }
        return c;
    }

    public boolean isShowTopBar() {
        return showTopBar;
    }

    /**
     * The field itself is returned, so a caller's changes reach this config.
     */
    public LinkedHashSet<String> getLinkedHashSet() {
        return linkedHashSet;
    }

    public ShowIcon getShowIcon() {
        return showIcon;
    }
}
