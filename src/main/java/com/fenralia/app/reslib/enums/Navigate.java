/*
 * Holds one navigation entry. parse fills its identity fields and second-row style from a server
 * JSON object; the other public fields are set directly or through Gson. Gson is also the parcel
 * format: writeToParcel writes the whole object as one JSON string and CREATOR reads it back, so
 * every field must survive a Gson round trip. clone gives a shallow copy whose own fields can be
 * reassigned without affecting the original.
 */
package com.fenralia.app.reslib.enums;

import org.json.JSONObject;

/**
 * One entry of the app's navigation (a tab, a channel): its id, names and category. The server configuration's
 * "navigates" list holds them.
 */
public class Navigate implements java.io.Serializable, Cloneable, android.os.Parcelable, com.fenralia.app.reslib.interfaces.ICatalogNav {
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
    public int style;
    public com.fenralia.app.reslib.enums.AfpAdCatalog afpAdCatalog;
    public StyleOther styleOther;
    public java.util.List<CategoryChildren> categoryChildren;

    public void setSecond_navigate(NavigateTableStyle second_navigate) {
        this.second_navigate = second_navigate;
    }

    public void setIs_second_navigate(int is_second_navigate) {
        this.is_second_navigate = is_second_navigate;
    }

    /**
     * Requires a non-null object; ServerAppConfigInfo skips null entries before calling. Only id,
     * catid, name, sname, category, is_top_bar and second_navigate are filled here, and every
     * other field keeps null or 0.
     */
    public static Navigate parse(JSONObject o) {
        Navigate n = new Navigate();
        n.id = o.optString("id");
        // A missing catid falls back to id, so {"id":"12"} gives catid "12", and a missing id
        // itself becomes "". sname falls back to name in the same way.
        n.catid = o.optString("catid", n.id);
        n.name = o.optString("name");
        n.sname = o.optString("sname", n.name);
        // category tries "category", then "catalog_type", then "". For example,
        // {"catalog_type":"news"} gives "news".
        n.category = o.optString("category", o.optString("catalog_type"));
        n.is_top_bar = o.optInt("is_top_bar");
        JSONObject second = o.optJSONObject("second_navigate");
        // Gson maps the nested object onto NavigateTableStyle by field name. Without one an empty
        // style is used, so second_navigate is never null after parse.
        n.second_navigate = second == null ? new NavigateTableStyle()
                : new com.google.gson.Gson().fromJson(second.toString(), NavigateTableStyle.class);
        return n;
    }

    public String getId() {
        return id;
    }

    public int getPolitics_type() {
        return politics_type;
    }

    public String getPolitics_identification() {
        return politics_identification;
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

    public String getQuanguodangmei_tag() {
        return quanguodangmei_tag;
    }

    public void setQuanguodangmei_tag(String quanguodangmei_tag) {
        this.quanguodangmei_tag = quanguodangmei_tag;
    }

    public String getMap_lng_lat() {
        return map_lng_lat;
    }

    public void setMap_lng_lat(String map_lng_lat) {
        this.map_lng_lat = map_lng_lat;
    }

    public void setPolitics_class_show(int politics_class_show) {
        this.politics_class_show = politics_class_show;
    }

    public int getSpecial_effect() {
        return special_effect;
    }

    public void setSpecial_effect(int special_effect) {
        this.special_effect = special_effect;
    }

    public NavigateTableStyle getSecond_navigate() {
        return second_navigate;
    }

    public NavigateTableStyle getThree_navigate() {
        return three_navigate;
    }

    public void setThree_navigate(NavigateTableStyle three_navigate) {
        this.three_navigate = three_navigate;
    }

    public com.fenralia.app.reslib.model.NavFontColor getFont_selected() {
        return font_selected;
    }

    public int getIs_second_navigate() {
        return is_second_navigate;
    }

    public String getQuestion_answer_icon() {
        return question_answer_icon;
    }

    public java.util.List<CategoryChildren> getCategoryChildren() {
        return categoryChildren;
    }

    /** A channel under this one: its category and its own navigation. */
    public static class CategoryChildren implements java.io.Serializable {
        public String category;
        public Navigate navigate;

        public Navigate getNavigate() {
            return navigate;
        }
    }

    /** A copy a channel can change (its names, tags, location) without touching the navigation it came from. */
    @Override
    public Object clone() {
        try {
            // Object.clone copies field by field, so ints and strings can be reassigned on the
            // copy independently. top_bar, second_navigate, categoryChildren and the other object
            // fields stay shared with the original. The class implements Cloneable, so the catch
            // only satisfies the compiler.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Parcelled as its JSON form, as CatalogItem. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson skips the static CREATOR, so only instance fields go into the string.
        // createFromParcel must read back exactly this one string, so the two methods have to
        // change together.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    public static final Creator<Navigate> CREATOR = new Creator<Navigate>() {
        @Override
        public Navigate createFromParcel(android.os.Parcel in) {
            return new com.google.gson.Gson().fromJson(in.readString(), Navigate.class);
        }

        @Override
        public Navigate[] newArray(int size) {
            return new Navigate[size];
        }
    };
}
