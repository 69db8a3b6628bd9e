/*
 * Fills a list component from its JSON object in one parse call and exposes the values through
 * getters, while the public fields can also be set directly. parse keeps both the object and its
 * text, so later code can read parts that are not copied into fields.
 */
package com.fenralia.app.model.component;

import com.alibaba.fastjson.JSON;
import com.fenralia.app.reslib.enums.StyleOther;

import org.json.JSONObject;

/**
 * A component of a news list (a block of articles, a banner, a module grid ...): its id, type, widget and title
 * settings, the navigation entry its "more" link opens, and the raw JSON it came from (whose "element" holds its
 * items).
 */
public class ComponentItem {
    public int componentIndex;
    public Object mShowSwitch;
    public String fragmentNavName;
    public JSONObject orginDataObject;
    public String orginData;
    public String name;
    public String sname;
    public String navigate_id;
    public int type;
    private long id;
    private String title;
    private String logo;
    private String category;
    private int title_type;
    private int text_align;
    private int widget;
    private int page;
    private int show_more;
    private int style;
    private StyleOther style_other;

    public void parse(JSONObject o) {
        // A null object leaves every field as it was.
        if (o == null) return;
        orginDataObject = o;
        orginData = o.toString();
        // Missing numeric keys read as 0, and missing strings as an empty string.
        id = o.optLong("id");
        title = o.optString("title");
        // The fallbacks chain: name defaults to title and sname to name, so {"title":"News"} gives
        // News for all three.
        name = o.optString("name", title);
        sname = o.optString("sname", name);
        logo = o.optString("logo");
        category = o.optString("category");
        navigate_id = o.optString("navigate_id");
        type = o.optInt("type");
        title_type = o.optInt("title_type");
        text_align = o.optInt("text_align");
        widget = o.optInt("widget");
        page = o.optInt("page");
        show_more = o.optInt("show_more");
        style = o.optInt("style");
        JSONObject other = o.optJSONObject("style_other");
        // style_other is converted to a StyleOther with fastjson; when the key is absent or not an
        // object, the field is null.
        style_other = other == null ? null : JSON.parseObject(other.toString(), StyleOther.class);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSname() {
        return sname;
    }

    public String getLogo() {
        return logo;
    }

    public String getCategory() {
        return category;
    }

    public String getNavigate_id() {
        return navigate_id;
    }

    public int getType() {
        return type;
    }

    public int getTitle_type() {
        return title_type;
    }

    public int getText_align() {
        return text_align;
    }

    public int getWidget() {
        return widget;
    }

    /**
     * widget is the only parsed private field with a setter, so callers can change it after parse.
     */
    public void setWidget(int widget) {
        this.widget = widget;
    }

    public int getPage() {
        return page;
    }

    public int getShow_more() {
        return show_more;
    }

    public int getStyle() {
        return style;
    }

    public StyleOther getStyle_other() {
        return style_other;
    }
}
