/*
 * Read-only share data: an item id, a URL, a broad image URL and a title. All four are strings
 * with no setters here.
 */
package cn.priromex.module.base.basis;

public class ShareVideo implements java.io.Serializable {
    private String itemId;
    private String url;
    private String imgBroad;
    private String title;

    public String getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }

    public String getImgBroad() {
        return imgBroad;
    }

    public String getTitle() {
        return title;
    }
}
