/*
 * Read-only live entry made of icons, author, title, id, url and link strings, plus the ints
 * status and iconsType. Both ints are left uninterpreted here, so callers decide what each value
 * means. Every field stays null or zero unless it is filled from outside.
 */
package cn.priromex.module.base.live;

public class Live implements java.io.Serializable {
    private String icons;
    private String author;
    private String title;
    private int status;
    private int iconsType;
    private String liveId;
    private String url;
    private String link;

    public String getIcons() {
        return icons;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getIconsType() {
        return iconsType;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }
}
