package com.fenralia.app.reslib.enums;

import org.json.JSONObject;

/**
 * One entry of the app's navigation (a tab, a channel): its id, names and category. The server configuration's
 * "navigates" list holds them.
 */
public class Navigate implements java.io.Serializable {
    public String id;
    public String catid;
    public String name;
    public String sname;
    public String category;
    public int is_top_bar;
    public int politics_type;
    public String politics_identification;
    public int politics_class_show;
    public int second_is_home;
    public int is_home;
    public com.fenralia.app.reslib.model.Top_bar top_bar;
    public int is_second_navigate;
    public com.fenralia.app.reslib.model.NavFontColor font_selected;
    public com.fenralia.app.reslib.model.NavFontColor font_unselect;
    public com.fenralia.app.reslib.model.NavBarBackground top_background;
    public com.fenralia.app.reslib.model.NavBarBackground bottom_background;
    public int special_effect;
    public String special_effect_icon;
    public String quanguodangmei_tag;
    public String map_lng_lat;
    public int is_back_top;
    public String back_top_icon;
    public String more_navigate_logo;
    public String question_answer_icon;
    public String tag_name;
    public int system_bar_text_color;
    public NavigateTableStyle second_navigate;
    public NavigateTableStyle three_navigate;
    public int is_select_politics_spider;

    public static Navigate parse(JSONObject o) {
        Navigate n = new Navigate();
        n.id = o.optString("id");
        n.catid = o.optString("catid", n.id);
        n.name = o.optString("name");
        n.sname = o.optString("sname", n.name);
        n.category = o.optString("category");
        n.is_top_bar = o.optInt("is_top_bar");
        return n;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
