package com.fenralia.app.reslib.model;

import java.util.Objects;

/**
 * A control on a channel's top bar: its kind (TopBarControlType), icon or text, what a tap does
 * (TopBarControlClickType) and the link it opens.
 */
public class TopBarItem implements java.io.Serializable {
    public String type;
    public String content;
    public String click;
    public String url;

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TopBarItem)) return false;
        TopBarItem b = (TopBarItem) o;
        return Objects.equals(type, b.type) && Objects.equals(content, b.content)
                && Objects.equals(click, b.click) && Objects.equals(url, b.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, content, click, url);
    }
}
